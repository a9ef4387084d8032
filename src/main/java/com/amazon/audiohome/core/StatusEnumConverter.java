/*
 * Encodes a required PlayerAction as a 4-byte int holding its ordinal plus one, and decodes that
 * code back to the constant.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.PlayerAction;

public final class StatusEnumConverter implements FfiConverterChecked {
    public static final StatusEnumConverter INSTANCE = new StatusEnumConverter();

    @Override
    public final long allocationSize(Object value) {
        ((PlayerAction) value).getClass();
        // No presence byte is written, so the size is a fixed 4; a null argument throws at
        // getClass.
        return 4L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            // Code 1 is values()[0]; codes outside 1 through values().length are logged and read
            // as null.
            return PlayerAction.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.logError("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public final void write(Object value, ByteBuffer byteBuffer) {
        PlayerAction playerAction = (PlayerAction) value;
        playerAction.getClass();
        byteBuffer.putInt(playerAction.ordinal() + 1);
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((PlayerAction) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (PlayerAction) FfiConverterChecked.super.lift(byValue);
    }
}
