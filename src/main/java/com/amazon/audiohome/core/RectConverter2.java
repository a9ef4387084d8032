/*
 * Encodes a Rect2 as four 32-bit floats in left, top, right, bottom order, 16 bytes in all with no
 * prefix; write delegates to writeRect.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Rect2;

public final class RectConverter2 implements FfiConverterChecked {
    public static final RectConverter2 INSTANCE = new RectConverter2();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (Rect2) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object value) {
        ((Rect2) value).getClass();
        // Four floats at 4 bytes each gives 4 × 4 = 16.
        return 16L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((Rect2) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (Rect2) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        writeRect((Rect2) value, buf);
    }

    @Override
    public final Rect2 read(ByteBuffer buf) {
        buf.getClass();
        // Java evaluates constructor arguments left to right, so the four reads reach the
        // constructor's parameters in buffer order.
        return new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
    }

    public final void writeRect(Rect2 rect2, ByteBuffer byteBuffer) {
        // These getClass calls throw NullPointerException on a null rect or buffer before any byte
        // is written.
        rect2.getClass();
        byteBuffer.getClass();
        byteBuffer.putFloat(rect2.left);
        byteBuffer.putFloat(rect2.top);
        byteBuffer.putFloat(rect2.right);
        byteBuffer.putFloat(rect2.bottom);
    }
}
