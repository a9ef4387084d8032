/*
 * Serialises TrackInfo as an 8-byte long id followed by its HttpRequest, and delegates the
 * request's sizing, writing and reading to MetadataConverter. The id comes first on both the write
 * side and the read side, so the request always starts 8 bytes into the record.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.HttpRequest;
import unnamed.TrackInfo;

public final class TimestampedConverter implements FfiConverterChecked {
    public static final TimestampedConverter INSTANCE = new TimestampedConverter();

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (TrackInfo) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        TrackInfo trackInfo = (TrackInfo) obj;
        trackInfo.getClass();
        // 8 bytes for the id plus the request's own size; for example, a request sized at 20 gives
        // 28.
        return MetadataConverter.INSTANCE.metadataSize(trackInfo.request) + 8;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (TrackInfo) FfiConverterChecked.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        TrackInfo trackInfo = (TrackInfo) obj;
        trackInfo.getClass();
        byteBuffer.putLong(trackInfo.id);
        MetadataConverter.INSTANCE.writeMetadata(trackInfo.request, byteBuffer);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        long id = byteBuffer.getLong();
        // The request is read straight after the id, starting exactly where the long ended.
        HttpRequest request = MetadataConverter.INSTANCE.read(byteBuffer);
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.id = id;
        trackInfo.request = request;
        return trackInfo;
    }
}
