/*
 * Converts LiveBandInfo as a count-prefixed list of float pairs followed by fixed trailing fields.
 * allocationSize computes the exact size rather than a bound, and read must consume the fields in
 * the order write produces them.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import unnamed.LiveBandInfo;
import unnamed.LiveBandPoint;

/**
 * A LiveBandInfo: the count of points and each point's position and intensity floats, then the
 * start and span floats and the period in milliseconds as an i64.
 */
public final class LiveBandConverter implements FfiConverterChecked {
    public static final LiveBandConverter INSTANCE = new LiveBandConverter();

    @Override
    public final long allocationSize(Object value) {
        // The size is 4 for the count, 8 per point (two floats), and 16 for start, span and period
        // (4 + 4 + 8). Three points give 4 + 24 + 16 = 44.
        return 4L + ((LiveBandInfo) value).points.size() * 8L + 16L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        // This only delegates to the interface default, and the result stays an untyped Object.
        return FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        LiveBandInfo band = (LiveBandInfo) value;
        buf.putInt(band.points.size());
        for (Object item : band.points) {
            LiveBandPoint point = (LiveBandPoint) item;
            buf.putFloat(point.position);
            buf.putFloat(point.intensity);
        }
        buf.putFloat(band.start);
        buf.putFloat(band.span);
        buf.putLong(band.periodMillis);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList points = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // Java evaluates arguments left to right, so the first float read is position and the
            // second is intensity, matching write.
            points.add(new LiveBandPoint(buf.getFloat(), buf.getFloat()));
        }
        // Likewise, these three reads run in start, span, period order.
        return new LiveBandInfo(points, buf.getFloat(), buf.getFloat(), buf.getLong());
    }
}
