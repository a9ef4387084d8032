package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Assert;
import unnamed.JumpMode;

/**
 * JumpMode travels as a 4-byte, 1-based ordinal: NONE 1.
 */
public final class JumpModeConverter implements FfiConverterChecked {
    public static final JumpModeConverter INSTANCE = new JumpModeConverter();

    @Override
    public final long allocationSize(Object obj) {
        return 4;
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        buffer.putInt(((JumpMode) obj).ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int index = buffer.getInt() - 1;
        if (index < 0 || index >= JumpMode.values().length) {
            Assert.fail("invalid enum value, something is very wrong!!");
            return null;
        }
        return JumpMode.values()[index];
    }
}
