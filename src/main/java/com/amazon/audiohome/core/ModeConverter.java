/*
 * Converts the MetricKey enum to a 4-byte integer equal to its ordinal plus one and back again.
 * Values that match no constant are reported through Assert.report and read as null.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.MetricKey;

public final class ModeConverter implements FfiConverterChecked {
    public static final ModeConverter INSTANCE = new ModeConverter();

    @Override
    public final long allocationSize(Object value) {
        MetricKey value2 = (MetricKey) value;
        value2.getClass();
        return 4;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((MetricKey) obj);
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        MetricKey value2 = (MetricKey) value;
        value2.getClass();
        buffer.putInt(value2.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        try {
            // A wire value of 1 gives the first constant. A value of 0 gives index -1 and is
            // caught by the handler below, as is any value past the last constant.
            return MetricKey.values()[buffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.report("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return FfiConverterChecked.super.lift(byValue);
    }
}
