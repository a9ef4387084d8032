/*
 * Serializes the single LongVariant case as a four-byte tag of 1 followed by its eight-byte long,
 * and rejects any other tag when reading.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.LongVariant;

public final class SingleLongVariantConverter implements FfiConverterChecked {
    public static final SingleLongVariantConverter INSTANCE = new SingleLongVariantConverter();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return (LongVariant) FfiConverterChecked.super.liftFromRustBuffer(value);
    }

    @Override
    public final long allocationSize(Object o) {
        LongVariant variant = (LongVariant) o;
        variant.getClass();
        if (variant instanceof LongVariant) {
            // 4 tag bytes plus 8 payload bytes give 12.
            return 12L;
        }
        Assert.unmatchedBranch();
        return 0L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (LongVariant) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        LongVariant variant = (LongVariant) o;
        variant.getClass();
        if (variant instanceof LongVariant) {
            // Tag 1 is the only value read accepts.
            buffer.putInt(1);
            buffer.putLong(variant.value);
            return;
        }
        Assert.unmatchedBranch();
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // Any tag other than 1 throws before the payload is read, leaving the buffer positioned
        // just after the tag.
        if (buffer.getInt() != 1) {
            throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
        return new LongVariant(buffer.getLong());
    }
}
