/*
 * Handles a nullable TextRecord. write emits a presence byte, then the first text, an optional
 * text, the last text, and the type as ordinal + 1. After a non-zero presence byte, read hands the
 * rest to MixedRecordConverter.INSTANCE.read, so that reader must accept exactly the bytes this
 * write produces.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import unnamed.CommonUtils;
import unnamed.TextRecord;
import unnamed.UniffiHelpers;

public final class NullableRecordConverter implements FfiConverterChecked {
    public static final NullableRecordConverter INSTANCE = new NullableRecordConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue rbuf) {
        return (TextRecord) FfiConverterChecked.super.liftChecked(rbuf);
    }

    @Override
    public final long allocationSize(Object obj) {
        TextRecord textRecord = (TextRecord) obj;
        if (textRecord == null) {
            // A null record is only the single 0 presence byte.
            return 1L;
        }
        // Up to 3 UTF-8 bytes per char plus a 4-byte length; "abc" gives 13.
        long firstSize = textRecord.firstText.length() * 3L + 4L;
        String str = textRecord.optionalText;
        // The optional text is 1 presence byte + 4 length + 3 per char when present, and 1 byte
        // when null.
        long withOptional = firstSize + (str != null ? str.length() * 3L + 5L : 1L);
        return UniffiHelpers.linearCombine5(textRecord.lastText.length(), 3L, 4L, withOptional, 5L);
    }

    @Override
    public final Object lift(RustBuffer.ByValue rbuf) {
        return (TextRecord) FfiConverterChecked.super.lift(rbuf);
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        TextRecord textRecord = (TextRecord) obj;
        if (textRecord == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
        stringConverter2.writeString(textRecord.firstText, buf);
        String str = textRecord.optionalText;
        if (str == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            ByteBuffer encode = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, str);
            UniffiHelpers.writeBuffers(encode, buf, encode);
        }
        stringConverter2.writeString(textRecord.lastText, buf);
        // The type is stored as ordinal + 1 in a 4-byte int.
        buf.putInt(textRecord.type.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // A 0 byte means null; any other value means a record follows.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return MixedRecordConverter.INSTANCE.read(byteBuffer);
    }
}
