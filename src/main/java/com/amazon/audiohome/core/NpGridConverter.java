package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.NpGrid;

/**
 * NpGrid carries no field that its callers read, so it travels as an empty record.
 */
public final class NpGridConverter implements FfiConverterChecked {
    public static final NpGridConverter INSTANCE = new NpGridConverter();

    @Override
    public final long allocationSize(Object obj) {
        NpGrid value = (NpGrid) obj;
        return 0L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        return new NpGrid();
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        NpGrid value = (NpGrid) obj;
        value.getClass();
    }
}
