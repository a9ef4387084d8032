package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.UpsellConnection;

/**
 * An optional UpsellConnection (np_upsell_connection): a presence byte 0 or 1, then namespace, name
 * and payload as length-prefixed strings.
 */
public final class OptionalUpsellConnectionConverter implements FfiConverterChecked {
    public static final OptionalUpsellConnectionConverter INSTANCE = new OptionalUpsellConnectionConverter();

    @Override
    public long allocationSize(Object value) {
        UpsellConnection connection = (UpsellConnection) value;
        if (connection == null) {
            return 1L;
        }
        StringConverter2 strings = StringConverter2.INSTANCE;
        return 1L + strings.sizeOf(connection.namespace) + strings.sizeOf(connection.name) + strings.sizeOf(connection.payload);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        UpsellConnection connection = (UpsellConnection) value;
        if (connection == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        StringConverter2 strings = StringConverter2.INSTANCE;
        strings.writeString(connection.namespace, buf);
        strings.writeString(connection.name, buf);
        strings.writeString(connection.payload, buf);
    }

    @Override
    public Object read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        StringConverter2 strings = StringConverter2.INSTANCE;
        String namespace = strings.read(buf);
        String name = strings.read(buf);
        return new UpsellConnection(namespace, name, strings.read(buf));
    }
}
