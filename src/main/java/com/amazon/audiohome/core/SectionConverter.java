/*
 * Serializes a Section as its frame rectangle, then a 4-byte count and that many rectangles, then
 * the alpha, elevation and radius floats. Every rectangle is four floats in left, top, right,
 * bottom order, and read rebuilds the fields in that same sequence.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import unnamed.Rect2;
import unnamed.Section;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class SectionConverter implements FfiConverterChecked {
    public static final SectionConverter INSTANCE = new SectionConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (Section) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        Section section = (Section) obj;
        section.getClass();
        ArrayList list = section.rects;
        // Each rect costs 16 bytes, and the fixed 32 covers the frame (16), the count (4) and the
        // three trailing floats (12), so two rects give 64.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object next : list) {
            ((Rect2) next).getClass();
            arrayList.add(Long.valueOf(16L));
        }
        return CollectionsKt.sumOfLong(arrayList) + 32L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (Section) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        Section section = (Section) obj;
        section.getClass();
        Rect2 frame = section.frame;
        byteBuffer.putFloat(frame.left);
        byteBuffer.putFloat(frame.top);
        byteBuffer.putFloat(frame.right);
        byteBuffer.putFloat(frame.bottom);
        ArrayList list = section.rects;
        // The returned size bounds the loop below, and read expects a 4-byte count at this point.
        int size = UniffiHelpers.writeListSize(list, byteBuffer);
        int index = 0;
        while (index < size) {
            Object next = list.get(index);
            index++;
            Rect2 rect = (Rect2) next;
            rect.getClass();
            byteBuffer.putFloat(rect.left);
            byteBuffer.putFloat(rect.top);
            byteBuffer.putFloat(rect.right);
            byteBuffer.putFloat(rect.bottom);
        }
        // These floats follow the last rect, so read can reach them only after consuming count
        // rects.
        byteBuffer.putFloat(section.alpha);
        byteBuffer.putFloat(section.elevation);
        byteBuffer.putFloat(section.radius);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        float left = byteBuffer.getFloat();
        float top = byteBuffer.getFloat();
        float right = byteBuffer.getFloat();
        float bottom = byteBuffer.getFloat();
        Rect2 frame = new Rect2(left, top, right, bottom);
        // The count comes from the data and presizes the list, and each step reads one 16-byte
        // rect.
        int count = byteBuffer.getInt();
        ArrayList rects = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            float rectLeft = byteBuffer.getFloat();
            float rectTop = byteBuffer.getFloat();
            float rectRight = byteBuffer.getFloat();
            float rectBottom = byteBuffer.getFloat();
            rects.add(new Rect2(rectLeft, rectTop, rectRight, rectBottom));
        }
        float alpha = byteBuffer.getFloat();
        float elevation = byteBuffer.getFloat();
        float radius = byteBuffer.getFloat();
        // The Section is built only after all reads, so a short buffer raises
        // BufferUnderflowException before any object exists.
        Section section = new Section();
        section.frame = frame;
        section.rects = rects;
        section.alpha = alpha;
        section.elevation = elevation;
        section.radius = radius;
        return section;
    }
}
