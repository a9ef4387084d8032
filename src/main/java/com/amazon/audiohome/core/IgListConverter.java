/*
 * Sizes, writes and reads lists of NamedIntText. computeSize and writeList are public, so callers
 * can use them directly without going through the Object-typed allocationSize and write. Size,
 * write and read walk the entries in the same order, so the count and the per-entry layout must
 * stay aligned across all three.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.IntText;
import unnamed.NamedIntText;

/**
 * A list of NamedIntText: a 4-byte count, then per entry its text and an optional int (a tag byte,
 * then 4 bytes when present). The records that hold these lists read them inline in this layout.
 */
public final class IgListConverter implements FfiConverterChecked {
    public static final IgListConverter INSTANCE = new IgListConverter();

    public final long computeSize(List list) {
        long size = 4L;
        for (Object item : list) {
            NamedIntText entry = (NamedIntText) item;
            // Each entry adds its text's StringConverter2 size, plus 1 for an absent value or 5
            // for a tag and an int. An empty list is 4 bytes, and one entry with a value is 4 +
            // sizeOf(text) + 5.
            size += StringConverter2.INSTANCE.sizeOf(entry.text) + (entry.value == null ? 1L : 5L);
        }
        return size;
    }

    @Override
    public final long allocationSize(Object value) {
        return computeSize((List) value);
    }

    public final void writeList(List list, ByteBuffer buf) {
        buf.putInt(list.size());
        for (Object item : list) {
            NamedIntText entry = (NamedIntText) item;
            StringConverter2.INSTANCE.writeString(entry.text, buf);
            if (entry.value == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                buf.putInt(entry.value.value);
            }
        }
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        writeList((List) value, buf);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        int count = buf.getInt();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException before
        // any entry is read.
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            NamedIntText entry = new NamedIntText();
            entry.text = StringConverter2.INSTANCE.read(buf);
            // Any nonzero tag counts as present, and the int is read only then, matching
            // writeList.
            entry.value = buf.get() == 0 ? null : new IntText(buf.getInt());
            list.add(entry);
        }
        return list;
    }
}
