/*
 * Maps a native result struct of a float value followed by a by-value call status. UniffiByValue
 * is the form that the F32 completion callback receives.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF32 extends Structure {
    public float returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // The status reference is shared rather than copied, so a later change through either struct
    // shows in both.
    public final void uniffiSetValue$core_android(UniffiForeignFutureResultF32 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public UniffiForeignFutureResultF32(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // The no-argument form always builds a fresh status, so callStatus is never null here.
    public UniffiForeignFutureResultF32() {
        this(0.0F, new UniffiRustCallStatus.ByValue());
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultF32 implements Structure.ByValue {
        public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this(0.0F, new UniffiRustCallStatus.ByValue());
        }
    }
}
