package com.amazon.audiohome.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.sun.jna.Structure;

// Result of a foreign future with no return value.
@Structure.FieldOrder({"callStatus"})
public class UniffiForeignFutureResultVoid extends Structure {
   // The only field, so the native layout is just the status struct.
   public UniffiRustCallStatus.ByValue callStatus;

   // Default-argument constructor: set bit in n selects the default value.
   public UniffiForeignFutureResultVoid(UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
      // The no-argument constructor passes n = 1, so the null argument is replaced by a fresh
      // status.
      this((n & 1) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
   }

   public final void uniffiSetValue$core_android(UniffiForeignFutureResultVoid other) {
      // A null source throws NullPointerException before callStatus is touched.
      other.getClass();
      callStatus = other.callStatus;
   }

   public UniffiForeignFutureResultVoid(UniffiRustCallStatus.ByValue callStatus) {
      super();
      this.callStatus = callStatus;
   }

   public UniffiForeignFutureResultVoid() {
      this((UniffiRustCallStatus.ByValue)null, 1, (DefaultConstructorMarker)null);
   }

   // JNA passes this subclass by value.
   public static final class UniffiByValue extends UniffiForeignFutureResultVoid implements ByValue {
      // Default-argument constructor: set bit in n selects the default value.
      public UniffiByValue(UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
         this((n & 1) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
      }

      public UniffiByValue(UniffiRustCallStatus.ByValue callStatus) {
         super(callStatus);
      }

      public UniffiByValue() {
         this((UniffiRustCallStatus.ByValue)null, 1, (DefaultConstructorMarker)null);
      }
   }
}
