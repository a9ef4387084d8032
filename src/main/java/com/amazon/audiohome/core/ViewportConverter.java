/*
 * Converts a MoreRow to and from six consecutive floats: the four edges of its glyph rectangle
 * followed by labelX and endX.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.MoreRow;
import unnamed.Rect2;

public final class ViewportConverter implements FfiConverterChecked {
    public static final ViewportConverter instance = new ViewportConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue value) {
        return (MoreRow) FfiConverterChecked.super.liftChecked(value);
    }

    @Override
    public final long allocationSize(Object value) {
        MoreRow moreRow = (MoreRow) value;
        moreRow.getClass();
        // Six 4-byte floats give a fixed 24 bytes, whatever the values.
        return 24;
    }

    @Override
    public final Object lift(RustBuffer.ByValue bufferValue) {
        return (MoreRow) FfiConverterChecked.super.lift(bufferValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        MoreRow value = (MoreRow) obj;
        value.getClass();
        // The edges go out as left, top, right, bottom, the argument order read passes to the
        // Rect2 constructor.
        buf.putFloat(value.glyph.left);
        buf.putFloat(value.glyph.top);
        buf.putFloat(value.glyph.right);
        buf.putFloat(value.glyph.bottom);
        buf.putFloat(value.labelX);
        buf.putFloat(value.endX);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        float left = buf.getFloat();
        float top = buf.getFloat();
        float right = buf.getFloat();
        float bottom = buf.getFloat();
        // The glyph rectangle is rebuilt before the two trailing floats are read, so the field
        // order must match write exactly.
        Rect2 glyph = new Rect2(left, top, right, bottom);
        float labelX = buf.getFloat();
        float endX = buf.getFloat();
        MoreRow moreRow = new MoreRow();
        moreRow.glyph = glyph;
        moreRow.labelX = labelX;
        moreRow.endX = endX;
        return moreRow;
    }
}
