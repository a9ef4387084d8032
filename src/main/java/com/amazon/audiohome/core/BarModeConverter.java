/*
 * Encodes BarMode constants for the native boundary as one 4-byte int, the ordinal plus one, and
 * decodes that int back into a constant; lower and lift keep the interface defaults and only add a
 * cast, so the layout lives in write and read.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.BarMode;

public final class BarModeConverter implements FfiConverterChecked {
    public static final BarModeConverter INSTANCE = new BarModeConverter();

    @Override
    public final long allocationSize(Object value) {
        ((BarMode) value).getClass();
        return 4;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((BarMode) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue rbuf) {
        return (BarMode) FfiConverterChecked.super.lift(rbuf);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        BarMode v = (BarMode) value;
        v.getClass();
        // The code is 1-based, so the first constant goes out as 1 and read subtracts 1 before
        // indexing values().
        buf.putInt(v.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            return BarMode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.failWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
