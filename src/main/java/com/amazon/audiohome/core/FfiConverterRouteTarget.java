package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.RouteTarget;

/**
 * RouteTarget crosses as its fields, of which it has none: zero bytes each way.
 */
public final class FfiConverterRouteTarget implements FfiConverterChecked {
    public static final FfiConverterRouteTarget INSTANCE = new FfiConverterRouteTarget();

    @Override
    public final long allocationSize(Object obj) {
        ((RouteTarget) obj).getClass();
        return 0L;
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        ((RouteTarget) obj).getClass();
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        return new RouteTarget();
    }
}
