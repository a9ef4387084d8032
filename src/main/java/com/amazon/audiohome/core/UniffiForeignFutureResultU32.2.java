package com.amazon.audiohome.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.sun.jna.Structure;

// Result of a foreign future returning a u32.
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU32 extends Structure {
   // Java int is signed, so a u32 above 2147483647 reads negative; 4294967295 arrives as -1.
   public int returnValue;
   public UniffiRustCallStatus.ByValue callStatus;

   // Default-argument constructor: set bits in n select default values.
   public UniffiForeignFutureResultU32(int returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
      // Bit 1 zeroes returnValue, bit 2 supplies a fresh status; n = 3 applies both.
      this((n & 1) != 0 ? 0 : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
   }

   public final void uniffiSetValue$core_android(UniffiForeignFutureResultU32 other) {
      // A null source throws NullPointerException before either field is assigned.
      other.getClass();
      returnValue = other.returnValue;
      callStatus = other.callStatus;
   }

   public UniffiForeignFutureResultU32(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
      super();
      this.returnValue = returnValue;
      this.callStatus = callStatus;
   }

   public UniffiForeignFutureResultU32() {
      this(0, (UniffiRustCallStatus.ByValue)null, 3, (DefaultConstructorMarker)null);
   }

   // Structure.ByValue makes JNA pass this struct by value instead of by pointer.
   public static final class UniffiByValue extends UniffiForeignFutureResultU32 implements ByValue {
      // Default-argument constructor: set bits in n select default values.
      public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
         this((n & 1) != 0 ? 0 : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
      }

      public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
         super(returnValue, callStatus);
      }

      public UniffiByValue() {
         this(0, (UniffiRustCallStatus.ByValue)null, 3, (DefaultConstructorMarker)null);
      }
   }
}
