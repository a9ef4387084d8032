/*
 * Writes and reads a count-prefixed list of row hints. write and read walk each hint's two flag
 * bytes and key in the same order, and allocationSize estimates the buffer from the key lengths.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import unnamed.RowHint;

/**
 * List of RowHint: an int count, then per row a visible byte, a scrolled byte and the key as an
 * int length and UTF-8 bytes.
 */
public final class RowHintListConverter implements FfiConverterChecked {
    public static final RowHintListConverter INSTANCE = new RowHintListConverter();

    @Override
    public final long allocationSize(Object value) {
        long size = 4L;
        for (Object item : (List) value) {
            // 6 covers the two flag bytes and the 4-byte key length. 3 bytes per char is the most
            // UTF-8 needs for one UTF-16 char, so the estimate is at least what is written. For
            // key "ab": 6 + 6 = 12 bytes are reserved for 8 written.
            size += 6L + ((RowHint) item).key.length() * 3L;
        }
        return size;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        List hints = (List) value;
        buf.putInt(hints.size());
        for (Object item : hints) {
            RowHint hint = (RowHint) item;
            buf.put(hint.visible ? (byte) 1 : (byte) 0);
            buf.put(hint.scrolled ? (byte) 1 : (byte) 0);
            StringConverter2.INSTANCE.writeString(hint.key, buf);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList hints = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            boolean visible = buf.get() != 0;
            boolean scrolled = buf.get() != 0;
            hints.add(new RowHint(visible, scrolled, StringConverter2.INSTANCE.read(buf)));
        }
        return hints;
    }
}
