/*
 * Serializes a StringTriple as three length-prefixed UTF-8 strings in the order group, name,
 * variant. write emits them through StringConverter2, and read decodes the same three fields back
 * in that order.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import unnamed.StringTriple;
import unnamed.UniffiHelpers;

public final class StringTripleConverter implements FfiConverterChecked {
    public static final StringTripleConverter INSTANCE = new StringTripleConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue value) {
        return (StringTriple) FfiConverterChecked.super.liftChecked(value);
    }

    @Override
    public final long allocationSize(Object value) {
        StringTriple v = (StringTriple) value;
        v.getClass();
        // Each string is sized at 3 bytes per char plus a 4-byte length, so the group alone gives
        // 3*len+4.
        long size = v.group.length() * 3L + 4L;
        // The running total is threaded through linearCombine4 for name and then for variant, with
        // the same 3 and 4 factors used for the group.
        long withSecond = UniffiHelpers.linearCombine4(v.name.length(), 3L, 4L, size);
        return UniffiHelpers.linearCombine4(v.variant.length(), 3L, 4L, withSecond);
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((StringTriple) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (StringTriple) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        StringTriple v = (StringTriple) value;
        v.getClass();
        StringConverter2.INSTANCE.writeString(v.group, buf);
        StringConverter2.INSTANCE.writeString(v.name, buf);
        StringConverter2.INSTANCE.writeString(v.variant, buf);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Reads three length-prefixed strings in the order write emits them: group, name, variant.
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        Charset charset = Charsets.UTF_8;
        String group = new String(bytes, charset);
        // name and variant are decoded through UniffiHelpers.readString, each into an array sized
        // from its own length prefix and read as UTF-8 like the group.
        byte[] bufArr = new byte[buf.getInt()];
        String name = UniffiHelpers.readString(buf, bufArr, bufArr, charset);
        byte[] bufArr2 = new byte[buf.getInt()];
        String variant = UniffiHelpers.readString(buf, bufArr2, bufArr2, charset);
        return new StringTriple(group, name, variant);
    }
}
