/*
 * Serializes lists of LabeledValue into the native buffer layout: a 4-byte count, then for each
 * entry a length-prefixed UTF-8 label and an optional IntText. The optional value is a presence
 * byte followed, when present, by a 4-byte int. The Object overrides cast their argument and
 * delegate to the typed allocationSize and writeList, and read rebuilds the entries in the same
 * order.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;
import unnamed.CommonUtils;
import unnamed.IntText;
import unnamed.LabeledValue;
import unnamed.UniffiHelpers;

public final class LabeledValueListConverter implements FfiConverterChecked {
    public static final LabeledValueListConverter INSTANCE = new LabeledValueListConverter();

    @Override
    public final long allocationSize(Object value) {
        return allocationSize((List) value);
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((List) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (List) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        writeList((List) value, buf);
    }

    public final long allocationSize(List items) {
        items.getClass();
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (LabeledValue item : (List<LabeledValue>) items) {
            item.getClass();
            // Label bytes are counted at up to 3 per char plus a 4-byte length, then 1 byte for an
            // absent value or 5 (tag plus int) for a present one. A 4-char label with a value
            // reserves 12+4+5 = 21.
            UniffiHelpers.addSize(item.label.length() * 3L + 4L + (item.value == null ? 1L : 5L), sizes);
        }
        // Adds the 4-byte count prefix.
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    public final void writeList(List items, ByteBuffer buf) {
        items.getClass();
        buf.getClass();
        // The count goes first so read can size its list and loop exactly count times.
        buf.putInt(items.size());
        for (LabeledValue item : (List<LabeledValue>) items) {
            item.getClass();
            ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, item.label);
            UniffiHelpers.putEncoded(encoded, buf, encoded);
            IntText intText = item.value;
            // Tag 0 marks null and nothing follows it; tag 1 is followed by the int.
            if (intText == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                buf.putInt(intText.value);
            }
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList list = new ArrayList(count);
        for (int j = 0; j < count; j++) {
            byte[] bytes = new byte[buf.getInt()];
            buf.get(bytes);
            String label = new String(bytes, Charsets.UTF_8);
            // Any nonzero tag counts as present, and the int is consumed only then, which keeps
            // the buffer position aligned with what writeList emitted.
            IntText value = buf.get() == 0 ? null : new IntText(buf.getInt());
            LabeledValue labeledValue = new LabeledValue();
            labeledValue.label = label;
            labeledValue.value = value;
            list.add(labeledValue);
        }
        return list;
    }
}
