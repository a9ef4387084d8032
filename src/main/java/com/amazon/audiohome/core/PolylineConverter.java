/*
 * Converts a Polyline to and from a fixed field order: start value, a counted list of BandStop
 * points each holding two floats, end value, a long duration and a scale. allocationSize counts
 * the same fields that write emits, and read rebuilds the Polyline from them in that order.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BandStop;
import unnamed.Polyline;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class PolylineConverter implements FfiConverterChecked {
    public static final PolylineConverter instance = new PolylineConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue value) {
        return (Polyline) FfiConverterChecked.super.liftChecked(value);
    }

    @Override
    public final long allocationSize(Object obj) {
        Polyline value = (Polyline) obj;
        value.getClass();
        ArrayList points = value.points;
        List destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
        Iterator iterator = points.iterator();
        while (iterator.hasNext()) {
            ((BandStop) iterator.next()).getClass();
            destination.add(Long.valueOf(8L));
        }
        // The 24 fixed bytes are the start float, the 4-byte count, the end float, the 8-byte
        // duration and the scale float; each point adds 8, so three points give 24 + 24 = 48.
        return 24 + CollectionsKt.sumOfLong(destination);
    }

    @Override
    public final Object lift(RustBuffer.ByValue bufferValue) {
        return (Polyline) FfiConverterChecked.super.lift(bufferValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        Polyline value = (Polyline) obj;
        value.getClass();
        buf.putFloat(value.startValue);
        ArrayList points = value.points;
        UniffiHelpers.putSize(points, buf);
        Iterator iterator = points.iterator();
        while (iterator.hasNext()) {
            BandStop point = (BandStop) iterator.next();
            point.getClass();
            // Each point is written as its position then its opacity, the order read takes them
            // in.
            buf.putFloat(point.at);
            buf.putFloat(point.opacity);
        }
        buf.putFloat(value.endValue);
        // Duration is the only 8-byte field, so read must use getLong here to stay aligned with
        // the scale float after it.
        buf.putLong(value.duration);
        buf.putFloat(value.scale);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        float startValue = buf.getFloat();
        int size = buf.getInt();
        // The count read from the buffer presizes the list and bounds the loop; a count of zero
        // yields an empty point list.
        ArrayList points = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            float at = buf.getFloat();
            float opacity = buf.getFloat();
            BandStop bandStop = new BandStop();
            bandStop.at = at;
            bandStop.opacity = opacity;
            points.add(bandStop);
        }
        float endValue = buf.getFloat();
        long duration = buf.getLong();
        float scale = buf.getFloat();
        Polyline polyline = new Polyline();
        polyline.startValue = startValue;
        polyline.points = points;
        polyline.endValue = endValue;
        polyline.duration = duration;
        polyline.scale = scale;
        return polyline;
    }
}
