/*
 * Converts LoopMode to and from its ordinal plus 1 in a fixed 4 bytes, bounds-checking the decoded
 * index before indexing values().
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.LoopMode;

/**
 * LoopMode travels as a 4-byte, 1-based ordinal: OFF 1, ONE 2, ALL 3.
 */
public final class LoopModeConverter implements FfiConverterChecked {
    public static final LoopModeConverter INSTANCE = new LoopModeConverter();

    @Override
    public final long allocationSize(Object obj) {
        // This always returns 4 without casting, so the value is not inspected here.
        return 4;
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        buffer.putInt(((LoopMode) obj).ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int index = buffer.getInt() - 1;
        // A tag of 0 or below, or one above the constant count, goes to Assert.fail. Tag 3, for
        // example, gives index 2, the third constant.
        if (index < 0 || index >= LoopMode.values().length) {
            Assert.fail("invalid enum value, something is very wrong!!");
            return null;
        }
        return LoopMode.values()[index];
    }
}
