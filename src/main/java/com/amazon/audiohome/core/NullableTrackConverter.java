/*
 * The upsell is marked by one presence byte; when it is set, the outer rectangle's four floats in
 * left, top, right, bottom order come before the inner rectangle's. read, write and allocationSize
 * share this layout and take the grid's own bytes and size from NpGridConverter.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Rect2;
import unnamed.Upsell;
import unnamed.UpsellPage;
import unnamed.NpGrid;

/**
 * UpsellPage is the page's grid (NpGridConverter) followed by an optional upsell made of two rectangles.
 */
public final class NullableTrackConverter implements FfiConverterChecked {
    public static final NullableTrackConverter INSTANCE = new NullableTrackConverter();

    @Override
    public final Object read(ByteBuffer buf) {
        NpGrid page = (NpGrid) NpGridConverter.INSTANCE.read(buf);
        Upsell upsell = null;
        // Any nonzero flag byte counts as present, while write emits only 0 or 1.
        if (buf.get() != 0) {
            float left = buf.getFloat();
            float top = buf.getFloat();
            float right = buf.getFloat();
            float bottom = buf.getFloat();
            // Outer is read before inner; since both blocks are four floats, swapping them on one
            // side would silently swap the rectangles.
            Rect2 outer = new Rect2(left, top, right, bottom);

            float inner_left = buf.getFloat();
            float inner_top = buf.getFloat();
            float inner_right = buf.getFloat();
            float inner_bottom = buf.getFloat();

            Rect2 inner = new Rect2(inner_left, inner_top, inner_right, inner_bottom);
            upsell = new Upsell();
            upsell.outer = outer;
            upsell.inner = inner;
        }

        UpsellPage track = new UpsellPage();
        track.page = page;
        track.upsell = upsell;
        return track;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        UpsellPage track = (UpsellPage) value;
        track.getClass();
        NpGridConverter.INSTANCE.write(track.page, buf);
        Upsell upsell = track.upsell;
        // A null upsell is a single 0 byte with no floats, matching read's flag check.
        if (upsell == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            Rect2 outer = upsell.outer;
            buf.putFloat(outer.left);
            buf.putFloat(outer.top);
            buf.putFloat(outer.right);
            buf.putFloat(outer.bottom);

            Rect2 inner = upsell.inner;
            buf.putFloat(inner.left);
            buf.putFloat(inner.top);
            buf.putFloat(inner.right);
            buf.putFloat(inner.bottom);
        }
    }

    @Override
    public final long allocationSize(Object o) {
        UpsellPage value = (UpsellPage) o;
        value.getClass();
        long upsellSize;
        if (value.upsell == null) {
            upsellSize = 1L;
        } else {
            // 33 is the flag byte plus eight 4-byte floats (1 + 8*4); a null upsell costs only its
            // 1 flag byte.
            upsellSize = 33L;
        }
        return NpGridConverter.INSTANCE.allocationSize(value.page) + upsellSize;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (UpsellPage) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (UpsellPage) FfiConverterChecked.super.liftChecked(byValue);
    }
}
