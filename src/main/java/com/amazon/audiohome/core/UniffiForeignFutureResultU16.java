/*
 * Maps a native result struct of a short value followed by a by-value call status. The constructor
 * taking a bitmask n fills in defaults for the arguments whose bit is set, and the no-argument
 * constructors route through it. UniffiByValue mirrors the same constructors, for passing the
 * struct by value.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU16 extends Structure {
    public short returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // Copies the short, and from then on shares other's status object instead of cloning it.
    public final void uniffiSetValue(UniffiForeignFutureResultU16 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Default-argument constructor: set bits in n select default values.
    public UniffiForeignFutureResultU16(short returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {

        // For example, with n = 3 both bits are set, so returnValue becomes 0 and a new status
        // replaces whatever was passed. With n = 1 only the value resets; with n = 2 only the
        // status is rebuilt, and the given short is kept.
        this((n & 1) != 0 ? (short) 0 : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureResultU16(short returnValue, UniffiRustCallStatus.ByValue callStatus) {

        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // The null status is never stored, because n = 3 sets bit 2 and a new status is built in its
    // place.
    public UniffiForeignFutureResultU16() {
        this((short) 0, (UniffiRustCallStatus.ByValue) null, 3, (DefaultConstructorMarker) null);
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultU16 implements Structure.ByValue {
        // Default-argument constructor: set bits in n select default values.
        public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {

            // Same masking as the outer class: bit 1 zeroes the value, and bit 2 swaps in a new
            // status before calling the two-argument constructor.
            this((n & 1) != 0 ? (short) 0 : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus) {

            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            // n = 3 makes both fields defaults: value 0 and a fresh status, even though null is
            // passed.
            this((short) 0, (UniffiRustCallStatus.ByValue) null, 3, (DefaultConstructorMarker) null);
        }
    }
}
