package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.BlockingConfig;

/**
 * BlockingConfig carries no field that its callers read, so it travels as an empty record.
 */
public final class BlockingConfigConverter implements FfiConverterChecked {
    public static final BlockingConfigConverter INSTANCE = new BlockingConfigConverter();

    @Override
    public final long allocationSize(Object obj) {
        return 0L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        return new BlockingConfig();
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        obj.getClass();
    }
}
