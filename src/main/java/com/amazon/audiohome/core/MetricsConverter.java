/*
 * Writes VeilRule's seven numeric fields in a fixed order using ByteBuffer's primitive puts, and
 * rebuilds the rule by reading them back in that order. Adding, removing or reordering a field
 * means changing write, read and the constant in allocationSize together.
 */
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
        // 36 = int 4 + float 4 + float 4 + int 4 + double 8 + int 4 + double 8.
        return 36L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((VeilRule) obj);
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        VeilRule rule = (VeilRule) value;

        buffer.putInt(rule.count);
        buffer.putFloat(rule.ratio);
        buffer.putFloat(rule.scale);
        buffer.putInt(rule.level);
        buffer.putDouble(rule.weight);
        buffer.putInt(rule.rank);
        buffer.putDouble(rule.score);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // Java evaluates arguments left to right, so the gets run in write's order; the VeilRule
        // constructor must take its fields in that same order.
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
