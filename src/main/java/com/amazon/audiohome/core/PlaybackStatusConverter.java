/*
 * Maps PlaybackStatus constants to a fixed-width int by their position in the enum, so the wire
 * value depends on declaration order.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import unnamed.Assert;
import unnamed.PlaybackStatus;

/**
 * Encodes a PlaybackStatus as a 4-byte, 1-based ordinal.
 */
public final class PlaybackStatusConverter implements FfiConverterChecked {
    public static final PlaybackStatusConverter INSTANCE = new PlaybackStatusConverter();

    @Override
    public final long allocationSize(Object value) {
        return 4L;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        buf.putInt(((PlaybackStatus) value).ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            // A read of 0 gives index -1, and a value past the last constant runs off the array;
            // both land in the catch, which reports the error and yields null.
            return PlaybackStatus.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.report("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
