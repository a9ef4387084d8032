package com.amazon.audiohome.core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU32 extends Structure {
    // A Java int is signed, so 4294967295 reads back as -1. Use Integer.toUnsignedLong.
    public int returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public final void uniffiSetValue(UniffiForeignFutureResultU32 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultU32 implements Structure.ByValue {
    }
}
