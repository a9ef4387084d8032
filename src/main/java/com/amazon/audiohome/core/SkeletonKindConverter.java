/*
 * Maps each SkeletonKind to its position in the enum plus one, so inserting or reordering
 * constants shifts the wire values.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import unnamed.Assert;
import unnamed.SkeletonKind;

/**
 * Encodes a SkeletonKind (the launch skeleton's kind) as a 4-byte, 1-based ordinal.
 */
public final class SkeletonKindConverter implements FfiConverterChecked {
    public static final SkeletonKindConverter INSTANCE = new SkeletonKindConverter();

    @Override
    public final long allocationSize(Object value) {
        return 4L;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        buf.putInt(((SkeletonKind) value).ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            // Input 0 yields index -1, and anything above the constant count overflows; either is
            // caught and reported, and read returns null.
            return SkeletonKind.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.report("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
