package com.amazon.audiohome.core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU16 extends Structure {
    // A Java short is signed, so 65535 reads back as -1. Mask with 0xFFFF to recover it.
    public short returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public final void uniffiSetValue(UniffiForeignFutureResultU16 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultU16 implements Structure.ByValue {
    }
}
