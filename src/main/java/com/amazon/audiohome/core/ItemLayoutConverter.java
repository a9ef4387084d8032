/*
 * Serializes a LyricsBoxes as fifteen floats in a fixed order: the list rectangle, then lead, tail
 * and gap, then the fadeTop and fadeBottom rectangles. Rectangles are written through
 * RectConverter2.writeRect but read back inline as left, top, right, bottom, so both sides must
 * keep that order.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.LyricsBoxes;
import unnamed.Rect2;

public final class ItemLayoutConverter implements FfiConverterChecked {
    public static final ItemLayoutConverter INSTANCE = new ItemLayoutConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (LyricsBoxes) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        ((LyricsBoxes) obj).getClass();
        // The size is constant: three rectangles of four 4-byte floats (48) plus three single
        // floats (12) gives 60, whatever the values.
        return 60L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (LyricsBoxes) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        LyricsBoxes lyricsBoxes = (LyricsBoxes) obj;
        lyricsBoxes.getClass();
        Rect2 list = lyricsBoxes.list;
        RectConverter2 rectConverter2 = RectConverter2.INSTANCE;
        // The same RectConverter2 instance writes all three rectangles, and moving the scalar
        // floats relative to them would break read, which expects list, lead, tail, gap, fadeTop,
        // fadeBottom.
        rectConverter2.writeRect(list, byteBuffer);
        byteBuffer.putFloat(lyricsBoxes.lead);
        byteBuffer.putFloat(lyricsBoxes.tail);
        byteBuffer.putFloat(lyricsBoxes.gap);
        rectConverter2.writeRect(lyricsBoxes.fadeTop, byteBuffer);
        rectConverter2.writeRect(lyricsBoxes.fadeBottom, byteBuffer);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // The reads must match write exactly: the first four floats are the list rectangle, and
        // only after lead, tail and gap come the two fade rectangles.
        float left = byteBuffer.getFloat();
        float top = byteBuffer.getFloat();
        float right = byteBuffer.getFloat();
        float bottom = byteBuffer.getFloat();
        Rect2 list = new Rect2(left, top, right, bottom);
        float lead = byteBuffer.getFloat();
        float tail = byteBuffer.getFloat();
        float gap = byteBuffer.getFloat();
        float fadeTopLeft = byteBuffer.getFloat();
        float fadeTopTop = byteBuffer.getFloat();
        float fadeTopRight = byteBuffer.getFloat();
        float fadeTopBottom = byteBuffer.getFloat();
        Rect2 fadeTop = new Rect2(fadeTopLeft, fadeTopTop, fadeTopRight, fadeTopBottom);
        float fadeBottomLeft = byteBuffer.getFloat();
        float fadeBottomTop = byteBuffer.getFloat();
        float fadeBottomRight = byteBuffer.getFloat();
        float fadeBottomBottom = byteBuffer.getFloat();
        Rect2 fadeBottom = new Rect2(fadeBottomLeft, fadeBottomTop, fadeBottomRight, fadeBottomBottom);
        LyricsBoxes lyricsBoxes = new LyricsBoxes();
        lyricsBoxes.list = list;
        lyricsBoxes.lead = lead;
        lyricsBoxes.tail = tail;
        lyricsBoxes.gap = gap;
        lyricsBoxes.fadeTop = fadeTop;
        lyricsBoxes.fadeBottom = fadeBottom;
        return lyricsBoxes;
    }
}
