/*
 * Writes and reads DisplayState constants as a single int code for the native boundary; every
 * value takes the same 4 bytes, so allocationSize needs no inspection beyond the getClass call,
 * which throws on null.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.DisplayState;

public final class DisplayStateConverter implements FfiConverterChecked {
    public static final DisplayStateConverter INSTANCE = new DisplayStateConverter();

    @Override
    public final long allocationSize(Object value) {
        ((DisplayState) value).getClass();
        return 4;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((DisplayState) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue rbuf) {
        return (DisplayState) FfiConverterChecked.super.lift(rbuf);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        DisplayState v = (DisplayState) value;
        v.getClass();
        // A constant with ordinal 2 is written as 3, and read turns 3 back into index 2 of
        // values().
        buf.putInt(v.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            return DisplayState.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.failWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
