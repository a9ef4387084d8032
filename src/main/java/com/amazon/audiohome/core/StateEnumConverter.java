/*
 * Converts an IdleDecision constant to and from a 4-byte int; write adds one to the ordinal, and
 * read subtracts one before indexing values().
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.IdleDecision;

/**
 * IdleDecision travels as a 4-byte, 1-based ordinal, so reordering the constants changes the encoding.
 */
public final class StateEnumConverter implements FfiConverterChecked {
    public static final StateEnumConverter INSTANCE = new StateEnumConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue buffer) {
        return (IdleDecision) FfiConverterChecked.super.liftChecked(buffer);
    }

    @Override
    public final long allocationSize(Object obj) {
        IdleDecision value = (IdleDecision) obj;
        value.getClass();
        // Every constant takes the same 4 bytes, so the value is checked only for null.
        return 4;
    }

    @Override
    public final Object lift(RustBuffer.ByValue buffer) {
        return (IdleDecision) FfiConverterChecked.super.lift(buffer);
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        IdleDecision value = (IdleDecision) obj;
        value.getClass();
        int ordinal = value.ordinal() + 1;
        buffer.putInt(ordinal);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int index;
        try {
            // A stored 0, or a number above the number of constants, falls outside values(); the
            // exception is caught and handed to Assert.fail, and null is returned.
            index = buffer.getInt() - 1;
            return IdleDecision.values()[index];
        } catch (IndexOutOfBoundsException e) {
            Assert.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
