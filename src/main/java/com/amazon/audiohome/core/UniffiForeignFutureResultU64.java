package com.amazon.audiohome.core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU64 extends Structure {
    // A Java long is signed, so values above Long.MAX_VALUE read back negative. Use Long's
    // unsigned helpers.
    public long returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public final void uniffiSetValue(UniffiForeignFutureResultU64 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultU64 implements Structure.ByValue {
    }
}
