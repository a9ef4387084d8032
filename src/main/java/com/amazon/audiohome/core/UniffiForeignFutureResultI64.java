/*
 * Maps a native result struct of a long value followed by a by-value call status, in the form the
 * I64 completion callback receives through UniffiByValue.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI64 extends Structure {
    public long returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // The long is copied, while the status object is shared with other rather than duplicated.
    public final void uniffiSetValue$core_android(UniffiForeignFutureResultI64 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public UniffiForeignFutureResultI64(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // A new status object is made here, so a default instance never carries a null callStatus.
    public UniffiForeignFutureResultI64() {
        this(0L, new UniffiRustCallStatus.ByValue());
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultI64 implements Structure.ByValue {
        public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this(0L, new UniffiRustCallStatus.ByValue());
        }
    }
}
