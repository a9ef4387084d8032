/*
 * Maps a native result struct of a single byte value followed by a by-value call status, with
 * UniffiByValue used by the I8 completion callback.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI8 extends Structure {
    public byte returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // Copies the byte, but both structs end up referencing one status object.
    public final void uniffiSetValue$core_android(UniffiForeignFutureResultI8 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public UniffiForeignFutureResultI8(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // Defaults to byte 0 plus a newly built status, so the status field is not null after this
    // constructor.
    public UniffiForeignFutureResultI8() {
        this((byte) 0, new UniffiRustCallStatus.ByValue());
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultI8 implements Structure.ByValue {
        public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this((byte) 0, new UniffiRustCallStatus.ByValue());
        }
    }
}
