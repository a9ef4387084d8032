/*
 * Converts an optional Rect2 to and from bytes. Null is a 0 byte; a present value is a 1 byte
 * followed by left, top, right and bottom as four-byte floats. allocationSize gives 1 or 17 to
 * match what write emits, and read pulls the floats back in the same order.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Rect2;

public final class OptionalRecordConverter6 implements FfiConverterChecked {
    public static final OptionalRecordConverter6 INSTANCE = new OptionalRecordConverter6();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (Rect2) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object value) {
        // One presence byte, plus four floats when present.
        if ((Rect2) value == null) {
            return 1L;
        }
        // 17 is 1 presence byte plus 4 floats times 4 bytes each.
        return 17L;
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
        Rect2 rect = (Rect2) value;
        if (rect == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        buf.putFloat(rect.left);
        buf.putFloat(rect.top);
        buf.putFloat(rect.right);
        buf.putFloat(rect.bottom);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        // Java evaluates constructor arguments left to right, so the four reads fill left, top,
        // right and bottom in the order write put them.
        return new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
    }
}
