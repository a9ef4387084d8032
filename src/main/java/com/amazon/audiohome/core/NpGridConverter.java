/*
 * Converts NpGrid as a fixed block of rects plus an optional captions box. write lists the rects
 * in an array so they go out in one order, and read assigns them in that same order.
 * allocationSize adds the captions' size only when captions is present.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.NpGrid;
import unnamed.Rect2;

/**
 * NpGrid travels as its eight area rects (title, art, controls, primary, track, trailing, alarms,
 * header; each RectConverter2), then the captions box when there is one (a flag byte, then BoundsConverter).
 */
public final class NpGridConverter implements FfiConverterChecked {
    public static final NpGridConverter INSTANCE = new NpGridConverter();

    @Override
    public final long allocationSize(Object obj) {
        NpGrid value = (NpGrid) obj;
        // 8 rects × 16 bytes = 128, plus 1 flag byte, so a grid with no captions takes 129.
        return 8 * 16L + 1L + (value.captions != null ? BoundsConverter.INSTANCE.allocationSize(value.captions) : 0L);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        NpGrid value = new NpGrid();
        RectConverter2 rects = RectConverter2.INSTANCE;
        // These eight reads must stay in the array order that write uses, from title through
        // header.
        value.titleRect = rects.read(buf);
        value.artRect = rects.read(buf);
        value.controlsRect = rects.read(buf);
        value.primaryRect = rects.read(buf);
        value.trackRect = rects.read(buf);
        value.trailingRect = rects.read(buf);
        value.alarmsRect = rects.read(buf);
        value.headerRect = rects.read(buf);
        // Any nonzero flag reads the captions with BoundsConverter.
        value.captions = buf.get() == 0 ? null : BoundsConverter.INSTANCE.read(buf);
        return value;
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        NpGrid value = (NpGrid) obj;
        RectConverter2 rects = RectConverter2.INSTANCE;
        // This array order is the wire order, so inserting or reordering entries needs the same
        // change in read.
        for (Rect2 rect : new Rect2[] {value.titleRect, value.artRect, value.controlsRect, value.primaryRect,
                value.trackRect, value.trailingRect, value.alarmsRect, value.headerRect}) {
            rects.writeRect(rect, buf);
        }
        if (value.captions == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            BoundsConverter.INSTANCE.write(value.captions, buf);
        }
    }
}
