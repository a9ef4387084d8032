/*
 * Converts a nullable MiniPlayerView by writing a one-byte presence flag and, when present, the
 * record through ComplexRecordConverter.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.MiniPlayerView;

public final class OptionalRecordConverter4 implements FfiConverterChecked {
    public static final OptionalRecordConverter4 instance = new OptionalRecordConverter4();

    @Override
    public final Object liftChecked(RustBuffer.ByValue value) {
        return (MiniPlayerView) FfiConverterChecked.super.liftChecked(value);
    }

    @Override
    public final long allocationSize(Object value) {
        MiniPlayerView view = (MiniPlayerView) value;
        // A null view costs only the flag byte; otherwise the flag byte is added to the record's
        // own size.
        if (view == null) {
            return 1;
        }
        return 1 + ComplexRecordConverter.INSTANCE.computeSize(view);
    }

    @Override
    public final Object lift(RustBuffer.ByValue bufferValue) {
        return (MiniPlayerView) FfiConverterChecked.super.lift(bufferValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        MiniPlayerView view = (MiniPlayerView) obj;
        if (view == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            ComplexRecordConverter.INSTANCE.writeRecord(view, buf);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Only a 0 flag means null; any other byte is taken as present and the record is read
        // next.
        if (buf.get() == ((byte) 0)) {
            return null;
        }

        return ComplexRecordConverter.INSTANCE.read(buf);
    }
}
