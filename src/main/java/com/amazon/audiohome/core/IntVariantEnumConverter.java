/*
 * Serializes the SealedVariant hierarchy as a four-byte tag followed by the variant's payload. Tag
 * 1 carries an IntVariant's int, and tag 2 stands for the shared EmptyVariant instance with no
 * payload. allocationSize, write and read must agree on these tags and widths.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.EmptyVariant;
import unnamed.IntVariant;
import unnamed.SealedVariant;

public final class IntVariantEnumConverter implements FfiConverterChecked {
    public static final IntVariantEnumConverter INSTANCE = new IntVariantEnumConverter();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return (SealedVariant) FfiConverterChecked.super.liftFromRustBuffer(value);
    }

    @Override
    public final long allocationSize(Object o) {
        SealedVariant variant = (SealedVariant) o;
        variant.getClass();
        // IntVariant needs 4 tag bytes plus 4 payload bytes, 8 in all; EmptyVariant needs only the
        // 4-byte tag.
        if (variant instanceof IntVariant) {
            return 8L;
        }
        if (variant instanceof EmptyVariant) {
            return 4L;
        }
        // Reached only by a SealedVariant subtype neither branch handles; after the report, a size
        // of 0 is returned.
        Assert.unmatchedBranch();
        return 0L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (SealedVariant) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        SealedVariant variant = (SealedVariant) o;
        variant.getClass();
        if (variant instanceof IntVariant) {
            buffer.putInt(1);
            buffer.putInt(((IntVariant) variant).value);
            return;
        }
        if (variant instanceof EmptyVariant) {
            buffer.putInt(2);
            return;
        }
        // A subtype not handled above writes nothing to the buffer.
        Assert.unmatchedBranch();
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // Tag 1 reads one more int into a new IntVariant. Tag 2 returns the shared EmptyVariant
        // without reading further, and any other tag throws.
        int tag = buffer.getInt();
        if (tag != 1) {
            if (tag != 2) {
                throw new RuntimeException("invalid enum value, something is very wrong!!");
            }
            return EmptyVariant.INSTANCE;
        }
        return new IntVariant(buffer.getInt());
    }
}
