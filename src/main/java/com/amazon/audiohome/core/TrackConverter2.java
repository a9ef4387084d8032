/*
 * Serializes a Track2 as id and title strings, the type enum, fixed-width numbers, the rating
 * enum, two maps via MapConverter, addedAt and the isExplicit byte. Each enum travels as its
 * ordinal plus 1 in four bytes, and read reverses every step in the same order.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import java.util.Map;
import unnamed.ThumbsRating;
import unnamed.Track2;
import unnamed.TrackType;
import unnamed.UniffiHelpers;

public final class TrackConverter2 implements FfiConverterChecked {
    public static final TrackConverter2 INSTANCE = new TrackConverter2();

    @Override
    public final long allocationSize(Object obj) {
        Track2 track2 = (Track2) obj;
        track2.getClass();
        String str = track2.id;
        str.getClass();
        // A string costs at most three bytes per UTF-16 char plus a 4-byte length, so an id of
        // "t1" counts 10.
        long length = str.length() * 3L + 4L;
        String str2 = track2.title;
        str2.getClass();
        long combine4 = UniffiHelpers.linearCombine4(str2.length(), 3L, 4L, length);
        // The enums are only null-checked, since each always takes four bytes.
        track2.type.getClass();
        track2.rating.getClass();
        // The 48 covers type 4, positionMs 8, lengthMs 8, volume 8, bitrate 8, width 4, height 4
        // and rating 4.
        long size = MapConverter.sizeOfMap(track2.artwork) + (combine4 + 48L);
        // The trailing 9 is addedAt's 8 bytes plus the isExplicit byte.
        return MapConverter.sizeOfMap(track2.thumbnail) + size + 9L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((Track2) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (Track2) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        Track2 track2 = (Track2) obj;
        track2.getClass();
        StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
        stringConverter2.writeString(track2.id, byteBuffer);
        stringConverter2.writeString(track2.title, byteBuffer);
        TrackType trackType = track2.type;
        trackType.getClass();
        // Adding 1 keeps zero out of the valid values, and reordering TrackType constants changes
        // what existing data decodes to.
        byteBuffer.putInt(trackType.ordinal() + 1);
        byteBuffer.putLong(track2.positionMs);
        byteBuffer.putLong(track2.lengthMs);
        byteBuffer.putDouble(track2.volume);
        byteBuffer.putLong(track2.bitrate);
        byteBuffer.putInt(track2.width);
        byteBuffer.putInt(track2.height);
        ThumbsRating thumbsRating = track2.rating;
        thumbsRating.getClass();
        byteBuffer.putInt(thumbsRating.ordinal() + 1);
        // artwork is written before thumbnail, and read must take them in that order.
        MapConverter.writeMap(track2.artwork, byteBuffer);
        MapConverter.writeMap(track2.thumbnail, byteBuffer);
        byteBuffer.putLong(track2.addedAt);
        byteBuffer.put(track2.isExplicit ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        byte[] idBytes = new byte[byteBuffer.getInt()];
        byteBuffer.get(idBytes);
        Charset charset = Charsets.UTF_8;
        String id = new String(idBytes, charset);
        byte[] titleBytes = new byte[byteBuffer.getInt()];
        String title = UniffiHelpers.readString(byteBuffer, titleBytes, titleBytes, charset);
        TrackType trackType;
        try {
            // A stored 1 maps back to the first constant, while 0, a negative or a too-large value
            // raises IndexOutOfBoundsException.
            trackType = TrackType.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.failWithCause("invalid enum value, something is very wrong!!", e);
            // This return is reached only if failWithCause returns.
            return null;
        }
        long positionMs = byteBuffer.getLong();
        long lengthMs = byteBuffer.getLong();
        double volume = byteBuffer.getDouble();
        long bitrate = byteBuffer.getLong();
        int width = byteBuffer.getInt();
        int height = byteBuffer.getInt();
        ThumbsRating thumbsRating;
        try {
            thumbsRating = ThumbsRating.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.failWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
        Map artwork = MapConverter.readMap(byteBuffer);
        Map thumbnail = MapConverter.readMap(byteBuffer);
        long addedAt = byteBuffer.getLong();
        boolean isExplicit = false;
        // Any nonzero byte reads as true.
        if (byteBuffer.get() != 0) {
            isExplicit = true;
        }
        return new Track2(id, title, trackType, positionMs, lengthMs, volume, bitrate, width, height, thumbsRating, artwork, thumbnail, addedAt, isExplicit);
    }
}
