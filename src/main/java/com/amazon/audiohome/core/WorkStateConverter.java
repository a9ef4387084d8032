/*
 * Converts WorkState enum values to and from a 4-byte tag, read indexing values() by the tag minus
 * one and write emitting the matching tag. lower, lift and liftChecked delegate to
 * FfiConverterChecked, only narrowing the result to WorkState.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.WorkState;

public final class WorkStateConverter implements FfiConverterChecked {
    public static final WorkStateConverter INSTANCE = new WorkStateConverter();

    /**
     * Every WorkState occupies 4 bytes; the argument matters only for the NullPointerException
     * getClass throws on null.
     */
    @Override
    public final long allocationSize(Object obj) {
        ((WorkState) obj).getClass();
        return 4L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            // Tag 1 gives the first constant; tag 0 yields index -1 and lands in the catch, so
            // read returns null after Assert.fail.
            return WorkState.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException cause) {
            Assert.fail("invalid enum value, something is very wrong!!", cause);
            return null;
        }
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        WorkState workState = (WorkState) obj;
        workState.getClass();
        // Enum variants are written 1-based.
        buf.putInt(workState.ordinal() + 1);
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((WorkState) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (WorkState) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (WorkState) FfiConverterChecked.super.liftChecked(byValue);
    }
}
