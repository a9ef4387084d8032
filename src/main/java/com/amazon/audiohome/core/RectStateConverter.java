/*
 * Serialises LiveRow as a fixed 52-byte record: the track rectangle, then the badge's first and
 * second rectangles, then the badge spacing float. Each rectangle is four floats in left, top,
 * right, bottom order. read rebuilds both the LiveRow and its nested BadgeLayout, and its field
 * order must match write exactly.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.BadgeLayout;
import unnamed.LiveRow;
import unnamed.Rect2;

public final class RectStateConverter implements FfiConverterChecked {
    public static final RectStateConverter INSTANCE = new RectStateConverter();

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (LiveRow) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        ((LiveRow) obj).getClass();
        // Three rectangles of 4 floats × 4 bytes, plus one spacing float, gives 3 × 16 + 4 = 52.
        return 52;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (LiveRow) FfiConverterChecked.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        LiveRow liveRow = (LiveRow) obj;
        liveRow.getClass();
        // track, badge and both badge rectangles must be non-null before writing, since each one
        // is dereferenced directly.
        Rect2 rect = liveRow.track;
        byteBuffer.putFloat(rect.left);
        byteBuffer.putFloat(rect.top);
        byteBuffer.putFloat(rect.right);
        byteBuffer.putFloat(rect.bottom);
        BadgeLayout badgeLayout = liveRow.badge;
        Rect2 rect2 = badgeLayout.first;
        byteBuffer.putFloat(rect2.left);
        byteBuffer.putFloat(rect2.top);
        byteBuffer.putFloat(rect2.right);
        byteBuffer.putFloat(rect2.bottom);
        Rect2 rect3 = badgeLayout.second;
        byteBuffer.putFloat(rect3.left);
        byteBuffer.putFloat(rect3.top);
        byteBuffer.putFloat(rect3.right);
        byteBuffer.putFloat(rect3.bottom);
        byteBuffer.putFloat(badgeLayout.spacing);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // The getFloat calls run left to right, so each group of four takes the floats in the
        // order write emitted them (left, top, right, bottom) as the Rect2 constructor arguments.
        Rect2 track = new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
        Rect2 first = new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
        Rect2 second = new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
        // Spacing is the final float, read after all three rectangles, as it was written.
        float spacing = byteBuffer.getFloat();
        BadgeLayout badge = new BadgeLayout();
        badge.first = first;
        badge.second = second;
        badge.spacing = spacing;
        LiveRow row = new LiveRow();
        row.track = track;
        row.badge = badge;
        return row;
    }
}
