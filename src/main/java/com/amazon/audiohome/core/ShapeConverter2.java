/*
 * Serializes a PickerBands record as three rectangles (list, footer, button) of four floats each,
 * followed by the fadeH float, for a fixed 52-byte encoding. write hands each rectangle to
 * RectConverter2.writeRect, while read decodes all twelve floats inline. That writer and this
 * reader must therefore keep the same per-rectangle float order.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.PickerBands;
import unnamed.Rect2;

public final class ShapeConverter2 implements FfiConverterChecked {
    public static final ShapeConverter2 INSTANCE = new ShapeConverter2();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (PickerBands) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        ((PickerBands) obj).getClass();
        // The size is fixed: three rectangles of four 4-byte floats make 48 bytes, and fadeH adds
        // 4, giving 52 whatever the content.
        return 52L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((PickerBands) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (PickerBands) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        PickerBands pickerBands = (PickerBands) obj;
        pickerBands.getClass();
        RectConverter2 ffiConverterTypeRect2 = RectConverter2.INSTANCE;
        // The rectangles go in the order list, footer, button, which is the order read rebuilds
        // them in.
        ffiConverterTypeRect2.writeRect(pickerBands.list, byteBuffer);
        ffiConverterTypeRect2.writeRect(pickerBands.footer, byteBuffer);
        ffiConverterTypeRect2.writeRect(pickerBands.button, byteBuffer);
        byteBuffer.putFloat(pickerBands.fadeH);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        float f = byteBuffer.getFloat();
        float f2 = byteBuffer.getFloat();
        float f3 = byteBuffer.getFloat();
        float f4 = byteBuffer.getFloat();
        // The first four floats form list, the next four form footer and the next four form
        // button, mirroring write.
        Rect2 list = new Rect2(f, f2, f3, f4);
        float f5 = byteBuffer.getFloat();
        float f6 = byteBuffer.getFloat();
        float f7 = byteBuffer.getFloat();
        float f8 = byteBuffer.getFloat();
        Rect2 footer = new Rect2(f5, f6, f7, f8);
        float f9 = byteBuffer.getFloat();
        float f10 = byteBuffer.getFloat();
        float f11 = byteBuffer.getFloat();
        float f12 = byteBuffer.getFloat();
        Rect2 button = new Rect2(f9, f10, f11, f12);
        // fadeH is the last value on the wire.
        float fadeH = byteBuffer.getFloat();
        PickerBands pickerBands = new PickerBands();
        pickerBands.list = list;
        pickerBands.footer = footer;
        pickerBands.button = button;
        pickerBands.fadeH = fadeH;
        return pickerBands;
    }
}
