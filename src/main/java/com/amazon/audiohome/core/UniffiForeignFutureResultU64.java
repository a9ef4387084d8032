/*
 * Maps a native result struct of a long value followed by a by-value call status. A constructor
 * taking a bitmask decides per argument whether to keep the value given or use a default, and both
 * no-argument constructors call it with all bits set. UniffiByValue has the same constructors, for
 * the by-value form.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU64 extends Structure {
    public long returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // The long is copied, while the status object is shared with other.
    public final void uniffiSetValue(UniffiForeignFutureResultU64 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Default-argument constructor: set bits in n select default values.
    public UniffiForeignFutureResultU64(long returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
        // Tracing n = 1: bit 1 is set, so returnValue becomes 0L; bit 2 is clear, so the
        // callStatus passed in is kept, even if it is null. n = 3 resets both.
        this((n & 1) != 0 ? 0L : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureResultU64(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultU64() {
        // Mask 3 selects both defaults, so the stored status is a new object rather than the null
        // passed in.
        this(0L, (UniffiRustCallStatus.ByValue)null, 3, (DefaultConstructorMarker)null);
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultU64 implements Structure.ByValue {
        // Default-argument constructor: set bits in n select default values.
        public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus, int n, DefaultConstructorMarker defaultMarker) {
            this((n & 1) != 0 ? 0L : returnValue, (n & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            // Mirrors the outer no-argument constructor: mask 3 yields 0L and a fresh status.
            this(0L, (UniffiRustCallStatus.ByValue)null, 3, (DefaultConstructorMarker)null);
        }
    }
}
