/*
 * Converts RouteResult across the FFI boundary as a bare variant tag. The route inside carries no
 * bytes, so write and read deal only with the tag, and allocationSize reports exactly those 4
 * bytes.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Assert;
import unnamed.Route;
import unnamed.RouteResult;
import unnamed.RouteResultFallback;
import unnamed.RouteResultPrimary;

/**
 * RouteResult as a 4-byte variant tag, 1 primary and 2 fallback, followed by the route (a record
 * with no fields: zero bytes).
 */
public final class FfiConverterRouteResult implements FfiConverterChecked {
    public static final FfiConverterRouteResult INSTANCE = new FfiConverterRouteResult();

    @Override
    public final long allocationSize(Object obj) {
        ((RouteResult) obj).getClass();
        return 4L;
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        // Any result that is not RouteResultPrimary, fallback included, is written as tag 2, and
        // nothing follows the tag.
        buffer.putInt(obj instanceof RouteResultPrimary ? 1 : 2);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int tag = buffer.getInt();
        if (tag == 1) {
            return new RouteResultPrimary(new Route());
        }
        if (tag == 2) {
            return new RouteResultFallback(new Route());
        }
        // Tags other than 1 or 2 go to Assert.throwIllegalState, and null is returned only if that
        // call returns.
        Assert.throwIllegalState("invalid enum value, something is very wrong!!");
        return null;
    }
}
