/*
 * Encodes an optional CoreMode as a presence byte followed, when present, by a 4-byte 1-based
 * ordinal, and reads it back.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.CoreMode;

public final class OptionalCoreModeConverter implements FfiConverterChecked {
    public static final OptionalCoreModeConverter INSTANCE = new OptionalCoreModeConverter();

    // A presence byte, then the 1-based ordinal when present.
    @Override
    public long allocationSize(Object value) {
        return value == null ? 1L : 5L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((CoreMode) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (CoreMode) FfiConverterChecked.super.lift(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        CoreMode mode = (CoreMode) value;
        if (mode == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        // Adding 1 makes the ordinals 1-based, so the first constant is written as 1.
        buf.putInt(mode.ordinal() + 1);
    }

    @Override
    public Object read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        try {
            // A stored value of 0, or one above the number of constants, falls outside values().
            // The index error is caught, reported through Assert.failWithCause, and null is
            // returned.
            return CoreMode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.failWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
