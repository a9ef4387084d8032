package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.RouteOptions;

/**
 * RouteOptions crosses as its fields, of which it has none: zero bytes each way.
 */
public final class FfiConverterRouteOptions implements FfiConverterChecked {
    public static final FfiConverterRouteOptions INSTANCE = new FfiConverterRouteOptions();

    @Override
    public final long allocationSize(Object obj) {
        ((RouteOptions) obj).getClass();
        return 0L;
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        ((RouteOptions) obj).getClass();
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        return new RouteOptions();
    }
}
