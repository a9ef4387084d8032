/*
 * Converts a RowsPageDebugText page to and from bytes. The layout is a 4-byte row count, then each
 * row encoded by TrackRecordConverter's static helpers, then an optional cursor. The cursor is a
 * flag byte of 0 or 1, followed by a length-prefixed UTF-8 string when present. allocationSize,
 * write and read all handle rows first and the cursor second, so that order must not change. read
 * builds a new page and assigns its fields directly.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import unnamed.CommonUtils;
import unnamed.RowsPageDebugText;
import unnamed.TrackRecord;
import unnamed.UniffiHelpers;

public final class NodeTreeConverter implements FfiConverterChecked {
    public static final NodeTreeConverter INSTANCE = new NodeTreeConverter();

    @Override
    public final long allocationSize(Object value) {
        RowsPageDebugText value2 = (RowsPageDebugText) value;
        value2.getClass();
        ArrayList rows = value2.rows;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) rows, 10));
        int size = rows.size();
        int index = 0;
        // Each row's size comes from TrackRecordConverter.computeSize, so the row budget follows
        // whatever that converter writes.
        while (index < size) {
            Object row = rows.get(index);
            index++;
            UniffiHelpers.addLongElement(TrackRecordConverter.computeSize((TrackRecord) row), arrayList);
        }

        // The extra 4 bytes cover the row count written before the rows.
        long length = CollectionsKt.sumOfLong(arrayList) + 4;
        String str = value2.cursor;
        // A null cursor costs only its flag byte. Otherwise the cost is the flag, a 4-byte prefix
        // and up to 3 bytes per char: "ab" gives 2*3+5 = 11.
        return length + (str == null ? 1L : str.length() * 3L + 5L);
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((RowsPageDebugText) obj);
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        RowsPageDebugText rowsPageDebugTextImpl = (RowsPageDebugText) value;

        ArrayList rows = rowsPageDebugTextImpl.rows;
        // The int returned by writeListSize is used as the loop bound for writing the rows.
        int i = UniffiHelpers.writeListSize(rows, buffer);
        int index = 0;
        while (index < i) {
            Object row = rows.get(index);
            index++;
            TrackRecordConverter.writeRecord((TrackRecord) row, buffer);
        }

        String str = rowsPageDebugTextImpl.cursor;
        // A 0 flag marks the cursor as absent and ends the record with no length or bytes.
        if (str == null) {
            buffer.put((byte) 0);
            return;
        }
        buffer.put((byte) 1);
        ByteBuffer encode = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, str);
        UniffiHelpers.writeBuffers(encode, buffer, encode);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int rowCount = buffer.getInt();
        ArrayList rows = new ArrayList(rowCount);
        for (int i = 0; i < rowCount; i++) {
            rows.add(TrackRecordConverter.readRecord(buffer));
        }
        String cursor = null;

        // Any non-zero flag byte is treated as present, even though write only ever emits 1.
        if (buffer.get() != 0) {
            byte[] bArr = new byte[buffer.getInt()];
            buffer.get(bArr);
            cursor = new String(bArr, Charsets.UTF_8);
        }
        RowsPageDebugText page = new RowsPageDebugText();
        page.rows = rows;
        page.cursor = cursor;
        return page;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return FfiConverterChecked.super.liftChecked(byValue);
    }
}
