/*
 * Serializes a list of DrawnRow entries as a 4-byte count followed, per row, by the section key as
 * a length-prefixed UTF-8 string and then the onScreen and scrolled flags as one byte each.
 * allocationSize gives an upper bound rather than the exact size, write encodes the key with
 * CodingErrorAction.REPORT rather than replacement, and read walks the same layout back.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.CommonUtils;
import unnamed.DrawnRow;
import unnamed.UniffiHelpers;

public final class ItemListConverter implements FfiConverterChecked {
    public static final ItemListConverter INSTANCE = new ItemListConverter();

    @Override
    public final long allocationSize(Object obj) {
        List value = (List) obj;
        value.getClass();
        ArrayList computedSizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator iterator = value.iterator();
        while (iterator.hasNext()) {
            DrawnRow dr = (DrawnRow) iterator.next();
            // These getClass() calls throw NullPointerException on a null row or key before
            // anything is counted.
            dr.getClass();
            String str = dr.sectionKey;
            str.getClass();
            // length*3 covers the worst-case UTF-8 size of each UTF-16 char; a key "abc" gives 3*3
            // + 6 = 15 bytes, so two such rows reserve 30 + 4 = 34 with the count.
            UniffiHelpers.addLongElement(str.length() * 3L + 6L, computedSizes); // 6 = 4 (length prefix) + 1 + 1 bytes for booleans
        }
        return CollectionsKt.sumOfLong(computedSizes) + 4;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((List) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue buffer) {
        return (List) FfiConverterChecked.super.lift(buffer);
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        Iterator iterator = UniffiHelpers.writeListIterator((List) obj, buffer);
        while (iterator.hasNext()) {
            DrawnRow dr = (DrawnRow) iterator.next();
            dr.getClass();
            String str = dr.sectionKey;
            str.getClass();
            ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, str);
            UniffiHelpers.writeSizedBuffer(encoded, buffer, encoded);
            buffer.put(dr.onScreen ? (byte) 1 : (byte) 0);
            buffer.put(dr.scrolled ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int count = buffer.getInt();
        List rows = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // The key length is a byte count, not a char count, so the bytes are read whole before
            // being decoded as UTF-8.
            int keyLength = buffer.getInt();
            byte[] bArr = new byte[keyLength];
            buffer.get(bArr);
            String sectionKey = new String(bArr, Charsets.UTF_8);
            boolean onScreen = buffer.get() != 0;
            boolean scrolled = buffer.get() != 0;
            rows.add(new DrawnRow(onScreen, scrolled, sectionKey));
        }
        return rows;
    }
}
