/*
 * Static helpers that size, read and write a Shape: its bounds as four 4-byte floats, then a
 * 4-byte stop count, then each BandStop as two floats, at and opacity. writeShape and readShape
 * use that same order, and sizeOfShape adds up the same parts.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BandStop;
import unnamed.Rect2;
import unnamed.Shape;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public abstract class ShapeConverter implements FfiConverterChecked {
    /**
     * Returns 20 plus 8 bytes per stop; for example, three stops give 20 + 24 = 44.
     */
    public static long sizeOfShape(Shape shape) {
        // 4 bytes for the list length plus 16 for the bounds
        long size = 4;
        shape.getClass();
        size += 16;
        List bandStops = shape.bandStops;
        ArrayList computedSizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(bandStops, 10));
        Iterator iterator = bandStops.iterator();
        while (iterator.hasNext()) {
            BandStop it = (BandStop) iterator.next();
            it.getClass();
            // Each stop contributes a fixed 8 bytes, two 4-byte floats, whatever its values are.
            computedSizes.add(Long.valueOf(8L)); // 8 bytes for float record
        }
        return CollectionsKt.sumOfLong(computedSizes) + size;
    }

    public static Shape readShape(ByteBuffer buffer) {
        float f = buffer.getFloat();
        float f2 = buffer.getFloat();
        float f3 = buffer.getFloat();
        float f4 = buffer.getFloat();
        Rect2 r = new Rect2(f, f2, f3, f4);
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        int stopCount = buffer.getInt();
        ArrayList bandStops = new ArrayList(stopCount);
        for (int i = 0; i < stopCount; i++) {
            float at = buffer.getFloat();
            float opacity = buffer.getFloat();
            BandStop stop = new BandStop();
            stop.at = at;
            stop.opacity = opacity;
            bandStops.add(stop);
        }
        Shape shape = new Shape();
        shape.bounds = r;
        shape.bandStops = bandStops;
        return shape;
    }

    public static void writeShape(Shape shape, ByteBuffer buffer) {
        shape.getClass();
        Rect2 r = shape.bounds;
        buffer.putFloat(r.x);
        buffer.putFloat(r.y);
        buffer.putFloat(r.width);
        buffer.putFloat(r.height);
        ArrayList bandStops = shape.bandStops;
        // writeListSize returns the count used as the loop bound, and read expects that count as
        // an int between the bounds and the stops.
        int i2 = UniffiHelpers.writeListSize(bandStops, buffer);
        int i = 0;
        while (i < i2) {
            int index = i;
            i += 1;
            BandStop bs = (BandStop) bandStops.get(index);
            bs.getClass();
            BandStop bs_ = bs;
            buffer.putFloat(bs_.at);
            buffer.putFloat(bs_.opacity);
        }
    }
}
