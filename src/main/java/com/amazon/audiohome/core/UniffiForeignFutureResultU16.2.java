package com.amazon.audiohome.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.sun.jna.Structure;

// Result of a foreign future returning a u16.
@Structure.FieldOrder({ "returnValue", "callStatus" })
public class UniffiForeignFutureResultU16 extends Structure {
    // Java short is signed, so a u16 above 32767 reads negative; 65535 arrives as -1.
    public short returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // Default-argument constructor: set bits in n select default values.
    public UniffiForeignFutureResultU16(short returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {

        // Bit 1 zeroes returnValue and bit 2 swaps in a fresh status; n = 3 replaces both, so the
        // passed values are ignored.
        this((n & 1) != 0 ? (short) 0 : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public final void uniffiSetValue$core_android(UniffiForeignFutureResultU16 other) {
        // Throws NullPointerException on a null source before any field changes.
        other.getClass();
        this.returnValue = other.returnValue;
        // The status reference is shared, not copied.
        this.callStatus = other.callStatus;
    }

    public UniffiForeignFutureResultU16(short returnValue, UniffiRustCallStatus.ByValue callStatus) {

        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultU16() {
        this((short) 0, (UniffiRustCallStatus.ByValue) null, 3, (DefaultConstructorMarker) null);
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultU16 implements Structure.ByValue {
        // Default-argument constructor: set bits in n select default values.
        public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {

            this((n & 1) != 0 ? (short) 0 : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus) {

            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this((short) 0, (UniffiRustCallStatus.ByValue) null, 3, (DefaultConstructorMarker) null);
        }
    }
}
