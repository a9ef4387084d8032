package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.VeilRule;

/**
 * Converts a VeilRule as a fixed 36-byte record with no flags or length prefixes.
 */
public final class MetricsConverter implements FfiConverterChecked {
    public static final MetricsConverter INSTANCE = new MetricsConverter();

    @Override
    public final long allocationSize(Object value) {
        VeilRule value2 = (VeilRule) value;
        value2.getClass();
        // Three ints and two floats at 4 bytes each, plus two doubles at 8 bytes: 12 + 8 + 16 =
        // 36.
        return 36L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((VeilRule) obj);
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        VeilRule nodeMetricsImpl = (VeilRule) value;

        buffer.putInt(nodeMetricsImpl.count);
        buffer.putFloat(nodeMetricsImpl.ratio);
        buffer.putFloat(nodeMetricsImpl.scale);
        buffer.putInt(nodeMetricsImpl.level);
        buffer.putDouble(nodeMetricsImpl.weight);
        buffer.putInt(nodeMetricsImpl.rank);
        buffer.putDouble(nodeMetricsImpl.score);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // Arguments are evaluated left to right, so reads follow the write order exactly.
        // Reordering either side shifts every later field.
        return new VeilRule(buffer.getInt(), buffer.getFloat(), buffer.getFloat(), buffer.getInt(), buffer.getDouble(), buffer.getInt(), buffer.getDouble());
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return FfiConverterChecked.super.liftChecked(byValue);
    }
}
