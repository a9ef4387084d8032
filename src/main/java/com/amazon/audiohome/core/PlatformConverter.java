/*
 * Encodes a Platform as a fixed 4-byte, 1-based ordinal and decodes it back.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.Platform;

public final class PlatformConverter implements FfiConverterChecked {
    public static final PlatformConverter INSTANCE = new PlatformConverter();

    @Override
    public long allocationSize(Object value) {
        return 4;
    }

    // Lowers the value that is passed.
    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower(value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (Platform) FfiConverterChecked.super.lift(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        buf.putInt(((Platform) value).ordinal() + 1);
    }

    @Override
    public Object read(ByteBuffer buf) {
        try {
            // Subtracting 1 undoes the offset added in write, so 1 maps to the first constant. A
            // value of 0 or one too large is caught and reported, and null is returned.
            return Platform.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.failWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
