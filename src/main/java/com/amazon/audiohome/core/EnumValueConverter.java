/*
 * Encodes a LayoutType as a 4-byte integer equal to its ordinal plus one, and decodes it by
 * indexing LayoutType.values() with that integer minus one.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.LayoutType;

public final class EnumValueConverter implements FfiConverterChecked {
    public static final EnumValueConverter INSTANCE = new EnumValueConverter();

    @Override
    public final long allocationSize(Object obj) {
        LayoutType layoutType = (LayoutType) obj;
        layoutType.getClass();
        return 4L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        // Lowers the value that is passed in.
        return FfiConverterChecked.super.lower((LayoutType) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (LayoutType) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        LayoutType layoutType = (LayoutType) obj;
        layoutType.getClass();
        // Values are 1-based on the wire, so the first constant is written as 1 and 0 never stands
        // for a valid value.
        byteBuffer.putInt(layoutType.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        try {
            // An out-of-range integer, including 0, becomes a bad index and is reported through
            // Assert.fail. The null return is reached only if fail returns.
            return LayoutType.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
