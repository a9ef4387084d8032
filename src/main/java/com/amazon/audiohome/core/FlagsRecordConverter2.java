/*
 * Serializes a FlagsRecord as the primary string, three flag bytes, the secondary string and a
 * final flag byte, and reads it back in that same order. Strings are UTF-8 with a 4-byte length
 * prefix, and each boolean takes one byte, 1 for true and 0 for false.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import unnamed.FlagsRecord;
import unnamed.UniffiHelpers;

// simple record with no variants
public final class FlagsRecordConverter2 implements FfiConverterChecked {
    public static final FlagsRecordConverter2 INSTANCE = new FlagsRecordConverter2();

    
    // two strings (3 bytes per char plus a 4-byte length) and four flag bytes
    @Override
    public long allocationSize(Object value) {
        FlagsRecord it = (FlagsRecord) value;
        // The 7 covers the primary string's 4-byte length plus the three flags that follow it; for
        // a primary text of "ab" this gives 2 * 3 + 7 = 13, and the last argument of the next call
        // adds the fourth flag byte.
        long sum = it.primaryText.length() * 3L + 7L;
        return UniffiHelpers.addStringSizeWithExtra(it.secondaryText.length(), 3L, 4L, sum, 1L);
    }
    
    @Override
    public RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((FlagsRecord) value);
    }
    
    @Override
    public Object lift(RustBuffer.ByValue buf) {
        return (FlagsRecord) FfiConverterChecked.super.lift(buf);
    }
    
    @Override
    public void write(Object value, ByteBuffer bb) {
        FlagsRecord it = (FlagsRecord) value;
        StringConverter2.INSTANCE.writeString(it.primaryText, bb);
        bb.put((byte) (it.firstFlag ? 1 : 0));
        bb.put((byte) (it.secondFlag ? 1 : 0));
        bb.put((byte) (it.thirdFlag ? 1 : 0));
        StringConverter2.INSTANCE.writeString(it.secondaryText, bb);
        bb.put((byte) (it.fourthFlag ? 1 : 0));
    }
    
    @Override
    public Object read(ByteBuffer buf) {
        return readRecord(buf);
    }
    
    public static FlagsRecord readRecord (ByteBuffer buf) {
        byte[] primaryBytes = new byte[buf.getInt()];
        buf.get(primaryBytes);
        Charset charset = Charsets.UTF_8;
        String primaryText = new String(primaryBytes, charset);
        // Any nonzero byte reads as true, though write only emits 0 or 1.
        boolean firstFlag = buf.get() != 0;
        boolean secondFlag = buf.get() != 0;
        boolean thirdFlag = buf.get() != 0;
        byte[] secondaryBytes = new byte[buf.getInt()];
        String secondaryText = UniffiHelpers.readString(buf, secondaryBytes, secondaryBytes, charset);
        // The fourth flag comes after the secondary string, matching where write puts it.
        boolean fourthFlag = buf.get() != 0;
        return new FlagsRecord(primaryText, firstFlag, secondFlag, thirdFlag, secondaryText, fourthFlag);
    }
}
