/*
 * Converts a nullable Boolean to and from a two-part byte layout. A presence byte comes first, 0
 * for null and 1 otherwise, and a single value byte follows only when the value is present.
 * Lifting and lowering use the interface defaults and only cast the result.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

public final class BooleanConverter implements FfiConverterChecked {
    public static final BooleanConverter INSTANCE = new BooleanConverter();

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (Boolean) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        // The size matches what write emits: 1 byte for null, or 2 bytes (presence plus value)
        // otherwise.
        if (((Boolean) obj) == null) {
            return 1;
        }
        return 2;
    }

    @Override
    public final RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return FfiConverterChecked.super.lowerIntoRustBuffer((Boolean) obj);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (Boolean) FfiConverterChecked.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        Boolean bool = (Boolean) obj;
        if (bool == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        byteBuffer.put(bool.booleanValue() ? (byte) 1 : 0);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        if (byteBuffer.get() == 0) {
            return null;
        }
        // The presence byte has already been consumed by the get above, and any non-zero value
        // byte reads as true.
        return Boolean.valueOf(byteBuffer.get() != 0);
    }
}
