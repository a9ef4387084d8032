/*
 * Maps the Kind enum to a 4-byte integer equal to its ordinal plus one, and maps it back; the size
 * is always 4 bytes.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.Kind;

public final class KindConverter implements FfiConverterChecked {
    public static final KindConverter INSTANCE = new KindConverter();

    @Override
    public final long allocationSize(Object value) {
        Kind value2 = (Kind) value;
        value2.getClass();
        return 4;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((Kind) obj);
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        Kind paramKind = (Kind) value;
        paramKind.getClass();
        // The value is shifted so that the first constant is sent as 1; the third constant, for
        // example, becomes 3.
        buffer.putInt(paramKind.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        try {
            // A value of 0 becomes index -1, and any value above the number of constants also
            // overruns the array; both cases are reported and produce null instead of a Kind.
            return Kind.values()[buffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.report("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return FfiConverterChecked.super.liftChecked(byValue);
    }
}
