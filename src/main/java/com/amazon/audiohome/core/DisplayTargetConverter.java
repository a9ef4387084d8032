/*
 * Reads and writes DisplayTarget as a 4-byte tag holding the ordinal plus one, so both sides must
 * list the constants in the same order. lower and lift pass through to FfiConverterChecked with
 * the type narrowed to DisplayTarget.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.DisplayTarget;

public final class DisplayTargetConverter implements FfiConverterChecked {
    public static final DisplayTargetConverter INSTANCE = new DisplayTargetConverter();

    /**
     * Size is 4 bytes for every constant; getClass serves only to throw NullPointerException on a
     * null argument.
     */
    @Override
    public final long allocationSize(Object obj) {
        ((DisplayTarget) obj).getClass();
        return 4L;
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        try {
            // An out-of-range tag, such as 0 giving index -1, is caught below and the method
            // returns null after Assert.fail.
            return DisplayTarget.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        DisplayTarget displayTarget = (DisplayTarget) obj;
        displayTarget.getClass();
        byteBuffer.putInt(displayTarget.ordinal() + 1);
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((DisplayTarget) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (DisplayTarget) FfiConverterChecked.super.lift(byValue);
    }
}
