/*
 * Encodes a ScanMode as a 4-byte integer holding its ordinal plus one, and maps such an integer
 * back to a constant, yielding null for out-of-range values.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.ScanMode;

public final class ScanModeConverter implements FfiConverterChecked {
    public static final ScanModeConverter INSTANCE = new ScanModeConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (ScanMode) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object value) {
        ((ScanMode) value).getClass();
        return 4L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((ScanMode) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (ScanMode) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        ScanMode mode = (ScanMode) value;
        // Because of the +1 shift, reordering ScanMode's constants changes what already-encoded
        // values decode to.
        buf.putInt(mode.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        try {
            // A stored 0 gives index -1, which throws and is caught here along with any value past
            // the last constant.
            return ScanMode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.report("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
