/*
 * Converts a list of three-rect tiles. write emits the count, then each tile's rects first to
 * third; read rebuilds each SectionTile by filling the three fields in that same order;
 * allocationSize relies on every rect having a fixed width.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.SectionTile;

/**
 * A list of SectionTile: a 4-byte count, then three rects per tile, as RectGroupConverter2.writeItem
 * writes them.
 */
public final class SectionTileListConverter implements FfiConverterChecked {
    public static final SectionTileListConverter INSTANCE = new SectionTileListConverter();

    @Override
    public final long allocationSize(Object value) {
        // 48 bytes per tile is three rects of four 4-byte floats. For 2 tiles, 4 + 96 = 100.
        return 4L + ((List) value).size() * 48L;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        List tiles = (List) value;
        buf.putInt(tiles.size());
        for (Object item : tiles) {
            SectionTile tile = (SectionTile) item;
            RectConverter2.INSTANCE.writeRect(tile.firstRect, buf);
            RectConverter2.INSTANCE.writeRect(tile.secondRect, buf);
            RectConverter2.INSTANCE.writeRect(tile.thirdRect, buf);
        }
    }

    @Override
    public final List read(ByteBuffer buf) {
        int count = buf.getInt();
        // The count sizes the list up front. A count of 0 yields an empty list without reading
        // further.
        ArrayList tiles = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            SectionTile tile = new SectionTile();
            tile.firstRect = RectConverter2.INSTANCE.read(buf);
            tile.secondRect = RectConverter2.INSTANCE.read(buf);
            tile.thirdRect = RectConverter2.INSTANCE.read(buf);
            tiles.add(tile);
        }
        return tiles;
    }
}
