/*
 * Packs three nullable strings and a flag in a fixed order. allocationSize, write and read walk
 * the fields in the same order, and each optional string goes through a tag byte and
 * StringConverter2.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.PlayerMeta;

/** PlayerMeta as art url, background art and background image (string? each), then station (i8). */
public final class PlayerMetaConverter implements FfiConverterChecked {
    public static final PlayerMetaConverter INSTANCE = new PlayerMetaConverter();

    @Override
    public final long allocationSize(Object value) {
        PlayerMeta meta = (PlayerMeta) value;
        return sizeOf(meta.artUrl) + sizeOf(meta.bgArt) + sizeOf(meta.bgImage) + 1L;
    }

    /**
     * Size of one optional string: the tag byte alone for null, or the tag plus StringConverter2's
     * size.
     */
    private static long sizeOf(String value) {
        return value == null ? 1L : 1L + StringConverter2.INSTANCE.sizeOf(value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        PlayerMeta meta = (PlayerMeta) value;
        writeOptional(meta.artUrl, buf);
        writeOptional(meta.bgArt, buf);
        writeOptional(meta.bgImage, buf);
        // The station flag is the last byte, after all three strings, which is why read takes it
        // last, in the constructor call.
        buf.put((byte) (meta.station ? 1 : 0));
    }

    private static void writeOptional(String value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            StringConverter2.INSTANCE.writeString(value, buf);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        String artUrl = buf.get() != 0 ? StringConverter2.INSTANCE.read(buf) : null;
        String bgArt = buf.get() != 0 ? StringConverter2.INSTANCE.read(buf) : null;
        String bgImage = buf.get() != 0 ? StringConverter2.INSTANCE.read(buf) : null;
        return new PlayerMeta(artUrl, bgArt, bgImage, buf.get() != 0);
    }
}
