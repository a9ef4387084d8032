package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Upsell;

/**
 * An upsell layout (np_upsell_mirrored): the scrim (outer) and panel (inner) rectangles, each as
 * left, top, right and bottom floats, as UpsellPage carries them after its tag byte.
 */
public final class UpsellLayoutConverter implements FfiConverterChecked {
    public static final UpsellLayoutConverter INSTANCE = new UpsellLayoutConverter();

    @Override
    public final long allocationSize(Object value) {
        ((Upsell) value).getClass();
        return 32L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((Upsell) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (Upsell) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        Upsell upsell = (Upsell) value;
        RectConverter2.INSTANCE.writeRect(upsell.outer, buf);
        RectConverter2.INSTANCE.writeRect(upsell.inner, buf);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        Upsell upsell = new Upsell();
        upsell.outer = RectConverter2.INSTANCE.read(buf);
        upsell.inner = RectConverter2.INSTANCE.read(buf);
        return upsell;
    }
}
