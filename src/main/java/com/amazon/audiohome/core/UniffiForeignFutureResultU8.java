package com.amazon.audiohome.core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU8 extends Structure {
    // A Java byte is signed, so 255 reads back as -1. Mask with 0xFF to recover it.
    public byte returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public final void uniffiSetValue(UniffiForeignFutureResultU8 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultU8 implements Structure.ByValue {
    }
}
