/*
 * Serializes lists of MediaEntry for the native boundary. The form is a 4-byte count, then for
 * each entry the name, artist and album as length-prefixed UTF-8, an optional timestamp as a
 * presence byte plus 8-byte millis, and an 8-byte position. read rebuilds each entry field by
 * field in the same order that write emits them.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.MediaEntry;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class MediaEntryListConverter implements FfiConverterChecked {
    public static final MediaEntryListConverter INSTANCE = new MediaEntryListConverter();

    @Override
    public long allocationSize(Object value) {
        Iterable<MediaEntry> entries = (List) value;
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (MediaEntry entry : entries) {
            // Sizing assumes at most 3 UTF-8 bytes per UTF-16 char plus a 4-byte length prefix.
            // For example, a name of "ab" counts 2 * 3 + 4 = 10.
            long nameSize = entry.name.length() * 3L + 4L;
            long artistSize = UniffiHelpers.linearCombine4(entry.artist.length(), 3L, 4L, nameSize);
            // A null timestamp costs only its presence byte, while a present one adds 8 for the
            // millis. The trailing 8 is for the position.
            UniffiHelpers.addLongElement(UniffiHelpers.linearCombine4(entry.album.length(), 3L, 4L, artistSize)
                    + (entry.timestamp == null ? 1L : 9L)
                    + 8L, sizes);
        }
        return CollectionsKt.sumOfLong(sizes) + 4;
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue buf) {
        return (List) FfiConverterChecked.super.liftChecked(buf);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (List) FfiConverterChecked.super.lift(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        Iterator it = UniffiHelpers.putSizeAndIterate((List) value, buf);
        while (it.hasNext()) {
            MediaEntry entry = (MediaEntry) it.next();
            StringConverter2.INSTANCE.writeString(entry.name, buf);
            StringConverter2.INSTANCE.writeString(entry.artist, buf);
            StringConverter2.INSTANCE.writeString(entry.album, buf);
            Timestamp timestamp = entry.timestamp;
            // A presence byte of 0 stands for null, with no millis after it. read mirrors this by
            // reading a long only after a nonzero byte.
            if (timestamp == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                buf.putLong(timestamp.millis);
            }
            buf.putLong(entry.position);
        }
    }

    @Override
    public Object read(ByteBuffer buf) {
        // An empty list reads as just the count 0.
        int size = buf.getInt();
        ArrayList list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            byte[] nameBytes = new byte[buf.getInt()];
            buf.get(nameBytes);
            Charset charset = Charsets.UTF_8;
            String name = new String(nameBytes, charset);
            byte[] artistBytes = new byte[buf.getInt()];
            String artist = UniffiHelpers.readString(buf, artistBytes, artistBytes, charset);
            byte[] albumBytes = new byte[buf.getInt()];
            String album = UniffiHelpers.readString(buf, albumBytes, albumBytes, charset);
            Timestamp timestamp;
            if (buf.get() == 0) {
                timestamp = null;
            } else {
                timestamp = new Timestamp(buf.getLong());
            }
            long position = buf.getLong();
            MediaEntry entry = new MediaEntry();
            entry.name = name;
            entry.artist = artist;
            entry.album = album;
            entry.timestamp = timestamp;
            entry.position = position;
            list.add(entry);
        }
        return list;
    }
}
