/*
 * Encodes a list of LabeledText items as a 4-byte count followed, for each item, by the label, the
 * text and an optional detail string. computeSize and writeList carry the sizing and writing
 * logic, and allocationSize and write delegate to them. read decodes the same three fields in the
 * same order.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;
import unnamed.CommonUtils;
import unnamed.LabeledText;
import unnamed.UniffiHelpers;

public final class ListLabeledTextConverter implements FfiConverterChecked {
    public static final ListLabeledTextConverter INSTANCE = new ListLabeledTextConverter();

    @Override
    public final long allocationSize(Object value) {
        return computeSize((List) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        writeList((List) value, buf);
    }

    /**
     * Sizes the label at 3 bytes per char plus 4 length bytes. The text is combined through
     * linearCombine4 with the same per-char and prefix constants. The detail adds 1 when null,
     * else 5 + 3 per char, and the list count adds a final 4.
     */
    public final long computeSize(List value) {
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (LabeledText it : (List<LabeledText>) value) {
            long labelSize = it.label.length() * 3L + 4L;
            long size = UniffiHelpers.linearCombine4(it.text.length(), 3L, 4L, labelSize);
            String detail = it.detail;
            UniffiHelpers.addSize(size + (detail == null ? 1L : 5L + detail.length() * 3L), sizes);
        }
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    public final void writeList(List value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (LabeledText it : (List<LabeledText>) value) {
            StringConverter2.INSTANCE.writeString(it.label, buf);
            StringConverter2.INSTANCE.writeString(it.text, buf);
            // Detail is optional: a 0 byte alone means null, and a 1 byte is followed by the
            // encoded string.
            if (it.detail == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                ByteBuffer encoded = CommonUtils.encodeWithAction(kotlin.text.Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, it.detail);
                UniffiHelpers.writeBuffers(encoded, buf, encoded);
            }
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList items = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            LabeledText item = new LabeledText();
            item.label = StringConverter2.INSTANCE.read(buf);
            item.text = StringConverter2.INSTANCE.read(buf);
            // Label and text use StringConverter2 while detail uses StringConverter3, mirroring
            // how writeList writes detail with a leading presence byte.
            item.detail = StringConverter3.INSTANCE.read(buf);
            items.add(item);
        }
        return items;
    }
}
