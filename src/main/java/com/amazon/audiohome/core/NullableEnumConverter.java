/*
 * Serialises an optional PlayerAction2 as a presence byte. For non-null values, a 4-byte int
 * holding the ordinal plus one follows the presence byte.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.PlayerAction2;

public final class NullableEnumConverter implements FfiConverterChecked {
    public static final NullableEnumConverter INSTANCE = new NullableEnumConverter();

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (PlayerAction2) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        if (((PlayerAction2) obj) == null) {
            return 1;
        }
        // 1 presence byte plus 4 bytes for the int gives 1 + 5 - 1 = 5.
        return 5;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (PlayerAction2) FfiConverterChecked.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        PlayerAction2 playerAction2 = (PlayerAction2) obj;
        if (playerAction2 == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        // Ordinals are shifted by one on the wire, so the first constant is written as 1, and read
        // subtracts 1 to map it back.
        byteBuffer.putInt(playerAction2.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        if (byteBuffer.get() == 0) {
            return null;
        }
        try {
            return PlayerAction2.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.warn("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
