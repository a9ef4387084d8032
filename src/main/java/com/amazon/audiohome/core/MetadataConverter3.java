/*
 * Estimates the encoded size of a Metadata record and reads one back from a buffer: three
 * length-prefixed UTF-8 strings (title, artist, album) followed by an optional tag marked by a
 * flag byte.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;
import unnamed.Metadata;
import unnamed.SaveTarget;
import unnamed.UniffiHelpers;

public abstract class MetadataConverter3 implements FfiConverterChecked {
    public static long sizeOfMetadata(Metadata metadata) {
        Objects.requireNonNull(metadata);
        // Each string is budgeted at three bytes per UTF-16 char plus a 4-byte length prefix, so a
        // 5-char title counts 19.
        long linearCombine4 = metadata.title.length() * 3L + 4L;
        long linearCombine42 = UniffiHelpers.linearCombine4(metadata.artist.length(), 3L, 4L, linearCombine4);
        long linearCombine43 = UniffiHelpers.linearCombine4(metadata.album.length(), 3L, 4L, linearCombine42);
        SaveTarget metadataTag = metadata.tag;
        // An absent tag still costs its one flag byte.
        long tagSize = 1L;
        if (metadataTag != null) {
            long idSize = metadataTag.id.length() * 3L + 4L;
            long labelSize = UniffiHelpers.linearCombine4(metadataTag.label.length(), 3L, 4L, idSize);
            String url = metadataTag.url;
            // Optional strings add a presence byte: 1 when null, otherwise length*3+5.
            long urlSize = labelSize + (url == null ? 1L : url.length() * 3L + 5L);
            String path = metadataTag.path;
            tagSize = 1L + (urlSize + (path == null ? 1L : path.length() * 3L + 5L));
        }
        return linearCombine43 + tagSize;
    }

    public static Metadata readMetadata(ByteBuffer buf) {
        byte[] allocBuffer = new byte[buf.getInt()];
        buf.get(allocBuffer);
        Charset charset = Charsets.UTF_8;
        String title = new String(allocBuffer, charset);
        byte[] allocBuffer2 = new byte[buf.getInt()];
        String artist = UniffiHelpers.readString(buf, allocBuffer2, allocBuffer2, charset);
        byte[] allocBuffer3 = new byte[buf.getInt()];
        String album = UniffiHelpers.readString(buf, allocBuffer3, allocBuffer3, charset);
        // A zero flag byte means no tag; any other value hands the rest of the buffer to
        // LabelPairConverter.
        SaveTarget tag = buf.get() == 0 ? null : LabelPairConverter.INSTANCE.read(buf);
        Metadata metadata = new Metadata();
        metadata.title = title;
        metadata.artist = artist;
        metadata.album = album;
        metadata.tag = tag;
        return metadata;
    }
}
