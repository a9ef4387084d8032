/*
 * Serializes a MoreBoxes record: a panel rectangle as four floats, a counted list of row
 * rectangles in the same four-float form, then a scroll flag byte. Every rectangle is encoded
 * inline as left, top, right and bottom, and allocationSize, write and read must keep this exact
 * order.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import unnamed.Rect2;
import unnamed.Timestamp;
import unnamed.MoreBoxes;
import unnamed.UniffiHelpers;

public final class RegionConverter implements FfiConverterChecked {
    public static final RegionConverter INSTANCE = new RegionConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (MoreBoxes) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        MoreBoxes moreBoxes = (MoreBoxes) obj;
        moreBoxes.getClass();
        ArrayList rows = moreBoxes.rows;
        ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
        Iterator it = rows.iterator();
        while (it.hasNext()) {
            ((Rect2) it.next()).getClass();
            sizes.add(Long.valueOf(16L));
        }
        // Each row is 16 bytes. The fixed 21 covers the 16-byte panel, the 4-byte row count and
        // the 1-byte scroll flag, so two rows size to 2*16+21 = 53.
        return CollectionsKt.sumOfLong(sizes) + 21L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (MoreBoxes) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        MoreBoxes moreBoxes = (MoreBoxes) obj;
        moreBoxes.getClass();
        Rect2 panel = moreBoxes.panel;
        byteBuffer.putFloat(panel.left);
        byteBuffer.putFloat(panel.top);
        byteBuffer.putFloat(panel.right);
        byteBuffer.putFloat(panel.bottom);
        ArrayList rows = moreBoxes.rows;
        // writeListSize returns the count that bounds the loop. read expects that count as a
        // 4-byte int before the rows.
        int count = UniffiHelpers.writeListSize(rows, byteBuffer);
        int i = 0;
        while (i < count) {
            Object next = rows.get(i);
            i++;
            Rect2 row = (Rect2) next;
            row.getClass();
            byteBuffer.putFloat(row.left);
            byteBuffer.putFloat(row.top);
            byteBuffer.putFloat(row.right);
            byteBuffer.putFloat(row.bottom);
        }
        // The flag is written last, so read takes it only after all the rows.
        byteBuffer.put(moreBoxes.scroll ? (byte) 1 : 0);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        float left = byteBuffer.getFloat();
        float top = byteBuffer.getFloat();
        float right = byteBuffer.getFloat();
        float bottom = byteBuffer.getFloat();
        Rect2 panel = new Rect2(left, top, right, bottom);
        // A negative row count makes the ArrayList constructor throw IllegalArgumentException.
        int rowCount = byteBuffer.getInt();
        ArrayList rows = new ArrayList(rowCount);
        for (int i = 0; i < rowCount; i++) {
            float rowLeft = byteBuffer.getFloat();
            float rowTop = byteBuffer.getFloat();
            float rowRight = byteBuffer.getFloat();
            float rowBottom = byteBuffer.getFloat();
            rows.add(new Rect2(rowLeft, rowTop, rowRight, rowBottom));
        }
        // Any nonzero byte reads as true.
        boolean scroll = byteBuffer.get() != 0;
        MoreBoxes moreBoxes = new MoreBoxes();
        moreBoxes.panel = panel;
        moreBoxes.rows = rows;
        moreBoxes.scroll = scroll;
        return moreBoxes;
    }
}
