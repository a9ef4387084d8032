/*
 * Converts an EnumHolder to and from bytes: a presence byte, a 4-byte int when text is set, then
 * the kind as a 4-byte int. allocationSize, write and read must agree on this layout. lower and
 * lift pass through to the FfiConverterChecked defaults, which reserve space, call write, and
 * later call read.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.EnumHolder;
import unnamed.HolderKind;
import unnamed.IntText;

public final class EnumHolderConverter implements FfiConverterChecked {
    public static final EnumHolderConverter INSTANCE = new EnumHolderConverter();

    @Override
    public final long allocationSize(Object obj) {
        EnumHolder enumHolder = (EnumHolder) obj;
        enumHolder.getClass();
        // One presence byte, plus 4 for the int when text is set, plus 4 for the kind; with text
        // set this gives 1 + 4 + 4 = 9.
        return (enumHolder.text == null ? 1L : 5L) + 4;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((EnumHolder) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue rbuf) {
        return (EnumHolder) FfiConverterChecked.super.lift(rbuf);
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        EnumHolder enumHolder = (EnumHolder) obj;
        enumHolder.getClass();
        IntText intText = enumHolder.text;
        if (intText == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putInt(intText.value);
        }
        // The kind is stored as ordinal + 1, so the first constant is written as 1; read subtracts
        // 1 before indexing.
        buf.putInt(enumHolder.kind.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        IntText intText;
        if (byteBuffer.get() == 0) {
            intText = null;
        } else {
            intText = new IntText(byteBuffer.getInt());
        }
        HolderKind[] values = HolderKind.values();
        int i = byteBuffer.getInt();
        HolderKind holderKind;
        try {
            // A stored 0, or a value above the number of constants, falls outside the array; the
            // error is passed to Assert.errorWithCause and read returns null.
            holderKind = values[i - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.errorWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
        holderKind.getClass();
        EnumHolder enumHolder = new EnumHolder();
        enumHolder.text = intText;
        enumHolder.kind = holderKind;
        return enumHolder;
    }
}
