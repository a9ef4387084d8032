/*
 * Encodes the two outcomes as a tagged union: a 4-byte variant number, followed by the delay only
 * in the delayed case.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import unnamed.Assert;
import unnamed.DelayedSearch;
import unnamed.ImmediateSearch;

/**
 * What typing into the search field leads to: variant 1 searches at once (ImmediateSearch),
 * variant 2 after an i64 delay in ms (DelayedSearch).
 */
public final class TypedOutcomeConverter implements FfiConverterChecked {
    public static final TypedOutcomeConverter INSTANCE = new TypedOutcomeConverter();

    @Override
    public final long allocationSize(Object value) {
        // 12 is the 4-byte tag plus the 8-byte delay; every other value, ImmediateSearch included,
        // takes just the tag.
        return value instanceof DelayedSearch ? 12L : 4L;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        if (value instanceof DelayedSearch) {
            buf.putInt(2);
            buf.putLong(((DelayedSearch) value).delayMs);
        } else {
            // Any value that is not a DelayedSearch is written as variant 1.
            buf.putInt(1);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        switch (buf.getInt()) {
            case 1:
                return ImmediateSearch.INSTANCE;
            case 2:
                return new DelayedSearch(buf.getLong());
            default:
                // Unknown variant numbers are reported and decode to null.
                Assert.report("invalid enum value, something is very wrong!!");
                return null;
        }
    }
}
