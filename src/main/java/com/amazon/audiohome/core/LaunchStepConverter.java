package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import unnamed.Assert;
import unnamed.LaunchStep;

/**
 * Encodes a LaunchStep (a tile launch's step) as a 4-byte, 1-based ordinal.
 */
public final class LaunchStepConverter implements FfiConverterChecked {
    public static final LaunchStepConverter INSTANCE = new LaunchStepConverter();

    @Override
    public final long allocationSize(Object value) {
        return 4L;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        buf.putInt(((LaunchStep) value).ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            return LaunchStep.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.report("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
