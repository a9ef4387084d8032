/*
 * Converts a nullable BiActionType. Null is written as one 0 byte. A value is written as a 1 byte
 * followed by its ordinal plus one as a 4-byte int, which is why allocationSize answers 1 or 5.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.BiActionType;

public final class OptionalEnumConverter implements FfiConverterChecked {
    public static final OptionalEnumConverter INSTANCE = new OptionalEnumConverter();

    @Override
    public long allocationSize(Object obj) {
        if (((BiActionType) obj) == null) {
            return 1L;
        }
        return 5L;
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((BiActionType) obj);
    }

    @Override
    public Object lift(RustBuffer.ByValue byValue) {
        return (BiActionType) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        BiActionType enumKind = (BiActionType) obj;
        if (enumKind == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            byteBuffer.putInt(enumKind.ordinal() + 1);
        }
    }

    @Override
    public Object read(ByteBuffer byteBuffer) {
        if (byteBuffer.get() == 0) {
            return null;
        }
        try {
            // Any nonzero flag means present. Wire value 1 is the first constant, while 0,
            // negatives or values past the last constant are reported and read as null.
            return BiActionType.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.reportWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
