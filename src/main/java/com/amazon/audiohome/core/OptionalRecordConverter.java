/*
 * Converts a nullable HttpError. Null is one 0 byte. A value is a 1 byte followed by
 * ErrorConverter2's own encoding, so the size is that encoding's size plus one.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.HttpError;

public final class OptionalRecordConverter implements FfiConverterChecked {
    public static final OptionalRecordConverter INSTANCE = new OptionalRecordConverter();

    @Override
    public long allocationSize(Object obj) {
        HttpError errorRecord = (HttpError) obj;
        if (errorRecord == null) {
            return 1L;
        }
        // The extra 1 counts the presence flag written before the error.
        return 1 + ErrorConverter2.INSTANCE.allocationSizeOf(errorRecord);
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((HttpError) obj);
    }

    @Override
    public Object lift(RustBuffer.ByValue byValue) {
        return (HttpError) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        HttpError errorRecord = (HttpError) obj;
        if (errorRecord == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            ErrorConverter2.INSTANCE.writeError(errorRecord, byteBuffer);
        }
    }

    @Override
    public Object read(ByteBuffer byteBuffer) {
        // Any nonzero flag byte is taken as present and hands the rest to ErrorConverter2.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return ErrorConverter2.INSTANCE.read(byteBuffer);
    }
}
