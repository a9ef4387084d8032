/*
 * Maps Priority enum values to a 4-byte tag equal to the ordinal plus one and back, so reordering
 * the constants changes the tag each one gets. lower, lift and liftChecked only narrow the
 * FfiConverterChecked defaults to Priority.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.Priority;

public final class PriorityConverter implements FfiConverterChecked {
    public static final PriorityConverter INSTANCE = new PriorityConverter();

    /**
     * Every Priority takes 4 bytes; getClass makes a null argument throw NullPointerException.
     */
    @Override
    public final long allocationSize(Object obj) {
        ((Priority) obj).getClass();
        return 4L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            // Subtracting 1 turns tag 1 into index 0; tag 0 or any tag above the number of
            // constants hits the catch, and the method returns null after Assert.fail.
            return Priority.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException cause) {
            Assert.fail("invalid enum value, something is very wrong!!", cause);
            return null;
        }
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        Priority priority = (Priority) obj;
        priority.getClass();
        buf.putInt(priority.ordinal() + 1);
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((Priority) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (Priority) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (Priority) FfiConverterChecked.super.liftChecked(byValue);
    }
}
