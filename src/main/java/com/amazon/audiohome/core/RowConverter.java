package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Row;

/**
 * Row carries no field that its callers read, so it travels as an empty record.
 */
public final class RowConverter implements FfiConverterChecked {
    public static final RowConverter INSTANCE = new RowConverter();

    @Override
    public final long allocationSize(Object obj) {
        Row value = (Row) obj;
        return 0L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        return new Row();
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        Row value = (Row) obj;
        value.getClass();
    }
}
