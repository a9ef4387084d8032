/*
 * Wraps a nullable HttpRequest in a one-byte presence tag, with 0 meaning null and 1 followed by
 * the request's encoding from MetadataConverter, which supplies both the size and the bytes.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.HttpRequest;

public final class OptionalHttpRequestConverter implements FfiConverterChecked {
    public static final OptionalHttpRequestConverter INSTANCE = new OptionalHttpRequestConverter();

    @Override
    public final long allocationSize(Object value) {
        HttpRequest t = (HttpRequest) value;
        if (t == null) {
            return 1L;
        }
        // One byte for the tag on top of the size MetadataConverter reports; a null request costs
        // just that byte.
        return MetadataConverter.INSTANCE.metadataSize(t) + 1;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        HttpRequest t = (HttpRequest) value;
        if (t == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            MetadataConverter.INSTANCE.writeMetadata(t, buf);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Any nonzero tag is read as present.
        if (buf.get() == 0) {
            return null;
        }
        return MetadataConverter.INSTANCE.read(buf);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (HttpRequest) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (HttpRequest) FfiConverterChecked.super.liftChecked(byValue);
    }
}
