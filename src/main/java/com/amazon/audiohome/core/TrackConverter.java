/*
 * Serializes a StreamInfo record in a fixed order: streamId and title as strings, startTime as a
 * long, an optional endTime, the active flag, the tags and items lists through
 * StringPairListConverter2, and then label. computeSize estimates the buffer size and readTrack
 * rebuilds the fields. allocationSize and read just call these public static helpers.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import unnamed.StreamInfo;
import unnamed.UniffiHelpers;

public final class TrackConverter implements FfiConverterChecked {
    public static final TrackConverter INSTANCE = new TrackConverter();

    public static long computeSize(StreamInfo value) {
        value.getClass();
        // Strings are sized at 3 bytes per char plus a 4-byte length, so a 10-char streamId
        // reserves 34 bytes.
        long streamIdSize = value.streamId.length() * 3L + 4L;
        // The optional endTime adds 1 byte when null or 9 when present, and the trailing 1 covers
        // the active flag.
        long longElementSize = UniffiHelpers.linearCombine5(value.title.length(), 3L, 4L, streamIdSize, 8L) + (value.endTime == null ? 1L : 9L) + 1L;
        StringPairListConverter2 listConverter = StringPairListConverter2.INSTANCE;
        // Both lists are sized by StringPairListConverter2 and added to the running total before
        // the label is folded in.
        long listsSize = listConverter.listAllocationSize(value.tags) + longElementSize + listConverter.listAllocationSize(value.items);
        return UniffiHelpers.linearCombine4(value.label.length(), 3L, 4L, listsSize);
    }

    public static StreamInfo readTrack(ByteBuffer byteBuffer) {
        byte[] streamIdBytes = new byte[byteBuffer.getInt()];
        byteBuffer.get(streamIdBytes);
        Charset charset = Charsets.UTF_8;
        String streamId = new String(streamIdBytes, charset);
        byte[] titleBytes = new byte[byteBuffer.getInt()];
        String title = UniffiHelpers.readBytesToString(byteBuffer, titleBytes, titleBytes, charset);
        long startTime = byteBuffer.getLong();
        // endTime is a tag byte, followed by a long only when the tag is nonzero.
        Long endTime = byteBuffer.get() == 0 ? null : Long.valueOf(byteBuffer.getLong());
        boolean active = byteBuffer.get() != 0;
        StringPairListConverter2 listConverter = StringPairListConverter2.INSTANCE;
        // tags are read before items, matching the order in write.
        List tags = listConverter.read(byteBuffer);
        List items = listConverter.read(byteBuffer);
        byte[] labelBytes = new byte[byteBuffer.getInt()];
        String label = UniffiHelpers.readBytesToString(byteBuffer, labelBytes, labelBytes, charset);
        StreamInfo streamInfo = new StreamInfo();
        streamInfo.streamId = streamId;
        streamInfo.title = title;
        streamInfo.startTime = startTime;
        streamInfo.endTime = endTime;
        streamInfo.active = active;
        // If StringPairListConverter2.read returns any List other than an ArrayList, these casts
        // throw ClassCastException.
        streamInfo.tags = (ArrayList) tags;
        streamInfo.items = (ArrayList) items;
        streamInfo.label = label;
        return streamInfo;
    }

    @Override
    public final long allocationSize(Object obj) {
        return computeSize((StreamInfo) obj);
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((StreamInfo) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (StreamInfo) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        StreamInfo value = (StreamInfo) obj;
        value.getClass();
        StringConverter2 ffiConverterString = StringConverter2.INSTANCE;
        ffiConverterString.writeString(value.streamId, byteBuffer);
        ffiConverterString.writeString(value.title, byteBuffer);
        byteBuffer.putLong(value.startTime);
        Long endTime = value.endTime;
        if (endTime == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            byteBuffer.putLong(endTime.longValue());
        }
        byteBuffer.put(value.active ? (byte) 1 : (byte) 0);
        StringPairListConverter2 listConverter = StringPairListConverter2.INSTANCE;
        listConverter.writeList(value.tags, byteBuffer);
        listConverter.writeList(value.items, byteBuffer);
        // label is written last, after both lists, and readTrack also reads it last.
        ffiConverterString.writeString(value.label, byteBuffer);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        return readTrack(byteBuffer);
    }
}
