/*
 * Converts Axis values to and from a single 4-byte int holding the ordinal plus one; the lower and
 * lift paths reuse the interface defaults with a cast.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import java.util.Objects;
import unnamed.Axis;

public final class ModeConverter2 implements FfiConverterChecked {
    public final static ModeConverter2 INSTANCE = new ModeConverter2();

    @Override
    public final long allocationSize(Object value) {
        Objects.requireNonNull((Axis) value);
        // The size is fixed because every value is one int.
        return 4L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((Axis) value);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue buf) {
        return (Axis) FfiConverterChecked.super.liftFromRustBuffer(buf);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        Axis axis = (Axis) value;
        Objects.requireNonNull(axis);

        buf.putInt(axis.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            // A code of 0 or one past the last constant falls outside the array, is logged, and
            // yields null rather than an exception.
            return Axis.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.logError("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
