package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.MiniPlayer;

/**
 * MiniPlayer carries no field that its callers read, so it travels as an empty record.
 */
public final class PlaylistConverter2 implements FfiConverterChecked {
    public static final PlaylistConverter2 INSTANCE = new PlaylistConverter2();

    @Override
    public final long allocationSize(Object obj) {
        MiniPlayer value = (MiniPlayer) obj;
        return 0L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        return new MiniPlayer();
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        MiniPlayer value = (MiniPlayer) obj;
        value.getClass();
    }
}
