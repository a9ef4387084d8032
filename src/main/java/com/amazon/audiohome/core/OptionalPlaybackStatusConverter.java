/*
 * Wraps PlaybackStatusConverter so a status can be absent: write puts the tag and delegates the
 * body, read checks the tag before delegating, and allocationSize counts the same bytes.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

/**
 * Nullable PlaybackStatus: one tag byte, then the status only when it is present.
 */
public final class OptionalPlaybackStatusConverter implements FfiConverterChecked {
    public static final OptionalPlaybackStatusConverter INSTANCE = new OptionalPlaybackStatusConverter();

    @Override
    public final long allocationSize(Object value) {
        // One tag byte, plus PlaybackStatusConverter's fixed 4 bytes when a status is present.
        return value == null ? 1L : 5L;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        PlaybackStatusConverter.INSTANCE.write(value, buf);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        return PlaybackStatusConverter.INSTANCE.read(buf);
    }
}
