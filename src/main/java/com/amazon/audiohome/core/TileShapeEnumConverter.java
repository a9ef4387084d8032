/*
 * Maps TileShape constants to their ordinal plus one and back, catching reads that are out of
 * range.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.TileShape;

/**
 * Converts TileShape to and from one 4-byte int tag, the constant's ordinal plus one.
 */
public final class TileShapeEnumConverter implements FfiConverterChecked {
    public static final TileShapeEnumConverter INSTANCE = new TileShapeEnumConverter();

    @Override
    public final long allocationSize(Object obj) {
        ((TileShape) obj).getClass();
        return 4L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            // A read value of 0, or one past the constant count, indexes outside values(); the
            // catch passes the cause to Assert.fail and returns null.
            return TileShape.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException cause) {
            Assert.fail("invalid enum value, something is very wrong!!", cause);
            return null;
        }
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        // Writes 1 for the first constant, 2 for the second, and so on.
        buf.putInt(((TileShape) obj).ordinal() + 1);
    }
}
