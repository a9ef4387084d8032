package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.CaptionsView;

/**
 * CaptionsView carries no field that its callers read, so it travels as an empty record.
 */
public final class CaptionsViewConverter implements FfiConverterChecked {
    public static final CaptionsViewConverter INSTANCE = new CaptionsViewConverter();

    @Override
    public final long allocationSize(Object obj) {
        CaptionsView value = (CaptionsView) obj;
        return 0L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        return new CaptionsView();
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        CaptionsView value = (CaptionsView) obj;
        value.getClass();
    }
}
