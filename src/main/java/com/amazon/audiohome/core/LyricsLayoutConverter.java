/*
 * Converts LyricsLayout as a fixed-size block. RectConverter2 handles each of the three rects, and
 * the two paddings follow as raw floats. write and read must visit the fields in the same order,
 * since nothing in the bytes marks which rect is which.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.LyricsLayout;

/**
 * A LyricsLayout as three rects (viewport, fade top, fade bottom) of four 4-byte floats, then the
 * top and bottom padding as 4-byte floats.
 */
public final class LyricsLayoutConverter implements FfiConverterChecked {
    public static final LyricsLayoutConverter INSTANCE = new LyricsLayoutConverter();

    @Override
    public final long allocationSize(Object obj) {
        ((LyricsLayout) obj).getClass();
        // 56 = 3 rects × 16 bytes + 2 paddings × 4 bytes. The getClass call above makes a null
        // layout throw NullPointerException.
        return 56L;
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        LyricsLayout layout = (LyricsLayout) obj;
        RectConverter2 rectConverter2 = RectConverter2.INSTANCE;
        rectConverter2.writeRect(layout.viewport, byteBuffer);
        rectConverter2.writeRect(layout.fadeTop, byteBuffer);
        rectConverter2.writeRect(layout.fadeBottom, byteBuffer);
        byteBuffer.putFloat(layout.topPadding);
        byteBuffer.putFloat(layout.bottomPadding);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        RectConverter2 rectConverter2 = RectConverter2.INSTANCE;
        LyricsLayout layout = new LyricsLayout();
        // The read order mirrors write: viewport, fadeTop, fadeBottom, then the two paddings.
        layout.viewport = rectConverter2.read(byteBuffer);
        layout.fadeTop = rectConverter2.read(byteBuffer);
        layout.fadeBottom = rectConverter2.read(byteBuffer);
        layout.topPadding = byteBuffer.getFloat();
        layout.bottomPadding = byteBuffer.getFloat();
        return layout;
    }
}
