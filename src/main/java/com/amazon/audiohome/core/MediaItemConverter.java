/*
 * Serializes a MediaItem as six strings in a fixed order: id, title, artist, album, url, genre.
 * title and album go through StringConverter2 on write and are read inline as a 4-byte length
 * followed by UTF-8 bytes. The other four go through StringConverter3 for sizing, writing and
 * reading. allocationSize, write and read must keep this order in step, because the fields carry
 * no tags.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import unnamed.MediaItem;
import unnamed.UniffiHelpers;

public final class MediaItemConverter implements FfiConverterChecked {
    public static final MediaItemConverter INSTANCE = new MediaItemConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue buf) {
        return (MediaItem) FfiConverterChecked.super.liftChecked(buf);
    }

    @Override
    public long allocationSize(Object value) {
        MediaItem mediaItem = (MediaItem) value;
        StringConverter3 stringConverter3 = StringConverter3.INSTANCE;
        // Each step adds the running total, so the returned value holds the sizes of all six
        // strings. title and album are sized from their length with the factors 3 and 4, as in the
        // list converters.
        long idSize = stringConverter3.computeSize(mediaItem.id);
        long titleSize = UniffiHelpers.linearCombine4(mediaItem.title.length(), 3L, 4L, idSize);
        long artistSize = stringConverter3.computeSize(mediaItem.artist) + titleSize;
        long albumSize = UniffiHelpers.linearCombine4(mediaItem.album.length(), 3L, 4L, artistSize);
        long urlSize = stringConverter3.computeSize(mediaItem.url) + albumSize;
        return stringConverter3.computeSize(mediaItem.genre) + urlSize;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((MediaItem) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (MediaItem) FfiConverterChecked.super.lift(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        MediaItem mediaItem = (MediaItem) value;
        StringConverter3.INSTANCE.writeString(mediaItem.id, buf);
        StringConverter2.INSTANCE.writeString(mediaItem.title, buf);
        StringConverter3.INSTANCE.writeString(mediaItem.artist, buf);
        StringConverter2.INSTANCE.writeString(mediaItem.album, buf);
        StringConverter3.INSTANCE.writeString(mediaItem.url, buf);
        StringConverter3.INSTANCE.writeString(mediaItem.genre, buf);
    }

    @Override
    public Object read(ByteBuffer buf) {
        StringConverter3 stringConverter3 = StringConverter3.INSTANCE;
        // Reads must follow write's order exactly, because swapping two reads would put strings
        // into the wrong fields without raising any error.
        String id = stringConverter3.read(buf);
        byte[] titleBytes = new byte[buf.getInt()];
        buf.get(titleBytes);
        Charset charset = Charsets.UTF_8;
        String title = new String(titleBytes, charset);
        String artist = stringConverter3.read(buf);
        byte[] albumBytes = new byte[buf.getInt()];
        String album = UniffiHelpers.readString(buf, albumBytes, albumBytes, charset);
        String url = stringConverter3.read(buf);
        String genre = stringConverter3.read(buf);
        MediaItem mediaItem = new MediaItem();
        mediaItem.id = id;
        mediaItem.title = title;
        mediaItem.artist = artist;
        mediaItem.album = album;
        mediaItem.url = url;
        mediaItem.genre = genre;
        return mediaItem;
    }
}
