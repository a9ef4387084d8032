/*
 * Serializes MediaInfo records for the native side in a fixed field order. The id is written as a
 * length-prefixed UTF-8 string and width and height as 4-byte ints; title, subtitle, description
 * and extra then go through StringConverter3. The static write holds the encoding, and the
 * instance write only casts and delegates. read rebuilds the record field by field in the
 * identical order, so any field change must be made in write, read and allocationSize together.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.MediaInfo;
import unnamed.UniffiHelpers;

public final class MediaInfoConverter implements FfiConverterChecked {
    public static final MediaInfoConverter INSTANCE = new MediaInfoConverter();

    public static void write(MediaInfo value, ByteBuffer buf) {
        value.getClass();
        ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, value.id);
        UniffiHelpers.putEncoded(encoded, buf, encoded);
        buf.putInt(value.width);
        buf.putInt(value.height);
        // The four text fields use StringConverter3, whose computeSize and read pair with this
        // writeString in allocationSize and read.
        StringConverter3.INSTANCE.writeString(value.title, buf);
        StringConverter3.INSTANCE.writeString(value.subtitle, buf);
        StringConverter3.INSTANCE.writeString(value.description, buf);
        StringConverter3.INSTANCE.writeString(value.extra, buf);
    }

    @Override
    public final long allocationSize(Object value) {
        MediaInfo v = (MediaInfo) value;
        v.getClass();
        // The 12 is the id's 4-byte length prefix plus the two 4-byte ints, and the id reserves 3
        // bytes per char. A 10-char id therefore gives 42 before the four text fields are added.
        long size = v.id.length() * 3L + 12L;
        size = StringConverter3.INSTANCE.computeSize(v.title) + size;
        size = StringConverter3.INSTANCE.computeSize(v.subtitle) + size;
        size = StringConverter3.INSTANCE.computeSize(v.description) + size;
        return StringConverter3.INSTANCE.computeSize(v.extra) + size;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((MediaInfo) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (MediaInfo) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        write((MediaInfo) value, buf);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        String id = new String(bytes, Charsets.UTF_8);
        int width = buf.getInt();
        int height = buf.getInt();
        // These reads must stay in the same order as the writes; swapping two of them would assign
        // the wrong text to each field.
        String title = StringConverter3.INSTANCE.read(buf);
        String subtitle = StringConverter3.INSTANCE.read(buf);
        String description = StringConverter3.INSTANCE.read(buf);
        String extra = StringConverter3.INSTANCE.read(buf);
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.id = id;
        mediaInfo.width = width;
        mediaInfo.height = height;
        mediaInfo.title = title;
        mediaInfo.subtitle = subtitle;
        mediaInfo.description = description;
        mediaInfo.extra = extra;
        return mediaInfo;
    }
}
