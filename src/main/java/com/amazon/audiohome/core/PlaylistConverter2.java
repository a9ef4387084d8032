/*
 * Serialises a MiniPlayer only through its rect: every method hands the rect to RectConverter2, so
 * the size and bytes are exactly those of one rect.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.MiniPlayer;

/**
 * MiniPlayer travels as its rect (RectConverter2: four f32 left, top, right, bottom).
 */
public final class PlaylistConverter2 implements FfiConverterChecked {
    public static final PlaylistConverter2 INSTANCE = new PlaylistConverter2();

    @Override
    public final long allocationSize(Object obj) {
        // No wrapper bytes are added around the rect.
        return RectConverter2.INSTANCE.allocationSize(((MiniPlayer) obj).rect);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        return new MiniPlayer(RectConverter2.INSTANCE.read(buf));
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        RectConverter2.INSTANCE.write(((MiniPlayer) obj).rect, buf);
    }
}
