/*
 * Serialises a TileItem as four StringConverter2 strings, then two flag bytes. allocationSize,
 * write and read go through the fields in the same order, so reordering one method alone shifts
 * every later field.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import unnamed.TileItem;

/**
 * TileItem: id, title, kind and type as strings (int length and UTF-8), then the has-action and
 * skeleton flags as one byte each.
 */
public final class TileItemConverter implements FfiConverterChecked {
    public static final TileItemConverter INSTANCE = new TileItemConverter();

    @Override
    public final long allocationSize(Object value) {
        TileItem item = (TileItem) value;
        StringConverter2 strings = StringConverter2.INSTANCE;
        // The trailing 2 is the two flag bytes; the strings count whatever StringConverter2.sizeOf
        // reports.
        return strings.sizeOf(item.id) + strings.sizeOf(item.title) + strings.sizeOf(item.kind) + strings.sizeOf(item.type) + 2L;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        TileItem item = (TileItem) value;
        StringConverter2 strings = StringConverter2.INSTANCE;
        strings.writeString(item.id, buf);
        strings.writeString(item.title, buf);
        strings.writeString(item.kind, buf);
        strings.writeString(item.type, buf);
        buf.put(item.hasAction ? (byte) 1 : (byte) 0);
        buf.put(item.skeletonFlag ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        StringConverter2 strings = StringConverter2.INSTANCE;
        String id = strings.read(buf);
        String title = strings.read(buf);
        String kind = strings.read(buf);
        String type = strings.read(buf);
        // hasAction is read into a local so the byte before skeletonFlag is taken first, matching
        // write.
        boolean hasAction = buf.get() != 0;
        return new TileItem(id, title, kind, type, hasAction, buf.get() != 0);
    }
}
