package com.amazon.audiohome.core;

import com.sun.jna.Structure;

/**
 * There is no return value: the native struct holds only the embedded call status.
 */
@Structure.FieldOrder({"callStatus"})
public class UniffiForeignFutureResultVoid extends Structure {
    public UniffiRustCallStatus.ByValue callStatus;

    public final void uniffiSetValue(UniffiForeignFutureResultVoid other) {
        this.callStatus = other.callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultVoid implements Structure.ByValue {
    }
}
