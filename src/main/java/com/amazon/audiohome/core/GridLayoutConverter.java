package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.GridLayout;

/**
 * GridLayout as its width and height, two 4-byte floats.
 */
public final class GridLayoutConverter implements FfiConverterChecked {
    public static final GridLayoutConverter INSTANCE = new GridLayoutConverter();

    @Override
    public final long allocationSize(Object obj) {
        GridLayout value = (GridLayout) obj;
        return 8L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        return new GridLayout(buf.getFloat(), buf.getFloat());
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        GridLayout value = (GridLayout) obj;
        buf.putFloat(value.width);
        buf.putFloat(value.height);
    }
}
