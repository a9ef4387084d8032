package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Assert;
import unnamed.ScrollDirection;

/**
 * Optional ScrollDirection (the thumb shown on the transport): a tag byte, then for a present value
 * its 4-byte, 1-based ordinal (NONE 1, UP 2, DOWN 3).
 */
public final class OptionalDirectionConverter implements FfiConverterChecked {
    public static final OptionalDirectionConverter INSTANCE = new OptionalDirectionConverter();

    @Override
    public final long allocationSize(Object value) {
        return value == null ? 1L : 1L + 4L;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putInt(((ScrollDirection) value).ordinal() + 1);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        int index = buf.getInt() - 1;
        if (index < 0 || index >= ScrollDirection.values().length) {
            Assert.fail("invalid enum value, something is very wrong!!");
            return null;
        }
        return ScrollDirection.values()[index];
    }
}
