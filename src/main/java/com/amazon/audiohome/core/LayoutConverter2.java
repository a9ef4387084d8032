/*
 * Converts a LayoutRecord to and from bytes. The layout is a flag byte, a counted list of rects of
 * four floats each, an optional rect, two more flag bytes, and an optional RectFrame. A RectFrame
 * is four rects written through RectConverter2, followed by a float factor. read rebuilds the
 * fields in the same order that write emits them, and allocationSize must cover that layout.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import unnamed.LayoutRecord;
import unnamed.Rect2;
import unnamed.RectFrame;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class LayoutConverter2 implements FfiConverterChecked {
    public static final LayoutConverter2 INSTANCE = new LayoutConverter2();

    @Override
    public final Object liftChecked(RustBuffer.ByValue rbuf) {
        return (LayoutRecord) FfiConverterChecked.super.liftChecked(rbuf);
    }

    @Override
    public final long allocationSize(Object obj) {
        LayoutRecord layoutRecord = (LayoutRecord) obj;
        layoutRecord.getClass();
        ArrayList<Rect2> rects = layoutRecord.rects;
        ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(rects, 10));
        Iterator<Rect2> it = rects.iterator();
        while (it.hasNext()) {
            it.next().getClass();
            // Each rect is four floats.
            sizes.add(Long.valueOf(16L));
        }
        // 5 is the flag byte plus the 4-byte rect count; the optional rect is 1 or 1 + 16; 2
        // covers the second and third flags; the frame is 1 or 1 + 4 × 16 + 4 = 69. With no rects,
        // no optional rect and no frame the total is 0 + 5 + 1 + 2 + 1 = 9.
        return CollectionsKt.sumOfLong(sizes) + 5 + (layoutRecord.optionalRect == null ? 1L : 17L) + 2 + (layoutRecord.frame == null ? 1 : 69);
    }

    @Override
    public final Object lift(RustBuffer.ByValue rbuf) {
        return (LayoutRecord) FfiConverterChecked.super.lift(rbuf);
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        LayoutRecord layoutRecord = (LayoutRecord) obj;
        layoutRecord.getClass();
        // Booleans take one byte, 1 or 0; read treats any non-zero byte as true.
        buf.put(layoutRecord.flag ? (byte) 1 : (byte) 0);
        ArrayList<Rect2> rects = layoutRecord.rects;
        // The loop bound is the size returned by writeListSize.
        int size = UniffiHelpers.writeListSize(rects, buf);
        for (int index = 0; index < size; index++) {
            Rect2 next = rects.get(index);
            next.getClass();
            buf.putFloat(next.left);
            buf.putFloat(next.top);
            buf.putFloat(next.right);
            buf.putFloat(next.bottom);
        }
        Rect2 optionalRect = layoutRecord.optionalRect;
        // A null rect is a single 0 byte; otherwise a 1 is followed by left, top, right and
        // bottom.
        if (optionalRect == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putFloat(optionalRect.left);
            buf.putFloat(optionalRect.top);
            buf.putFloat(optionalRect.right);
            buf.putFloat(optionalRect.bottom);
        }
        buf.put(layoutRecord.secondFlag ? (byte) 1 : (byte) 0);
        buf.put(layoutRecord.thirdFlag ? (byte) 1 : (byte) 0);
        RectFrame rectFrame = layoutRecord.frame;
        if (rectFrame == null) {
            buf.put((byte) 0);
            // The frame is the last field, so an absent frame ends the record here.
            return;
        }
        buf.put((byte) 1);
        Rect2 rect22 = rectFrame.first;
        RectConverter2 rectConverter2 = RectConverter2.INSTANCE;
        rectConverter2.writeRect(rect22, buf);
        rectConverter2.writeRect(rectFrame.second, buf);
        rectConverter2.writeRect(rectFrame.third, buf);
        rectConverter2.writeRect(rectFrame.fourth, buf);
        // The factor comes after the four rects, which is where read expects it.
        buf.putFloat(rectFrame.factor);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        RectFrame rectFrame;
        Rect2 optionalRect;
        boolean flag = byteBuffer.get() != 0;
        int rectCount = byteBuffer.getInt();
        ArrayList rects = new ArrayList(rectCount);
        for (int i = 0; i < rectCount; i++) {
            // Java evaluates arguments left to right, so the four getFloat calls read left, top,
            // right and bottom in the order write emitted them.
            rects.add(new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat()));
        }
        if (byteBuffer.get() == 0) {
            optionalRect = null;
        } else {
            optionalRect = new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
        }
        boolean secondFlag = byteBuffer.get() != 0;
        boolean thirdFlag = byteBuffer.get() != 0;
        // The frame is read only when its presence byte is non-zero, which mirrors the null check
        // in write.
        if (byteBuffer.get() == 0) {
            rectFrame = null;
        } else {
            RectConverter2 rectConverter2 = RectConverter2.INSTANCE;
            rectFrame = new RectFrame();
            rectFrame.first = rectConverter2.read(byteBuffer);
            rectFrame.second = rectConverter2.read(byteBuffer);
            rectFrame.third = rectConverter2.read(byteBuffer);
            rectFrame.fourth = rectConverter2.read(byteBuffer);
            rectFrame.factor = byteBuffer.getFloat();
        }
        LayoutRecord layoutRecord = new LayoutRecord();
        layoutRecord.flag = flag;
        layoutRecord.rects = rects;
        layoutRecord.optionalRect = optionalRect;
        layoutRecord.secondFlag = secondFlag;
        layoutRecord.thirdFlag = thirdFlag;
        layoutRecord.frame = rectFrame;
        return layoutRecord;
    }
}
