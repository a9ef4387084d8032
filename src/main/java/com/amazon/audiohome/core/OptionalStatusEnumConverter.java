/*
 * Encodes a nullable DisplayLayout as a presence byte, then, for a non-null value, a 4-byte int of
 * its ordinal plus one; read reverses these steps.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.DisplayLayout;

public final class OptionalStatusEnumConverter implements FfiConverterChecked {
    public static final OptionalStatusEnumConverter INSTANCE = new OptionalStatusEnumConverter();

    @Override
    public final Object read(ByteBuffer buf) {
        byte count = buf.get();
        if (count == (byte) 0) {
            return null;
        }

        try {
            // A code of 0 or above the number of constants is logged and returns null, the same
            // result as an absent value.
            return DisplayLayout.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.logError("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        DisplayLayout animation = (DisplayLayout) value;
        if (animation == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            // Adding one gives the first constant code 1, which read undoes by subtracting one.
            buf.putInt(animation.ordinal() + 1);
        }
    }

    @Override
    public final long allocationSize(Object option) {
        if ((DisplayLayout) option == null) {
            return 1L;
        } else {
            // Five bytes for a present value, the 1-byte flag and the 4-byte code; null needs only
            // the flag.
            return 1 + 4;
        }
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (DisplayLayout) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (DisplayLayout) FfiConverterChecked.super.liftChecked(byValue);
    }
}
