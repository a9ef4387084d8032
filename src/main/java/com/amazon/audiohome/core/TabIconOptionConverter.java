/*
 * Handles a nullable TabIcon in one class: a presence tag, then for a present icon a
 * position-based int, decoded with a bounds catch.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import unnamed.Assert;
import unnamed.TabIcon;

/**
 * Optional TabIcon: a tag byte of 0 for null, or 1 followed by the one-based variant index.
 */
public final class TabIconOptionConverter implements FfiConverterChecked {
    public static final TabIconOptionConverter INSTANCE = new TabIconOptionConverter();

    @Override
    public final long allocationSize(Object value) {
        // One tag byte, or 1 + 4 when the index follows.
        return value == null ? 1L : 5L;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        buf.putInt(((TabIcon) value).ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Any nonzero tag is treated as present.
        if (buf.get() == 0) {
            return null;
        }
        try {
            // A stored 0 or a number past the last variant lands in the catch and comes back as
            // null, the same result as an absent icon.
            return TabIcon.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.report("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
