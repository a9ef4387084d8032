/*
 * Serializes a list of RectPair as a 4-byte count followed by eight 4-byte floats per pair: the
 * first rectangle's left, top, right and bottom, then the second's.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.Rect2;
import unnamed.RectPair;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class RectPairListConverter2 implements FfiConverterChecked {
    public static final RectPairListConverter2 INSTANCE = new RectPairListConverter2();

    @Override
    public final long allocationSize(Object obj) {
        List list = (List) obj;
        list.getClass();
        // Each pair adds a fixed 32 bytes (eight floats), plus 4 for the count, so an empty list
        // is 4 bytes and three pairs are 100.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((RectPair) it.next()).getClass();
            arrayList.add(Long.valueOf(32L));
        }
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        writeItems((List) obj, byteBuffer);
    }

    public final void writeItems(List list, ByteBuffer byteBuffer) {
        // read starts with a 4-byte element count, so the pairs written here must follow that
        // count.
        Iterator it = UniffiHelpers.writeListIterator(list, byteBuffer);
        while (it.hasNext()) {
            RectPair rectPair = (RectPair) it.next();
            rectPair.getClass();
            Rect2 first = rectPair.first;
            // The order left, top, right, bottom must match the eight reads in read.
            byteBuffer.putFloat(first.left);
            byteBuffer.putFloat(first.top);
            byteBuffer.putFloat(first.right);
            byteBuffer.putFloat(first.bottom);
            Rect2 second = rectPair.second;
            byteBuffer.putFloat(second.left);
            byteBuffer.putFloat(second.top);
            byteBuffer.putFloat(second.right);
            byteBuffer.putFloat(second.bottom);
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // The count sizes the list up front and drives exactly that many 32-byte reads.
        int count = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            float firstLeft = byteBuffer.getFloat();
            float firstTop = byteBuffer.getFloat();
            float firstRight = byteBuffer.getFloat();
            float firstBottom = byteBuffer.getFloat();
            Rect2 first = new Rect2(firstLeft, firstTop, firstRight, firstBottom);
            float secondLeft = byteBuffer.getFloat();
            float secondTop = byteBuffer.getFloat();
            float secondRight = byteBuffer.getFloat();
            float secondBottom = byteBuffer.getFloat();
            Rect2 second = new Rect2(secondLeft, secondTop, secondRight, secondBottom);
            // Each pair is built with the no-argument constructor and filled field by field, first
            // then second.
            RectPair rectPair = new RectPair();
            rectPair.first = first;
            rectPair.second = second;
            arrayList.add(rectPair);
        }
        return arrayList;
    }
}
