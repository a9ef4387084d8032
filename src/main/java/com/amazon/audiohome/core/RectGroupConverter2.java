/*
 * Static helpers size and write a RecommendationSection: a marker byte with an optional four-float
 * heading, then a 4-byte tile count and three rectangles per tile written through RectConverter2.
 * GroupListConverter calls both helpers for each section, and its read parses the same layout.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import unnamed.Rect2;
import unnamed.RecommendationSection;
import unnamed.SectionTile;
import unnamed.UniffiHelpers;

// buffer logic for a section with an optional rect and a list of tiles
public abstract class RectGroupConverter2 implements FfiConverterChecked {
    
    public static long allocationSizeOf(RecommendationSection value) {
        // optional heading: marker byte plus 4 floats
        long sum = value.heading == null ? 1L : 17L;
        ArrayList tiles = value.tiles;
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tiles, 10));
        int size = tiles.size();
        int i = 0;
        while (i < size) {
            tiles.get(i);
            i++;
            sizes.add(Long.valueOf(48L));
        }
        // Each tile counts as 48 bytes, three 16-byte rectangles, so a section with a heading and
        // two tiles needs 17 + 2 * 48 + 4 = 117 bytes.
        return CollectionsKt.sumOfLong(sizes) + 4L + sum;
    }
    
    public static void writeItem (RecommendationSection value, ByteBuffer bb) {
        Rect2 v1 = value.heading;
        int i = 0;
        if (v1 == null) {
            bb.put((byte) 0);
        } else {
            bb.put((byte) 1);
            bb.putFloat(v1.left);
            bb.putFloat(v1.top);
            bb.putFloat(v1.right);
            bb.putFloat(v1.bottom);
        }
        ArrayList tiles = value.tiles;
        // The tile count goes ahead of the tiles so the reader knows how many to take.
        int count = UniffiHelpers.putSize(tiles, bb);
        while (i < count) {
            Object item = tiles.get(i);
            i++;
            SectionTile tile = (SectionTile) item;
            RectConverter2 rects = RectConverter2.INSTANCE;
            // These three rectangles make up the 48 bytes per tile assumed by allocationSizeOf, so
            // adding a tile field means changing that figure too.
            rects.writeRect(tile.firstRect, bb);
            rects.writeRect(tile.secondRect, bb);
            rects.writeRect(tile.thirdRect, bb);
        }
    }
}
