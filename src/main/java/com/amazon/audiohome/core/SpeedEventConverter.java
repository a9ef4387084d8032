/*
 * Serialises an UpsellConnection as three StringConverter2 strings in the order namespace, name,
 * payload. allocationSize sums their sizes with no extra header, and
 * OptionalUpsellConnectionConverter builds on these methods for its present case.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.UpsellConnection;

/**
 * An event for the voice service as the core builds it (update_speed_event, and inside
 * np_upsell_connection's option): namespace, name and payload as length-prefixed strings.
 */
public final class SpeedEventConverter implements FfiConverterChecked {
    public static final SpeedEventConverter INSTANCE = new SpeedEventConverter();

    @Override
    public long allocationSize(Object value) {
        UpsellConnection event = (UpsellConnection) value;
        StringConverter2 strings = StringConverter2.INSTANCE;
        // No count or tag bytes: the record is only the three strings back to back.
        return strings.sizeOf(event.namespace) + strings.sizeOf(event.name) + strings.sizeOf(event.payload);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        UpsellConnection event = (UpsellConnection) value;
        StringConverter2 strings = StringConverter2.INSTANCE;
        strings.writeString(event.namespace, buf);
        strings.writeString(event.name, buf);
        strings.writeString(event.payload, buf);
    }

    @Override
    public Object read(ByteBuffer buf) {
        StringConverter2 strings = StringConverter2.INSTANCE;
        // The locals fix the read order to namespace, then name, before the payload, which matches
        // write.
        String namespace = strings.read(buf);
        String name = strings.read(buf);
        return new UpsellConnection(namespace, name, strings.read(buf));
    }
}
