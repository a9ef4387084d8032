/*
 * Converts a ScrollDirection enum to and from a fixed 4-byte integer tag holding its ordinal plus
 * one, with read reversing the offset.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.ScrollDirection;

public final class EnumConverter2 implements FfiConverterChecked {
    public static final EnumConverter2 instance = new EnumConverter2();

    @Override
    public final Object liftChecked(RustBuffer.ByValue value) {
        return (ScrollDirection) FfiConverterChecked.super.liftChecked(value);
    }

    @Override
    public final long allocationSize(Object value) {
        ScrollDirection direction = (ScrollDirection) value;
        direction.getClass();
        // Each direction takes exactly one int, so the size does not depend on the value; the cast
        // and getClass still reject a null or wrong type.
        return 4;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((ScrollDirection) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue bufferValue) {
        return (ScrollDirection) FfiConverterChecked.super.lift(bufferValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        ScrollDirection value = (ScrollDirection) obj;
        value.getClass();
        // Ordinals are written 1-based.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            // A tag of 0 becomes index -1 and a tag past the last constant overflows values();
            // both reach the catch.
            return ScrollDirection.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
