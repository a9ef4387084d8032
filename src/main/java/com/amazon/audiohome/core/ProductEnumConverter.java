/*
 * Encodes a ProductEnum constant as a 4-byte int holding its ordinal plus one, and decodes by
 * subtracting one and indexing values().
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.ProductEnum;

public final class ProductEnumConverter implements FfiConverterChecked {
    public static final ProductEnumConverter INSTANCE = new ProductEnumConverter();

    @Override
    public final long allocationSize(Object obj) {
        ProductEnum value = (ProductEnum) obj;
        value.getClass();
        // Always 4, the size of the int written for any constant.
        return 4;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        // Lowers the given product value
        ProductEnum value = (ProductEnum) obj;
        return FfiConverterChecked.super.lower(value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue buffer) {
        return (ProductEnum) FfiConverterChecked.super.lift(buffer);
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        ProductEnum value = (ProductEnum) obj;
        value.getClass();
        // Ordinal 0 is written as 1, so reordering or inserting constants changes what each stored
        // number means.
        int ordinal = value.ordinal() + 1;
        buffer.putInt(ordinal);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int index;
        try {
            // An input of 0, or one above the number of constants, gives an index outside
            // values(); the ArrayIndexOutOfBoundsException is caught, passed to Assert.fail, and
            // null is returned.
            index = buffer.getInt() - 1;
            return ProductEnum.values()[index];
        } catch (IndexOutOfBoundsException e) {
            Assert.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
