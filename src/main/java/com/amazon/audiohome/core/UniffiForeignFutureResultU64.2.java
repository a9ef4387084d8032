package com.amazon.audiohome.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.sun.jna.Structure;

// Result of a foreign future returning a u64.
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU64 extends Structure {
   // Java long is signed, so a u64 above 2^63 - 1 reads negative; 2^64 - 1 arrives as -1.
   public long returnValue;
   public UniffiRustCallStatus.ByValue callStatus;

   // Default-argument constructor: set bits in n select default values.
   public UniffiForeignFutureResultU64(long returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
      // With n = 3, as the no-argument constructor passes, returnValue becomes 0L and callStatus a
      // new status.
      this((n & 1) != 0 ? 0L : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
   }

   public final void uniffiSetValue$core_android(UniffiForeignFutureResultU64 other) {
      other.getClass();
      returnValue = other.returnValue;
      // Assigns the same status object, so later changes to it show through both results.
      callStatus = other.callStatus;
   }

   public UniffiForeignFutureResultU64(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
      super();
      this.returnValue = returnValue;
      this.callStatus = callStatus;
   }

   public UniffiForeignFutureResultU64() {
      this(0L, (UniffiRustCallStatus.ByValue)null, 3, (DefaultConstructorMarker)null);
   }

   public static final class UniffiByValue extends UniffiForeignFutureResultU64 implements ByValue {
      // Default-argument constructor: set bits in n select default values.
      public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
         this((n & 1) != 0 ? 0L : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
      }

      public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
         super(returnValue, callStatus);
      }

      public UniffiByValue() {
         this(0L, (UniffiRustCallStatus.ByValue)null, 3, (DefaultConstructorMarker)null);
      }
   }
}
