/*
 * Encodes a NowPlayingUpdate as an 8-byte seq followed by two optional parts, each preceded by a
 * tag byte of 0 for absent or 1 for present. The first part is a header of title and artist
 * strings. The second is a scrubber range whose duration is itself optional. allocationSize
 * estimates the bytes write will need, and read consumes the fields in exactly the order write
 * produces them.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import unnamed.HeaderUpdate;
import unnamed.NowPlayingUpdate;
import unnamed.PlaybackRange;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class NowPlayingUpdateConverter implements FfiConverterChecked {
    public static final NowPlayingUpdateConverter INSTANCE = new NowPlayingUpdateConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (NowPlayingUpdate) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        long headerSize;
        NowPlayingUpdate nowPlayingUpdate = (NowPlayingUpdate) obj;
        nowPlayingUpdate.getClass();
        long scrubberSize = 1L;
        HeaderUpdate headerUpdate = nowPlayingUpdate.header;
        if (headerUpdate == null) {
            headerSize = 1L;
        } else {
            // A string costs at most three UTF-8 bytes per UTF-16 char plus a 4-byte length
            // prefix, so a title of "abc" counts 13.
            long titleSize = headerUpdate.title.length() * 3L + 4L;
            // linearCombine5 is given the artist length with the same factors 3 and 4, the title
            // bound, and the 1-byte present tag.
            headerSize = UniffiHelpers.linearCombine5(headerUpdate.artist.length(), 3L, 4L, titleSize, 1L);
        }
        long size = 8L + headerSize;
        PlaybackRange playbackRange = nowPlayingUpdate.scrubber;
        if (playbackRange != null) {
            // With a scrubber, the tag (1), positionMs (8), atMs (8), speed (4), duration tag (1)
            // and playing (1) make 23 bytes, and a present duration adds its 8-byte millis for 31.
            // The 9 set here plus the 22 added below gives that 31.
            if (playbackRange.duration != null) {
                scrubberSize = 9L;
            }
            scrubberSize += 22L;
        }
        return size + scrubberSize;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (NowPlayingUpdate) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        NowPlayingUpdate nowPlayingUpdate = (NowPlayingUpdate) obj;
        nowPlayingUpdate.getClass();
        byteBuffer.putLong(nowPlayingUpdate.seq);
        HeaderUpdate headerUpdate = nowPlayingUpdate.header;
        if (headerUpdate == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            stringConverter2.writeString(headerUpdate.title, byteBuffer);
            stringConverter2.writeString(headerUpdate.artist, byteBuffer);
        }
        PlaybackRange playbackRange = nowPlayingUpdate.scrubber;
        if (playbackRange == null) {
            byteBuffer.put((byte) 0);
            // Without a scrubber, this tag byte ends the record.
            return;
        }
        byteBuffer.put((byte) 1);
        byteBuffer.putLong(playbackRange.positionMs);
        byteBuffer.putLong(playbackRange.atMs);
        byteBuffer.putFloat(playbackRange.speed);
        Timestamp timestamp = playbackRange.duration;
        if (timestamp == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            byteBuffer.putLong(timestamp.millis);
        }
        byteBuffer.put(playbackRange.playing ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        HeaderUpdate headerUpdate;
        long seq = byteBuffer.getLong();
        byte headerTag = byteBuffer.get();
        PlaybackRange playbackRange = null;
        if (headerTag == 0) {
            headerUpdate = null;
        } else {
            // Each string arrives as a 4-byte length followed by that many UTF-8 bytes.
            byte[] titleBytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(titleBytes);
            Charset charset = Charsets.UTF_8;
            String title = new String(titleBytes, charset);
            byte[] artistBytes = new byte[byteBuffer.getInt()];
            String artist = UniffiHelpers.readString(byteBuffer, artistBytes, artistBytes, charset);
            headerUpdate = new HeaderUpdate();
            headerUpdate.title = title;
            headerUpdate.artist = artist;
        }
        // This mirrors the write order: two longs, a float, an optional 8-byte timestamp, then the
        // flag byte. They are passed to the PlaybackRange constructor in that order.
        if (byteBuffer.get() != 0) {
            long startMs = byteBuffer.getLong();
            long endMs = byteBuffer.getLong();
            float speed = byteBuffer.getFloat();
            Timestamp marker;
            if (byteBuffer.get() == 0) {
                marker = null;
            } else {
                marker = new Timestamp(byteBuffer.getLong());
            }
            boolean looping = byteBuffer.get() != 0;
            playbackRange = new PlaybackRange(startMs, endMs, speed, marker, looping);
        }
        NowPlayingUpdate nowPlayingUpdate = new NowPlayingUpdate();
        nowPlayingUpdate.seq = seq;
        nowPlayingUpdate.header = headerUpdate;
        nowPlayingUpdate.scrubber = playbackRange;
        return nowPlayingUpdate;
    }
}
