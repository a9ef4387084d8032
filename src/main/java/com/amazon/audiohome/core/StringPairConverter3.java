/*
 * Serialises ArcusAttributeNames as two length-prefixed UTF-8 strings, customerId first and pfm
 * second. write uses StringConverter2.writeString for both strings. read decodes customerId inline
 * and pfm through UniffiHelpers.readString, so both read paths rely on the same 4-byte length
 * prefix ahead of the bytes that writeString emits.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import unnamed.ArcusAttributeNames;
import unnamed.UniffiHelpers;

public final class StringPairConverter3 implements FfiConverterChecked {
    public static final StringPairConverter3 INSTANCE = new StringPairConverter3();

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (ArcusAttributeNames) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        ArcusAttributeNames arcusAttributeNames = (ArcusAttributeNames) obj;
        arcusAttributeNames.getClass();
        // customerId contributes its length × 3 + 4, for example 5 chars give 19 bytes: up to 3
        // UTF-8 bytes per char plus the 4-byte length. pfm's length, with 3 and 4, is passed to
        // linearCombine4 together with that term.
        return UniffiHelpers.linearCombine4(arcusAttributeNames.pfm.length(), 3L, 4L, (arcusAttributeNames.customerId.length() * 3L) + 4L);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (ArcusAttributeNames) FfiConverterChecked.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        ArcusAttributeNames arcusAttributeNames = (ArcusAttributeNames) obj;
        arcusAttributeNames.getClass();
        StringConverter2.INSTANCE.writeString(arcusAttributeNames.customerId, byteBuffer);
        StringConverter2.INSTANCE.writeString(arcusAttributeNames.pfm, byteBuffer);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // The length prefix is read first, and then the array is filled from the buffer and
        // decoded as UTF-8.
        byte[] bArr = new byte[byteBuffer.getInt()];
        byteBuffer.get(bArr);
        Charset charset = Charsets.UTF_8;
        String customerId = new String(bArr, charset);
        // The second length sizes the array for pfm, which readString fills and decodes with the
        // same charset.
        byte[] bArr2 = new byte[byteBuffer.getInt()];
        String pfm = UniffiHelpers.readString(byteBuffer, bArr2, bArr2, charset);
        ArcusAttributeNames arcusAttributeNames = new ArcusAttributeNames();
        arcusAttributeNames.customerId = customerId;
        arcusAttributeNames.pfm = pfm;
        return arcusAttributeNames;
    }
}
