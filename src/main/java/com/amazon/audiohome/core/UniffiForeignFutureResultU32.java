/*
 * Maps a native result struct of an int value followed by an embedded call status. The bitmask
 * constructor chooses, argument by argument, between the value given and a default, and each
 * no-argument constructor uses it with every bit set. The UniffiByValue subclass repeats the same
 * pattern, so the struct can be passed by value.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU32 extends Structure {
    public int returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // Takes other's int and the very same status object, so the two structs share one status.
    public final void uniffiSetValue(UniffiForeignFutureResultU32 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Default-argument constructor: set bits in n select default values.
    public UniffiForeignFutureResultU32(int returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
        // Traced with n = 2: bit 1 is clear, so the given int is kept, and bit 2 is set, so a new
        // status replaces the argument. With n = 0 both arguments pass through unchanged, even a
        // null status.
        this((n & 1) != 0 ? 0 : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureResultU32(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // With n = 3 the value is 0 and the null status is replaced by a newly built one.
    public UniffiForeignFutureResultU32() {
        this(0, (UniffiRustCallStatus.ByValue)null, 3, (DefaultConstructorMarker)null);
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultU32 implements Structure.ByValue {
        // Default-argument constructor: set bits in n select default values.
        public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
            this((n & 1) != 0 ? 0 : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            // With mask 3, both defaults apply, giving value 0 and a new status object instead of
            // the null argument.
            this(0, (UniffiRustCallStatus.ByValue)null, 3, (DefaultConstructorMarker)null);
        }
    }
}
