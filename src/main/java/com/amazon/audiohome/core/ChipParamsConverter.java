package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.ChipParams;

/**
 * ChipParams on the wire: the four flags as bytes, the width as an optional float (FloatConverter),
 * then the length.
 */
public final class ChipParamsConverter implements FfiConverterChecked {
    public static final ChipParamsConverter INSTANCE = new ChipParamsConverter();

    @Override
    public final long allocationSize(Object value) {
        return 4L + FloatConverter.INSTANCE.allocationSize(((ChipParams) value).width) + 4L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((ChipParams) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (ChipParams) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        ChipParams params = (ChipParams) value;
        buf.put((byte) (params.flag0 ? 1 : 0));
        buf.put((byte) (params.flag1 ? 1 : 0));
        buf.put((byte) (params.flag2 ? 1 : 0));
        buf.put((byte) (params.flag3 ? 1 : 0));
        FloatConverter.INSTANCE.write(params.width, buf);
        buf.putFloat(params.length);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        boolean flag0 = buf.get() != 0;
        boolean flag1 = buf.get() != 0;
        boolean flag2 = buf.get() != 0;
        boolean flag3 = buf.get() != 0;
        Float width = (Float) FloatConverter.INSTANCE.read(buf);
        return new ChipParams(flag0, flag1, flag2, flag3, width, buf.getFloat());
    }
}
