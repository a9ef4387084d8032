/*
 * Writes each placed control as the control itself through PlayerControlConverter, then its slot
 * tag and hidden byte. read reverses these steps for each item, after the count has sized the
 * list.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import unnamed.ControlsLayout;
import unnamed.PlacedControl;
import unnamed.PlayerControl;
import unnamed.SlotId;

/**
 * A ControlsLayout as a sequence of placed controls (i32 count), each the control
 * (PlayerControlConverter), its slot (SlotId, i32 index from 1) and the hidden flag (i8).
 */
public final class ControlsLayoutConverter implements FfiConverterChecked {
    public static final ControlsLayoutConverter INSTANCE = new ControlsLayoutConverter();

    @Override
    public final long allocationSize(Object value) {
        // Each item counts 9 bytes: 4 for the control, 4 for the slot tag and 1 for the hidden
        // flag. Two items therefore give 4 + 18 = 22.
        return 4L + 9L * ((ControlsLayout) value).items.size();
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        ArrayList items = ((ControlsLayout) value).items;
        buf.putInt(items.size());
        for (Object item : items) {
            PlacedControl placed = (PlacedControl) item;
            PlayerControlConverter.INSTANCE.write(placed.control, buf);
            buf.putInt(placed.slot.ordinal() + 1);
            buf.put((byte) (placed.hidden ? 1 : 0));
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList items = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            PlayerControl control = (PlayerControl) PlayerControlConverter.INSTANCE.read(buf);
            // Slot tags are one-based, so tag 1 is the first SlotId.
            SlotId slot = SlotId.values()[buf.getInt() - 1];
            items.add(new PlacedControl(control, slot, buf.get() != 0));
        }
        return new ControlsLayout(items);
    }
}
