/*
 * Wraps MetadataConverter2 to carry an optional OperationalEvent: a tag byte of 0 for null, or 1
 * followed by the event's MetadataConverter2 encoding.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.OperationalEvent;

public final class NullableItemConverter implements FfiConverterChecked {
    public static final NullableItemConverter INSTANCE = new NullableItemConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (OperationalEvent) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        OperationalEvent operationalEvent = (OperationalEvent) obj;
        if (operationalEvent == null) {
            return 1L;
        }
        // Adds one tag byte to the event's own size.
        return MetadataConverter2.INSTANCE.metadataSize(operationalEvent) + 1L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (OperationalEvent) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        OperationalEvent operationalEvent = (OperationalEvent) obj;
        if (operationalEvent == null) {
            // A null event becomes a lone 0 byte.
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            MetadataConverter2.INSTANCE.writeMetadata(operationalEvent, byteBuffer);
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // A zero tag returns null without reading further bytes; any other value reads a full
        // event.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return MetadataConverter2.INSTANCE.read(byteBuffer);
    }
}
