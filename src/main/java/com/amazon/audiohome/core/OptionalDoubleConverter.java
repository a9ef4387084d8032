/*
 * Encodes a nullable Double as a presence byte, 0 for null and 1 otherwise, followed by the 8-byte
 * double only when a value is present.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

public final class OptionalDoubleConverter implements FfiConverterChecked {
    public static final OptionalDoubleConverter INSTANCE = new OptionalDoubleConverter();

    @Override
    public final long allocationSize(Object obj) {
        // One byte for null, 1 + 8 = 9 for a value.
        return ((Double) obj) == null ? 1L : 9L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Any nonzero flag counts as present, not just 1.
        if (buf.get() == 0) {
            return null;
        }
        return Double.valueOf(buf.getDouble());
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        Double d = (Double) obj;
        if (d == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        buf.putDouble(d.doubleValue());
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (Double) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (Double) FfiConverterChecked.super.liftChecked(byValue);
    }
}
