/*
 * Serialises RecordWithRect as a fixed 56-byte record: an int id, three rectangles (bounds, start,
 * end) of four floats each, and a float weight. write delegates each rectangle to
 * RectConverter2.writeRect, while read decodes the floats inline. Read and write must therefore
 * agree on the field order and on the order of the four floats within each rectangle.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Rect2;
import unnamed.RecordWithRect;

public final class RectGroupConverter implements FfiConverterChecked {
    public static final RectGroupConverter INSTANCE = new RectGroupConverter();

    @Override
    public final long allocationSize(Object obj) {
        ((RecordWithRect) obj).getClass();
        // 4 bytes for the id, plus 3 × 16 bytes for the rectangles, plus 4 bytes for the weight
        // gives 56, whatever the field values are.
        return 56;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (RecordWithRect) FfiConverterChecked.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        RecordWithRect recordWithRect = (RecordWithRect) obj;
        recordWithRect.getClass();
        byteBuffer.putInt(recordWithRect.id);
        RectConverter2.INSTANCE.writeRect(recordWithRect.bounds, byteBuffer);
        RectConverter2.INSTANCE.writeRect(recordWithRect.start, byteBuffer);
        RectConverter2.INSTANCE.writeRect(recordWithRect.end, byteBuffer);
        byteBuffer.putFloat(recordWithRect.weight);
    }

    @Override
    public final RecordWithRect read(ByteBuffer byteBuffer) {
        int i = byteBuffer.getInt();
        // Java evaluates arguments left to right, so these four getFloat calls pass the
        // rectangle's floats to the Rect2 constructor in buffer order.
        Rect2 rect = new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
        Rect2 rect2 = new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
        Rect2 rect3 = new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
        // The weight is the last float in the record, after the twelve rectangle floats.
        float f = byteBuffer.getFloat();
        RecordWithRect recordWithRect = new RecordWithRect();
        recordWithRect.id = i;
        recordWithRect.bounds = rect;
        recordWithRect.start = rect2;
        recordWithRect.end = rect3;
        recordWithRect.weight = f;
        // The carousel card's writer and readers (FfiConverterComplexRecord, NowPlayingKt) name the
        // two rects and the float contentBounds, labelBounds and scale.
        recordWithRect.contentBounds = rect2;
        recordWithRect.labelBounds = rect3;
        recordWithRect.scale = f;
        return recordWithRect;
    }
}
