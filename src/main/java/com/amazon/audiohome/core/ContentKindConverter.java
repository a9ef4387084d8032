/*
 * Converts ContentKind constants to and from a fixed 4-byte int code equal to the ordinal plus
 * one, which is why allocationSize reports 4 whatever the value.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.ContentKind;

public final class ContentKindConverter implements FfiConverterChecked {
    public static final ContentKindConverter INSTANCE = new ContentKindConverter();

    @Override
    public final long allocationSize(Object value) {
        ((ContentKind) value).getClass();
        return 4;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((ContentKind) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue rbuf) {
        return (ContentKind) FfiConverterChecked.super.lift(rbuf);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        ContentKind v = (ContentKind) value;
        v.getClass();
        buf.putInt(v.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            // A code of 0, a negative code or one past the last constant indexes outside values();
            // that exception goes to Assert.failWithCause, and null is returned only if that call
            // returns.
            return ContentKind.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.failWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
