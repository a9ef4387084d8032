/*
 * Encodes a TextList as its text string followed by a counted list of string pairs, with every
 * string read back as a 4-byte byte length and its UTF-8 bytes. write delegates to writeTo, and
 * read decodes the same sequence: text, pair count, then first and second of each pair.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;

import unnamed.CommonUtils;
import unnamed.TextList;
import unnamed.TextPair;
import unnamed.UniffiHelpers;

public final class TextListConverter implements FfiConverterChecked {
    public static final TextListConverter INSTANCE = new TextListConverter();

    @Override
    public final long allocationSize(Object value) {
        TextList textList = (TextList) value;
        textList.getClass();
        // Up to 3 bytes per char plus the 4-byte length prefix: text "abc" reserves 3 * 3 + 4 = 13
        // bytes, though its UTF-8 form needs only 7.
        long length = (textList.text.length() * 3L) + 4L;
        return StringPairListConverter2.INSTANCE.listAllocationSize(textList.pairs) + length;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((TextList) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue rbuf) {
        return (TextList) FfiConverterChecked.super.lift(rbuf);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        writeTo((TextList) value, buf);
    }

    @Override
    public final TextList read(ByteBuffer buf) {
        byte[] textBytes = new byte[buf.getInt()];
        buf.get(textBytes);
        Charset charset = Charsets.UTF_8;
        String text = new String(textBytes, charset);
        int count = buf.getInt();
        // The count comes straight from the buffer and sets the list's initial capacity.
        ArrayList pairs = new ArrayList(count);
        int i = 0;
        while (i < count) {
            i++;
            byte[] firstBytes = new byte[buf.getInt()];
            buf.get(firstBytes);
            String first = new String(firstBytes, charset);
            int secondLength = buf.getInt();
            byte[] secondBytes = new byte[secondLength];
            // The second string of each pair goes through UniffiHelpers.readString with a byte
            // array sized by the length just read, while the first is decoded inline; both use
            // UTF-8.
            String second = UniffiHelpers.readString(buf, secondBytes, secondBytes, charset);
            TextPair textPair = new TextPair();
            textPair.first = first;
            textPair.second = second;
            pairs.add(textPair);
        }
        TextList textList = new TextList();
        textList.text = text;
        textList.pairs = pairs;
        return textList;
    }

    public final void writeTo(TextList textList, ByteBuffer byteBuffer) {
        textList.getClass();
        // The text is encoded with CodingErrorAction.REPORT requested, and the resulting bytes are
        // handed to writeBuffers for the output buffer.
        ByteBuffer encodeWithAction = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, textList.text);
        UniffiHelpers.writeBuffers(encodeWithAction, byteBuffer, encodeWithAction);
        ArrayList arrayList = textList.pairs;
        // Pairs are written first then second, the order read expects.
        int writeListSize = UniffiHelpers.writeListSize(arrayList, byteBuffer);
        int i = 0;
        while (i < writeListSize) {
            int i2 = i + 1;
            TextPair textPair = (TextPair) arrayList.get(i);
            textPair.getClass();
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            stringConverter2.writeString(textPair.first, byteBuffer);
            stringConverter2.writeString(textPair.second, byteBuffer);
            i = i2;
        }
    }
}
