/*
 * Encodes a required Mode as a 4-byte int equal to its ordinal plus one and decodes it back, so
 * the first constant is 1 in the buffer.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.Mode;

public final class ModeEnumConverter implements FfiConverterChecked {
    public static final ModeEnumConverter INSTANCE = new ModeEnumConverter();

    @Override
    public final long allocationSize(Object value) {
        ((Mode) value).getClass();
        return 4L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            // Subtracting one undoes write's +1, so 1 maps to values()[0]; 0 or a code past the
            // last constant is logged and yields null instead of throwing.
            return Mode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.logError("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public final void write(Object value, ByteBuffer byteBuffer) {
        Mode mode = (Mode) value;
        mode.getClass();
        byteBuffer.putInt(mode.ordinal() + 1);
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((Mode) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (Mode) FfiConverterChecked.super.lift(byValue);
    }
}
