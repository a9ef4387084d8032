/*
 * Write and read mirror each other over the same one-based int tag, and allocationSize reserves 4
 * bytes for any constant.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.BackgroundKind;

/**
 * Converts BackgroundKind to and from one 4-byte int tag, the constant's ordinal plus one.
 */
public final class BackgroundKindEnumConverter implements FfiConverterChecked {
    public static final BackgroundKindEnumConverter INSTANCE = new BackgroundKindEnumConverter();

    @Override
    public final long allocationSize(Object obj) {
        ((BackgroundKind) obj).getClass();
        return 4L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            // A tag outside 1 to the constant count indexes out of range and falls into the catch.
            return BackgroundKind.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException cause) {
            Assert.fail("invalid enum value, something is very wrong!!", cause);
            return null;
        }
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        buf.putInt(((BackgroundKind) obj).ordinal() + 1);
    }
}
