/*
 * Wraps RecordConverter3 to carry an optional RecordData: a 0 byte stands for null, while a 1 byte
 * is followed by the record as RecordConverter3 writes it. Size, write and read all follow this
 * marker-then-payload layout.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.RecordData;

// converter for an optional record
public final class NullableRecordConverter5 implements FfiConverterChecked {
    public static final NullableRecordConverter5 INSTANCE = new NullableRecordConverter5();

    
    // Add space for a byte identifying whether the item is empty
    @Override
    public long allocationSize(Object value) {
        RecordData it = (RecordData) value;
        if (it == null) {
            return 1L;
        } else {
            // The record's own size comes from RecordConverter3, and the marker adds one byte.
            long sum = RecordConverter3.INSTANCE.computeSize(it);
            return sum + (long) 1;
        }
    }
    
    @Override
    public RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((RecordData) value);
    }
    
    @Override
    public Object lift(RustBuffer.ByValue buf) {
        return (RecordData) FfiConverterChecked.super.lift(buf);
    }
    
    @Override
    public void write(Object value, ByteBuffer bb) {
        RecordData it = (RecordData) value;
        if (it == null) {
            bb.put((byte) 0);
        } else {
            bb.put((byte) 1);
            RecordConverter3.INSTANCE.writeRecord(it, bb);
        }
    }
    
    @Override
    public Object read(ByteBuffer buf) {
        // Any nonzero marker is taken as present, and the remaining bytes are decoded by
        // RecordConverter3.
        if (buf.get() == (byte) 0) {
            return null;
        } else {
            return RecordConverter3.INSTANCE.read(buf);
        }
    }
}
