/*
 * Converts Category enum values to and from a 4-byte integer tag in a ByteBuffer, the tag being
 * the ordinal plus one, so read and write stay inverses only while both sides list the constants
 * in the same order. lower, lift and liftChecked pass through to the FfiConverterChecked defaults
 * and only narrow the type.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.Category;

public final class CategoryConverter implements FfiConverterChecked {
    public static final CategoryConverter INSTANCE = new CategoryConverter();

    /**
     * Every Category takes the same 4 bytes; the getClass call only makes a null argument throw
     * NullPointerException.
     */
    @Override
    public final long allocationSize(Object obj) {
        ((Category) obj).getClass();
        return 4L;
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        try {
            // Tag 1 maps to index 0, the first constant; tag 0, a negative tag or one past the
            // last constant fails the index, lands in the catch and gives null after Assert.fail.
            return Category.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        Category category = (Category) obj;
        category.getClass();
        byteBuffer.putInt(category.ordinal() + 1);
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((Category) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (Category) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (Category) FfiConverterChecked.super.liftChecked(byValue);
    }
}
