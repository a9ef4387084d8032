/*
 * Adds a presence tag in front of SpeedEventConverter's layout. All three methods hand the present
 * case to it, so the event's size and bytes follow whatever it computes.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

/**
 * An optional UpsellConnection (np_upsell_connection): a presence byte 0 or 1, then the event as
 * SpeedEventConverter writes it.
 */
public final class OptionalUpsellConnectionConverter implements FfiConverterChecked {
    public static final OptionalUpsellConnectionConverter INSTANCE = new OptionalUpsellConnectionConverter();

    @Override
    public long allocationSize(Object value) {
        return value == null ? 1L : 1L + SpeedEventConverter.INSTANCE.allocationSize(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        SpeedEventConverter.INSTANCE.write(value, buf);
    }

    @Override
    public Object read(ByteBuffer buf) {
        // Any nonzero tag counts as present, not only 1.
        return buf.get() == 0 ? null : SpeedEventConverter.INSTANCE.read(buf);
    }
}
