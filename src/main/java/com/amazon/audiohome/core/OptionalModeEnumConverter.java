/*
 * Encodes a nullable ScrollDirection as one presence byte, 0 for null and 1 otherwise, followed
 * when present by a 4-byte int holding its ordinal plus one.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.ScrollDirection;

public final class OptionalModeEnumConverter implements FfiConverterChecked {
    public static final OptionalModeEnumConverter INSTANCE = new OptionalModeEnumConverter();

    @Override
    public final Object read(ByteBuffer buf) {
        // A 0 first byte means null and nothing more is read; any other value means a 4-byte code
        // follows.
        byte count = buf.get();
        if (count == (byte) 0) {
            return null;
        }
        try {
            // Codes 1..n map to values()[0..n-1]; an out-of-range code is logged and also returns
            // null, so callers cannot tell it from an absent value.
            return ScrollDirection.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.logError("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        ScrollDirection many = (ScrollDirection) value;
        if (many == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putInt(many.ordinal() + 1);
        }
    }

    @Override
    public final long allocationSize(Object mode) {
        if ((ScrollDirection) mode == null) {
            return 1L;
        } else {
            // One flag byte plus the 4-byte code; null needs only the flag.
            return 1 + 4;
        }
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (ScrollDirection) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (ScrollDirection) FfiConverterChecked.super.liftChecked(byValue);
    }
}
