package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.HttpRequest;
import unnamed.TrackInfo;

/**
 * Absent is a single 0 byte. Present is a 1 byte, an 8-byte id, then the request, in that order
 * on both write and read.
 */
public final class OptionalTrackInfoConverter implements FfiConverterChecked {
    public static final OptionalTrackInfoConverter INSTANCE = new OptionalTrackInfoConverter();

    @Override
    public long allocationSize(Object value) {
        TrackInfo trackInfo = (TrackInfo) value;
        // 9 is 1 presence byte plus 8 for the id; the request size is added to it.
        long allocationSizeByName = 9;
        if (trackInfo == null) {
            allocationSizeByName = 1L;
        } else {
            allocationSizeByName = allocationSizeByName
                    + MetadataConverter.INSTANCE.metadataSize(trackInfo.request);
        }
        return allocationSizeByName;
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue buf) {
        return (TrackInfo) FfiConverterChecked.super.liftChecked(buf);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (TrackInfo) FfiConverterChecked.super.lift(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        TrackInfo trackInfo = (TrackInfo) value;
        if (trackInfo == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        buf.putLong(trackInfo.id);
        MetadataConverter.INSTANCE.writeMetadata(trackInfo.request, buf);
    }

    @Override
    public Object read(ByteBuffer buf) {
        // Only 0 means absent; any other presence byte goes on to read an id.
        if (buf.get() == 0) {
            return null;
        }
        long id = buf.getLong();
        HttpRequest request = MetadataConverter.INSTANCE.read(buf);
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.id = id;
        trackInfo.request = request;
        return trackInfo;
    }
}
