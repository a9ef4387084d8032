/*
 * Maps a native result struct of a double value followed by a call status embedded by value, and
 * the completion callback receives the UniffiByValue form.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF64 extends Structure {
    public double returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // Copies the double and points at the same status object as other; no new status is made.
    public final void uniffiSetValue$core_android(UniffiForeignFutureResultF64 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public UniffiForeignFutureResultF64(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // Defaults to 0.0 with its own new status, so no-argument instances never hold a null status.
    public UniffiForeignFutureResultF64() {
        this(0.0, new UniffiRustCallStatus.ByValue());
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultF64 implements Structure.ByValue {
        public UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this(0.0, new UniffiRustCallStatus.ByValue());
        }
    }
}
