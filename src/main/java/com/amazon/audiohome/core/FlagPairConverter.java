/*
 * Encodes a FlagPair as two bytes, first then second, with 1 for true and 0 for false, and reads
 * them back in the same order.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.FlagPair;

public final class FlagPairConverter implements FfiConverterChecked {
    public static final FlagPairConverter INSTANCE = new FlagPairConverter();

    @Override
    public final long allocationSize(Object obj) {
        ((FlagPair) obj).getClass();
        return 2L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        // The cast rejects any argument that is not a FlagPair before the default lowering runs.
        return FfiConverterChecked.super.lower((FlagPair) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (FlagPair) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        FlagPair flagPair = (FlagPair) obj;
        flagPair.getClass();
        byteBuffer.put(flagPair.first ? (byte) 1 : (byte) 0);
        byteBuffer.put(flagPair.second ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // Java evaluates arguments left to right, so the first byte becomes first, and any nonzero
        // byte means true.
        return new FlagPair(byteBuffer.get() != 0, byteBuffer.get() != 0);
    }
}
