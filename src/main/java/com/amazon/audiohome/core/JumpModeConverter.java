/*
 * Converts SeekMode to and from its ordinal plus 1 in a fixed 4 bytes. read subtracts the 1 again
 * and bounds-checks the result before indexing values().
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Assert;
import unnamed.SeekMode;

/**
 * The mini player's jump mode (SeekMode) travels as a 4-byte, 1-based ordinal: NONE 1, SEEK 2.
 */
public final class JumpModeConverter implements FfiConverterChecked {
    public static final JumpModeConverter INSTANCE = new JumpModeConverter();

    @Override
    public final long allocationSize(Object obj) {
        return 4;
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        buffer.putInt(((SeekMode) obj).ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int index = buffer.getInt() - 1;
        // A tag of 0, a negative tag, or one beyond the constant count goes to Assert.fail. Tag 2,
        // for example, gives index 1, the second constant.
        if (index < 0 || index >= SeekMode.values().length) {
            Assert.fail("invalid enum value, something is very wrong!!");
            return null;
        }
        return SeekMode.values()[index];
    }
}
