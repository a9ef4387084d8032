/*
 * Maps a native result struct holding only a by-value call status, used when a completion carries
 * no return value. A constructor taking a bitmask either keeps the given status or builds a new
 * one, and both no-argument constructors call it with bit 1 set. UniffiByValue offers the same
 * constructors, for passing by value.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"callStatus"})
public class UniffiForeignFutureResultVoid extends Structure {
    public UniffiRustCallStatus.ByValue callStatus;

    // Only the status reference is copied, so both structs share one status object.
    public final void uniffiSetValue(UniffiForeignFutureResultVoid other) {
        this.callStatus = other.callStatus;
    }

    // Default-argument constructor: set bit in n selects the default value.
    public UniffiForeignFutureResultVoid(UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
        // n = 1 discards the argument and builds a new status, while n = 0 keeps the argument as
        // given, even a null one.
        this((n & 1) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureResultVoid(UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultVoid() {
        // Mask 1 means the null argument is never stored; a fresh status takes its place.
        this((UniffiRustCallStatus.ByValue)null, 1, (DefaultConstructorMarker)null);
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultVoid implements Structure.ByValue {
        // Default-argument constructor: set bit in n selects the default value.
        public UniffiByValue(UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
            this((n & 1) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue(UniffiRustCallStatus.ByValue callStatus) {
            super(callStatus);
        }

        public UniffiByValue() {
            // Passes null with mask 1, so the stored status is a newly built object rather than
            // null.
            this((UniffiRustCallStatus.ByValue)null, 1, (DefaultConstructorMarker)null);
        }
    }
}
