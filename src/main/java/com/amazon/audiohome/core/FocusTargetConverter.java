/*
 * Converts FocusTarget by handing its layout field to ValueEnumConverter for sizing, writing and
 * reading, so the record's bytes are exactly that enum's bytes.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import unnamed.DisplayLayout;
import unnamed.FocusTarget;

/**
 * FocusTarget travels as its one field, the DisplayLayout (a 4-byte, 1-based ordinal).
 */
public final class FocusTargetConverter implements FfiConverterChecked {
    public static final FocusTargetConverter INSTANCE = new FocusTargetConverter();

    @Override
    public final long allocationSize(Object obj) {
        return ValueEnumConverter.INSTANCE.allocationSize(((FocusTarget) obj).layout);
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        ValueEnumConverter.INSTANCE.write(((FocusTarget) obj).layout, buffer);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // The cast assumes that the value ValueEnumConverter reads at this position is a
        // DisplayLayout.
        return new FocusTarget((DisplayLayout) ValueEnumConverter.INSTANCE.read(buffer));
    }
}
