/*
 * Converts a TripleRect, three rectangles in first, second, third order, to and from buffers.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.Objects;

import unnamed.Rect2;
import unnamed.TripleRect;

public final class TripleRectConverter implements FfiConverterChecked {
    public final static TripleRectConverter INSTANCE = new TripleRectConverter();

    @Override
    public final Object lift(RustBuffer.ByValue buf) {
        return (TripleRect) FfiConverterChecked.super.lift(buf);
    }

    @Override
    public final long allocationSize(Object value) {
        // A null value throws here before any size is reported.
        Objects.requireNonNull((TripleRect) value);
        // 48 bytes: three rectangles of four 4-byte floats each.
        return 48L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue buf) {
        return (TripleRect) FfiConverterChecked.super.liftFromRustBuffer(buf);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        TripleRect tripleRect = (TripleRect) value;
        Objects.requireNonNull(tripleRect);

        // Writing goes through RectConverter2 while read parses floats inline, so both must keep
        // the same four-float order per rectangle.
        RectConverter2.INSTANCE.writeRect(tripleRect.first, buf);
        RectConverter2.INSTANCE.writeRect(tripleRect.second, buf);
        RectConverter2.INSTANCE.writeRect(tripleRect.third, buf);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so each Rect2 takes the next four
        // floats in stream order, 16 bytes per rectangle.
        Rect2 first = new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
        Rect2 second = new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
        Rect2 third = new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
        TripleRect tripleRect = new TripleRect();
        tripleRect.first = first;
        tripleRect.second = second;
        tripleRect.third = third;
        return tripleRect;
    }
}
