/*
 * Lowers and lifts optional RectFrame values, handing each of the four rectangles to
 * RectConverter2 and handling the trailing float itself. The layout carries positions, not field
 * names. write and read must therefore visit first, second, third, fourth and then factor in the
 * same order.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.RectFrame;
import unnamed.Rect2;

/**
 * Encodes an optional RectFrame as a presence byte, then four rectangles and a float, in
 * this fixed order.
 */
public final class OptionalRecordConverter3 implements FfiConverterChecked {
    public static final OptionalRecordConverter3 INSTANCE = new OptionalRecordConverter3();

    @Override
    public final long allocationSize(Object value) {
        if (value == null) {
            return 1L;
        }
        // 69 is 1 presence byte plus 4 float bytes, which leaves 64 bytes, or 16 per rectangle,
        // for the four rectangles that RectConverter2 writes.
        return 69L;
    }

    @Override
    public final RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return FfiConverterChecked.super.lowerIntoRustBuffer(value);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterChecked.super.liftFromRustBuffer(value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        RectFrame layout = (RectFrame) value;
        if (layout == null) {
            // Null becomes the single 0 byte that the 1-byte size case accounts for.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        Rect2 rect = layout.first;
        RectConverter2 converter = RectConverter2.INSTANCE;
        converter.writeRect(rect, buf);
        converter.writeRect(layout.second, buf);
        converter.writeRect(layout.third, buf);
        converter.writeRect(layout.fourth, buf);
        buf.putFloat(layout.factor);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        RectConverter2 converter = RectConverter2.INSTANCE;
        // The read order decides which slot each rectangle fills: the first one read goes to first
        // and the last to fourth, matching write.
        Rect2 normCrop = converter.read(buf);
        Rect2 normSam = converter.read(buf);
        Rect2 normVP = converter.read(buf);
        Rect2 normRep = converter.read(buf);
        float scale = buf.getFloat();
        RectFrame layout = new RectFrame();
        layout.first = normCrop;
        layout.second = normSam;
        layout.third = normVP;
        layout.fourth = normRep;
        layout.factor = scale;
        return layout;
    }
}
