package com.amazon.audiohome.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.sun.jna.Structure;

// Result of a foreign future returning a u8.
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU8 extends Structure {
   // Java byte is signed, so a u8 above 127 reads negative; 255 arrives as -1.
   public byte returnValue;
   public UniffiRustCallStatus.ByValue callStatus;

   // Default-argument constructor: set bits in n select default values.
   public UniffiForeignFutureResultU8(byte returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
      // Bit 1 zeroes returnValue and bit 2 creates a fresh status, ignoring the matching argument.
      this((n & 1) != 0 ? (byte)0 : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
   }

   public final void uniffiSetValue$core_android(UniffiForeignFutureResultU8 other) {
      // Throws NullPointerException for a null source, leaving this struct unchanged.
      other.getClass();
      returnValue = other.returnValue;
      callStatus = other.callStatus;
   }

   public UniffiForeignFutureResultU8(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
      super();
      this.returnValue = returnValue;
      this.callStatus = callStatus;
   }

   public UniffiForeignFutureResultU8() {
      this((byte)0, (UniffiRustCallStatus.ByValue)null, 3, (DefaultConstructorMarker)null);
   }

   // Passed and returned by value across JNA because it implements Structure.ByValue.
   public static final class UniffiByValue extends UniffiForeignFutureResultU8 implements ByValue {
      // Default-argument constructor: set bits in n select default values.
      public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
         this((n & 1) != 0 ? (byte)0 : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
      }

      public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
         super(returnValue, callStatus);
      }

      public UniffiByValue() {
         this((byte)0, (UniffiRustCallStatus.ByValue)null, 3, (DefaultConstructorMarker)null);
      }
   }
}
