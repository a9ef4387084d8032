/*
 * Maps a native result struct of one byte value followed by an embedded call status. Defaults come
 * from the bitmask constructor, which the no-argument constructors call with both bits set, and
 * UniffiByValue repeats this layout and these constructors for the by-value form.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU8 extends Structure {
    public byte returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // Copies the byte, and references the same status instance as other rather than a copy.
    public final void uniffiSetValue(UniffiForeignFutureResultU8 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Default-argument constructor: set bits in n select default values.
    public UniffiForeignFutureResultU8(byte returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
        // For example, n = 2 keeps the given byte and builds a new status, while n = 0 keeps both
        // arguments exactly, including a null status.
        this((n & 1) != 0 ? (byte)0 : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureResultU8(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultU8() {
        // n = 3 turns the byte into 0 and replaces the null status with a new one, so the field is
        // set.
        this((byte)0, (UniffiRustCallStatus.ByValue)null, 3, (DefaultConstructorMarker)null);
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultU8 implements Structure.ByValue {
        // Default-argument constructor: set bits in n select default values.
        public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
            this((n & 1) != 0 ? (byte)0 : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            // Both bits set again: byte 0 and a newly made status instead of the null argument.
            this((byte)0, (UniffiRustCallStatus.ByValue)null, 3, (DefaultConstructorMarker)null);
        }
    }
}
