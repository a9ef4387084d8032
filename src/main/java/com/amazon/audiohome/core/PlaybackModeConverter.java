/*
 * Encodes a PlaybackMode as a 4-byte integer equal to its ordinal plus one, and decodes it by
 * indexing the enum's constants.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.PlaybackMode;

public final class PlaybackModeConverter implements FfiConverterChecked {
    public static final PlaybackModeConverter INSTANCE = new PlaybackModeConverter();

    @Override
    public final long allocationSize(Object value) {
        ((PlaybackMode) value).getClass();
        // Every constant takes exactly one int, whatever its value.
        return 4L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((PlaybackMode) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (PlaybackMode) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        PlaybackMode mode = (PlaybackMode) value;
        buf.putInt(mode.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            // Wire value 1 maps to the first constant. A 0, or any value above the constant count,
            // is reported and yields null instead of a mode.
            return PlaybackMode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.report("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
