package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.IntText;
import unnamed.TaggedText;

/**
 * A list of TaggedText: a 4-byte count, then per entry its text and an optional int payload (a tag byte,
 * then 4 bytes when present). The records that hold these lists read them inline in this layout.
 */
public final class TaggedTextListConverter implements FfiConverterChecked {
    public static final TaggedTextListConverter INSTANCE = new TaggedTextListConverter();

    public final long listAllocationSize(List list) {
        long size = 4L;
        for (Object item : list) {
            TaggedText entry = (TaggedText) item;
            size += StringConverter2.INSTANCE.sizeOf(entry.text) + (entry.payload == null ? 1L : 5L);
        }
        return size;
    }

    @Override
    public final long allocationSize(Object value) {
        return listAllocationSize((List) value);
    }

    public final void writeList(List list, ByteBuffer buf) {
        buf.putInt(list.size());
        for (Object item : list) {
            TaggedText entry = (TaggedText) item;
            StringConverter2.INSTANCE.writeString(entry.text, buf);
            if (entry.payload == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                buf.putInt(entry.payload.value);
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
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            TaggedText entry = new TaggedText();
            entry.text = StringConverter2.INSTANCE.read(buf);
            entry.payload = buf.get() == 0 ? null : new IntText(buf.getInt());
            list.add(entry);
        }
        return list;
    }
}
