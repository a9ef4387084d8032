package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.RouteContext;

/**
 * RouteContext crosses as its fields, of which it has none: zero bytes each way.
 */
public final class FfiConverterRouteContext implements FfiConverterChecked {
    public static final FfiConverterRouteContext INSTANCE = new FfiConverterRouteContext();

    @Override
    public final long allocationSize(Object obj) {
        ((RouteContext) obj).getClass();
        return 0L;
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        ((RouteContext) obj).getClass();
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        return new RouteContext();
    }
}
