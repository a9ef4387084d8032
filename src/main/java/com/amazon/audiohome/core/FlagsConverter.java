/*
 * Encodes a record of five booleans as five bytes, one per flag, 1 for true and 0 for false, in
 * the order flag1 to flag5.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.FlagsRecord;

public final class FlagsConverter implements FfiConverterChecked {
    public static final FlagsConverter INSTANCE = new FlagsConverter();

    @Override
    public final long allocationSize(Object obj) {
        FlagsRecord value = (FlagsRecord) obj;
        value.getClass();
        // Fixed at 5, one byte per flag, whatever the flag values are.
        long size = 5;
        return size;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((FlagsRecord) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue buffer) {
        return (FlagsRecord) FfiConverterChecked.super.lift(buffer);
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        FlagsRecord value = (FlagsRecord) obj;
        value.getClass();
        buffer.put(value.flag1 ? (byte) 1 : (byte) 0);
        buffer.put(value.flag2 ? (byte) 1 : (byte) 0);
        buffer.put(value.flag3 ? (byte) 1 : (byte) 0);
        buffer.put(value.flag4 ? (byte) 1 : (byte) 0);
        buffer.put(value.flag5 ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // Any nonzero byte reads as true; Java evaluates the arguments left to right, so the bytes
        // map to flag1 through flag5 in the order write put them.
        return new FlagsRecord(buffer.get() != 0, buffer.get() != 0, buffer.get() != 0, buffer.get() != 0, buffer.get() != 0);
    }
}
