/*
 * Converts EnumValue constants to and from a fixed four-byte integer in a ByteBuffer. write stores
 * the ordinal plus one, and read indexes values() with the stored integer minus one. lower and
 * lift cast and then delegate to the interface's default buffer handling.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.EnumValue;

public final class EnumOrdinalConverter implements FfiConverterChecked {
    public static final EnumOrdinalConverter INSTANCE = new EnumOrdinalConverter();

    @Override
    public final long allocationSize(Object o) {
        ((EnumValue) o).getClass();
        return 4L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object o) {
        return FfiConverterChecked.super.lower((EnumValue) o);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (EnumValue) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        EnumValue value = (EnumValue) o;
        value.getClass();
        // Variants are encoded one-based.
        buffer.putInt(value.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        try {
            // A stored 1 maps to values()[0]. A stored 0, a negative number or one past the
            // constant count indexes out of range and lands in the catch.
            return EnumValue.values()[buffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // If the report returns, read yields null for the bad tag, so callers of read must
            // allow a null result.
            Assert.reportWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
