/*
 * Converts a List of KeyValueEntry records to and from a buffer as a four-byte count followed by
 * each entry's key and value as length-prefixed UTF-8 strings. allocationSize gives an upper bound
 * rather than the exact byte length, because it allows three bytes per char. write hands string
 * encoding to StringConverter2, while read decodes both strings here.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.KeyValueEntry;
import unnamed.UniffiHelpers;

public final class KeyValueListConverter implements FfiConverterChecked {
    public static final KeyValueListConverter INSTANCE = new KeyValueListConverter();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return (List) FfiConverterChecked.super.liftFromRustBuffer(value);
    }

    @Override
    public final long allocationSize(Object o) {
        Iterable iterable = (List) o;
        iterable.getClass();
        // One size is collected per entry and the sizes are then summed; the capacity hint is the
        // iterable's size when it is a collection, else 10.
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (KeyValueEntry entry : (Iterable<KeyValueEntry>) iterable) {
            entry.getClass();
            // Up to three bytes per char plus a four-byte length prefix per string.
            long keySize = entry.key.length() * 3L + 4L;
            // For example, key "ab" gives 2*3+4 = 10 bytes. The helper receives the value length
            // with the same 3 and 4 factors plus that key size, and its result is stored for this
            // entry.
            UniffiHelpers.addLong(UniffiHelpers.stringSizePlus(entry.value.length(), 3L, 4L, keySize), sizes);
        }
        // The extra 4 covers the leading entry count, so an empty list sizes to 4.
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (List) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        // The helper is handed the list and the buffer and returns the iterator walked below; read
        // expects a four-byte count ahead of the entries.
        Iterator iterator = UniffiHelpers.writeSizeIterator((List) o, buffer);
        while (iterator.hasNext()) {
            KeyValueEntry entry = (KeyValueEntry) iterator.next();
            entry.getClass();
            String key = entry.key;
            StringConverter2 stringConverter = StringConverter2.INSTANCE;
            // The key is written before the value, the order in which read decodes them.
            stringConverter.writeString(key, buffer);
            stringConverter.writeString(entry.value, buffer);
        }
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int count = buffer.getInt();
        // The count comes straight from the buffer, and a negative value makes the ArrayList
        // constructor throw IllegalArgumentException.
        ArrayList list = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            // Each string is a four-byte byte length followed by that many UTF-8 bytes; a negative
            // length throws NegativeArraySizeException.
            byte[] keyBytes = new byte[buffer.getInt()];
            buffer.get(keyBytes);
            Charset charset = Charsets.UTF_8;
            String key = new String(keyBytes, charset);
            byte[] valueBytes = new byte[buffer.getInt()];
            // The value goes through the helper with the same charset and a byte array sized from
            // its own length prefix.
            String value = UniffiHelpers.readString(buffer, valueBytes, valueBytes, charset);
            KeyValueEntry entry = new KeyValueEntry();
            entry.key = key;
            entry.value = value;
            list.add(entry);
        }
        return list;
    }
}
