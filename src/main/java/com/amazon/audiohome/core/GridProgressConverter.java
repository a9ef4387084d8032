package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.GridProgress;

/**
 * GridProgress (np_grid_progress) carries no field that its callers read, so it travels as an empty record.
 */
public final class GridProgressConverter implements FfiConverterChecked {
    public static final GridProgressConverter INSTANCE = new GridProgressConverter();

    @Override
    public final long allocationSize(Object obj) {
        GridProgress value = (GridProgress) obj;
        return 0L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        return new GridProgress();
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        GridProgress value = (GridProgress) obj;
        value.getClass();
    }
}
