/*
 * Converts a nullable unnamed.Item, with DetailedRecordConverter2 computing, writing and reading
 * the record after the tag byte.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

/**
 * One tag byte, 0 for null, or 1 followed by the record. allocationSize adds that byte, so a null
 * costs exactly 1.
 */
public final class OptionalItemConverter implements FfiConverterChecked {
    public static final OptionalItemConverter INSTANCE = new OptionalItemConverter();

    @Override
    public final long allocationSize(Object value) {
        unnamed.Item v = (unnamed.Item) value;
        // A present item costs the record's computeSize plus the tag byte, so a record of 20 bytes
        // costs 21.
        return (v == null ? 0L : DetailedRecordConverter2.INSTANCE.computeSize(v)) + 1;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        // This delegates to the interface default after casting, so a non-Item value fails here
        // with ClassCastException.
        return FfiConverterChecked.super.lower((unnamed.Item) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (unnamed.Item) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        unnamed.Item v = (unnamed.Item) value;
        if (v == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        DetailedRecordConverter2.INSTANCE.writeRecord(v, buf);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Any nonzero tag reads as present, and the record is then read by
        // DetailedRecordConverter2.
        if (buf.get() == 0) {
            return null;
        }
        return DetailedRecordConverter2.INSTANCE.read(buf);
    }
}
