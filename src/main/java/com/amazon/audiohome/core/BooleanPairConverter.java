/*
 * Converts a GridChrome to and from two bytes, bandFilled first and docked second, each written as
 * 1 for true and 0 for false. read consumes the same two bytes in that order and builds a fresh
 * GridChrome.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.GridChrome;

public final class BooleanPairConverter implements FfiConverterChecked {
    public static final BooleanPairConverter INSTANCE = new BooleanPairConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (GridChrome) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        ((GridChrome) obj).getClass();
        return 2L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (GridChrome) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        GridChrome gridChrome = (GridChrome) obj;
        gridChrome.getClass();
        byteBuffer.put(gridChrome.bandFilled ? (byte) 1 : (byte) 0);
        byteBuffer.put(gridChrome.docked ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // Any nonzero byte reads as true, not only 1.
        boolean bandFilled = byteBuffer.get() != 0;
        boolean docked = byteBuffer.get() != 0;
        GridChrome gridChrome = new GridChrome();
        gridChrome.bandFilled = bandFilled;
        gridChrome.docked = docked;
        return gridChrome;
    }
}
