/*
 * Converts a SlotBox to and from bytes. The layout is two Rect2 values (drawn, then target), each
 * as four floats in left, top, right, bottom order, followed by a flag byte. When the optional
 * MemberBox is present, its own drawn and target rects follow in the same layout. write hands the
 * work to writeSlotBox, and read rebuilds the objects in that same order.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.MemberBox;
import unnamed.Rect2;
import unnamed.SlotBox;

public final class RectConverter implements FfiConverterChecked {
    public static final RectConverter INSTANCE = new RectConverter();

    @Override
    public final long allocationSize(Object value) {
        // The 32 bytes are eight 4-byte floats. An absent member adds 1 flag byte; a present one
        // adds the flag plus 32 more bytes, for 65 in total.
        SlotBox value2 = (SlotBox) value;
        value2.getClass();
        // Two rects of four floats, then a flag and optionally two more rects
        return 32L + (value2.right == null ? 1L : 33L);
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        writeSlotBox((SlotBox) value, buffer);
    }

    @Override
    public final SlotBox read(ByteBuffer buffer) {
        // Arguments are evaluated left to right, so the four getFloat calls follow write's left,
        // top, right, bottom order. Rect2's constructor must accept them in that order.
        Rect2 drawn = new Rect2(buffer.getFloat(), buffer.getFloat(), buffer.getFloat(), buffer.getFloat());
        Rect2 target = new Rect2(buffer.getFloat(), buffer.getFloat(), buffer.getFloat(), buffer.getFloat());
        MemberBox right = null;
        // Any non-zero flag is read as "member present", and its two rects follow.
        if (buffer.get() != 0) {
            right = new MemberBox();
            right.drawn = new Rect2(buffer.getFloat(), buffer.getFloat(), buffer.getFloat(), buffer.getFloat());
            right.target = new Rect2(buffer.getFloat(), buffer.getFloat(), buffer.getFloat(), buffer.getFloat());
        }
        SlotBox slotBox = new SlotBox();
        slotBox.drawn = drawn;
        slotBox.target = target;
        slotBox.right = right;
        return slotBox;
    }

    /**
     * Does the actual encoding for write. drawn and target are dereferenced with no null check, so
     * both must be set.
     */
    public final void writeSlotBox(SlotBox slotBox, ByteBuffer buffer) {
        slotBox.getClass();
        buffer.putFloat(slotBox.drawn.left);
        buffer.putFloat(slotBox.drawn.top);
        buffer.putFloat(slotBox.drawn.right);
        buffer.putFloat(slotBox.drawn.bottom);
        buffer.putFloat(slotBox.target.left);
        buffer.putFloat(slotBox.target.top);
        buffer.putFloat(slotBox.target.right);
        buffer.putFloat(slotBox.target.bottom);

        MemberBox memberBox = slotBox.right;
        // A missing member is written as flag 0 and nothing else.
        if (memberBox == null) {
            buffer.put((byte) 0);
            return;
        }
        buffer.put((byte) 1);
        buffer.putFloat(memberBox.drawn.left);
        buffer.putFloat(memberBox.drawn.top);
        buffer.putFloat(memberBox.drawn.right);
        buffer.putFloat(memberBox.drawn.bottom);
        buffer.putFloat(memberBox.target.left);
        buffer.putFloat(memberBox.target.top);
        buffer.putFloat(memberBox.target.right);
        buffer.putFloat(memberBox.target.bottom);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        // The cast narrows the default lift's result to the SlotBox that read builds.
        return (SlotBox) FfiConverterChecked.super.lift(byValue);
    }
}
