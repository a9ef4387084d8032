package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import unnamed.SkeletonData;

/**
 * A SkeletonData: the header and art rects, the lines list, the controls rect, then the buttons
 * list; rects as four floats, lists as a count and their rects, as VideoSkeleton's converter has them.
 */
public final class AudioSkeletonConverter implements FfiConverterChecked {
    public static final AudioSkeletonConverter INSTANCE = new AudioSkeletonConverter();

    @Override
    public final long allocationSize(Object value) {
        SkeletonData skeleton = (SkeletonData) value;
        RectListConverter2 rects = RectListConverter2.INSTANCE;
        // Three rects of four floats each.
        return rects.sizeOfRects(skeleton.lines) + rects.sizeOfRects(skeleton.buttons) + 48L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        SkeletonData skeleton = (SkeletonData) value;
        RectConverter2 rect = RectConverter2.INSTANCE;
        RectListConverter2 rects = RectListConverter2.INSTANCE;
        rect.writeRect(skeleton.header, buf);
        rect.writeRect(skeleton.art, buf);
        rects.writeRects(skeleton.lines, buf);
        rect.writeRect(skeleton.controls, buf);
        rects.writeRects(skeleton.buttons, buf);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        RectListConverter2 rects = RectListConverter2.INSTANCE;
        SkeletonData skeleton = new SkeletonData();
        skeleton.header = RectConverter2.INSTANCE.read(buf);
        skeleton.art = RectConverter2.INSTANCE.read(buf);
        skeleton.lines = new ArrayList(rects.read(buf));
        skeleton.controls = RectConverter2.INSTANCE.read(buf);
        skeleton.buttons = new ArrayList(rects.read(buf));
        return skeleton;
    }
}
