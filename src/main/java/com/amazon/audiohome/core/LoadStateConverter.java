/*
 * Maps LoadState enum values to and from a fixed 4-byte integer on the native buffer, encoding
 * each constant as its ordinal plus one.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.LoadState;

public final class LoadStateConverter implements FfiConverterChecked {
    public static final LoadStateConverter INSTANCE = new LoadStateConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue value) {
        return (LoadState) FfiConverterChecked.super.liftChecked(value);
    }

    @Override
    public final long allocationSize(Object value) {
        ((LoadState) value).getClass();
        // Every constant takes exactly one int.
        return 4L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (LoadState) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        LoadState v = (LoadState) value;
        v.getClass();
        buf.putInt(v.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        LoadState state = null;
        try {
            // A wire value of 0, a negative value, or one past the last constant falls outside the
            // array. The error is reported, and state stays null.
            state = LoadState.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.runtimeError("invalid enum value, something is very wrong!!", e);
        }
        return state;
    }
}
