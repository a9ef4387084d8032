/*
 * Serialises an XrayLayout as four RectConverter2 rects. write and read both visit content,
 * caption, image and title in that order, so changing the order in one method alone swaps the
 * rects on decode.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.XrayLayout;

/**
 * An XrayLayout as four rects (content, caption, image, title), each four 4-byte floats.
 */
public final class XrayLayoutConverter implements FfiConverterChecked {
    public static final XrayLayoutConverter INSTANCE = new XrayLayoutConverter();

    @Override
    public final long allocationSize(Object obj) {
        ((XrayLayout) obj).getClass();
        // 64 is four rects of 16 bytes each (four 4-byte floats); the getClass call above throws
        // on a null layout.
        return 64L;
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        XrayLayout layout = (XrayLayout) obj;
        RectConverter2 rectConverter2 = RectConverter2.INSTANCE;
        rectConverter2.writeRect(layout.content, byteBuffer);
        rectConverter2.writeRect(layout.caption, byteBuffer);
        rectConverter2.writeRect(layout.image, byteBuffer);
        rectConverter2.writeRect(layout.title, byteBuffer);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        RectConverter2 rectConverter2 = RectConverter2.INSTANCE;
        // The fields are filled one by one on a fresh layout, each read moving the buffer past one
        // rect.
        XrayLayout layout = new XrayLayout();
        layout.content = rectConverter2.read(byteBuffer);
        layout.caption = rectConverter2.read(byteBuffer);
        layout.image = rectConverter2.read(byteBuffer);
        layout.title = rectConverter2.read(byteBuffer);
        return layout;
    }
}
