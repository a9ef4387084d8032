package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import unnamed.Rect2;
import unnamed.Timestamp;
import unnamed.MoreBoxes;
import unnamed.UniffiHelpers;

/**
 * Wire layout is the panel as four floats, a 4-byte row count, each row as four floats, then one
 * scroll byte.
 */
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
        ArrayList arrayList = moreBoxes.rows;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((Rect2) it.next()).getClass();
            arrayList2.add(Long.valueOf(16L));
        }
        // The 21 is the panel's 16 bytes, the 4-byte count and the scroll byte. Each row adds 16,
        // so two rows give 32 + 21 = 53.
        return CollectionsKt.sumOfLong(arrayList2) + 21L;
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
        // Floats go left, top, right, bottom, and read rebuilds each Rect2 in that same order.
        byteBuffer.putFloat(panel.left);
        byteBuffer.putFloat(panel.top);
        byteBuffer.putFloat(panel.right);
        byteBuffer.putFloat(panel.bottom);
        ArrayList arrayList = moreBoxes.rows;
        int d = UniffiHelpers.writeListSize(arrayList, byteBuffer);
        int i = 0;
        while (i < d) {
            Object next = arrayList.get(i);
            i++;
            Rect2 rect2 = (Rect2) next;
            rect2.getClass();
            byteBuffer.putFloat(rect2.left);
            byteBuffer.putFloat(rect2.top);
            byteBuffer.putFloat(rect2.right);
            byteBuffer.putFloat(rect2.bottom);
        }
        byteBuffer.put(moreBoxes.scroll ? (byte) 1 : 0);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        float f = byteBuffer.getFloat();
        float f2 = byteBuffer.getFloat();
        float f3 = byteBuffer.getFloat();
        float f4 = byteBuffer.getFloat();
        Rect2 rect2 = new Rect2(f, f2, f3, f4);
        // This count sizes the list up front, and a negative count throws from the ArrayList
        // constructor.
        int i = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            float f5 = byteBuffer.getFloat();
            float f6 = byteBuffer.getFloat();
            float f7 = byteBuffer.getFloat();
            float f8 = byteBuffer.getFloat();
            arrayList.add(new Rect2(f5, f6, f7, f8));
        }
        boolean z = byteBuffer.get() != 0;
        MoreBoxes moreBoxes = new MoreBoxes();
        moreBoxes.panel = rect2;
        moreBoxes.rows = arrayList;
        moreBoxes.scroll = z;
        return moreBoxes;
    }
}
