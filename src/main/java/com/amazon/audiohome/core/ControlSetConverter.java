/*
 * Writes the controls' count, then each control through PlayerControlConverter. read rebuilds the
 * list with the same converter and wraps it in a new ControlSet.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import unnamed.ControlSet;

/** A ControlSet as a sequence of PlayerControl (i32 count, then each as PlayerControlConverter). */
public final class ControlSetConverter implements FfiConverterChecked {
    public static final ControlSetConverter INSTANCE = new ControlSetConverter();

    @Override
    public final long allocationSize(Object value) {
        // The size is 4 for the count plus 4 per control, so three controls give 4 + 12 = 16
        // bytes.
        return 4L + 4L * ((ControlSet) value).controls.size();
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        ArrayList controls = ((ControlSet) value).controls;
        buf.putInt(controls.size());
        for (Object control : controls) {
            PlayerControlConverter.INSTANCE.write(control, buf);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList controls = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            controls.add(PlayerControlConverter.INSTANCE.read(buf));
        }
        return new ControlSet(controls);
    }
}
