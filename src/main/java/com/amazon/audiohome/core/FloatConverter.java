/*
 * Encodes a nullable Float as a one-byte presence flag followed, when present, by the four-byte
 * float. A value therefore takes 5 bytes and null takes 1, and read mirrors write byte for byte.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

public final class FloatConverter implements FfiConverterChecked {
    public static final FloatConverter INSTANCE = new FloatConverter();

    @Override
    public final long allocationSize(Object o) {
        // Null needs only the zero flag byte; otherwise 1 flag byte plus 4 float bytes gives 5.
        if ((Float) o == null) {
            return 1L;
        }
        return 5L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object o) {
        return FfiConverterChecked.super.lower((Float) o);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (Float) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        Float value = (Float) o;
        if (value == null) {
            buffer.put((byte) 0);
            return;
        }
        buffer.put((byte) 1);
        buffer.putFloat(value.floatValue());
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // Any nonzero flag counts as present, though write only emits 1.
        if (buffer.get() == 0) {
            return null;
        }
        return buffer.getFloat();
    }
}
