/*
 * Encodes a DisplayLayout constant as a 4-byte int equal to its ordinal plus one, and decodes by
 * subtracting one and indexing values().
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.DisplayLayout;

public final class ValueEnumConverter implements FfiConverterChecked {
    public static final ValueEnumConverter INSTANCE = new ValueEnumConverter();

    @Override
    public final long allocationSize(Object obj) {
        DisplayLayout value = (DisplayLayout) obj;
        value.getClass();
        return 4;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((DisplayLayout) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue buffer) {
        return (DisplayLayout) FfiConverterChecked.super.lift(buffer);
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        DisplayLayout value = (DisplayLayout) obj;
        value.getClass();
        // The first constant is written as 1, so reordering constants changes the meaning of
        // stored values.
        int ordinal = value.ordinal() + 1;
        buffer.putInt(ordinal);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int index;
        try {
            // 0, or a number beyond the number of constants, indexes outside values(); the
            // exception goes to Assert.fail and null is returned.
            index = buffer.getInt() - 1;
            return DisplayLayout.values()[index];
        } catch (IndexOutOfBoundsException e) {
            Assert.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
