/*
 * Serializes the TwoIntVariant hierarchy as a four-byte tag followed by the variant's int, with 1
 * for FirstIntVariant and 2 for SecondIntVariant. Both cases share one layout and differ only in
 * the tag. Swapping the tags on one side would silently turn one variant into the other.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.FirstIntVariant;
import unnamed.SecondIntVariant;
import unnamed.TwoIntVariant;

public final class TwoIntVariantConverter implements FfiConverterChecked {
    public static final TwoIntVariantConverter INSTANCE = new TwoIntVariantConverter();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return (TwoIntVariant) FfiConverterChecked.super.liftFromRustBuffer(value);
    }

    @Override
    public final long allocationSize(Object o) {
        TwoIntVariant variant = (TwoIntVariant) o;
        variant.getClass();
        // Both variants take 4 tag bytes plus 4 payload bytes, 8 in all; any other subtype gets
        // the report and a size of 0.
        if (variant instanceof FirstIntVariant || variant instanceof SecondIntVariant) {
            return 8L;
        }
        Assert.unmatchedBranch();
        return 0L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (TwoIntVariant) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        TwoIntVariant variant = (TwoIntVariant) o;
        variant.getClass();
        if (variant instanceof FirstIntVariant) {
            buffer.putInt(1);
            buffer.putInt(((FirstIntVariant) variant).value);
            return;
        }
        if (variant instanceof SecondIntVariant) {
            buffer.putInt(2);
            buffer.putInt(((SecondIntVariant) variant).value);
            return;
        }
        // A subtype not handled above writes nothing to the buffer.
        Assert.unmatchedBranch();
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // Tag 1 builds a FirstIntVariant and tag 2 a SecondIntVariant, each from the following
        // int; any other tag throws before reading a payload.
        int tag = buffer.getInt();
        if (tag != 1) {
            if (tag != 2) {
                throw new RuntimeException("invalid enum value, something is very wrong!!");
            }
            return new SecondIntVariant(buffer.getInt());
        }
        return new FirstIntVariant(buffer.getInt());
    }
}
