/*
 * Encodes a SlotFrame as two rectangles, track then row, each stored as four 4-byte floats x, y,
 * width and height, for a fixed 32 bytes.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Rect2;
import unnamed.SlotFrame;

public final class RectPairConverter implements FfiConverterChecked {
    public static final RectPairConverter INSTANCE = new RectPairConverter();

    @Override
    public final long allocationSize(Object obj) {
        SlotFrame value = (SlotFrame) obj;
        value.getClass();
        // 16 bytes per rectangle, four floats of 4 bytes each, for track and row.
        return (16 + 16);
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((SlotFrame) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue buffer) {
        return (SlotFrame) FfiConverterChecked.super.lift(buffer);
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        SlotFrame value = (SlotFrame) obj;
        value.getClass();
        // track must be written before row, because read builds the first four floats into track.
        Rect2 r = value.track;
        buffer.putFloat(r.x);
        buffer.putFloat(r.y);
        buffer.putFloat(r.width);
        buffer.putFloat(r.height);
        Rect2 r2 = value.row;
        buffer.putFloat(r2.x);
        buffer.putFloat(r2.y);
        buffer.putFloat(r2.width);
        buffer.putFloat(r2.height);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // The eight floats are consumed in the order write put them: the first four become track
        // and the next four become row.
        float f = buffer.getFloat();
        float f2 = buffer.getFloat();
        float f3 = buffer.getFloat();
        float f4 = buffer.getFloat();
        Rect2 track = new Rect2(f, f2, f3, f4);
        float f5 = buffer.getFloat();
        float f6 = buffer.getFloat();
        float f7 = buffer.getFloat();
        float f8 = buffer.getFloat();
        Rect2 row = new Rect2(f5, f6, f7, f8);
        SlotFrame frame = new SlotFrame();
        frame.track = track;
        frame.row = row;
        return frame;
    }
}
