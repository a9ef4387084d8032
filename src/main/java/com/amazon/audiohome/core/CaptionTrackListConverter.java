/*
 * Serialises a list of caption tracks. allocationSize, write and read loop over the list and pass
 * each element to the static entrySize, writeEntry and readEntry helpers, which
 * CaptionSelectionConverter also calls for its single optional track. The count written first is
 * the list's size, and read uses it both to size its ArrayList and to bound its loop.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.CaptionEntry;
import unnamed.CaptionKind;

/**
 * The player's caption tracks (CaptionEntry): a 4-byte count, then for each track its id, label
 * and language, the kind as a 1-based ordinal, and the default, forced and closed-caption flags as
 * one byte each. read and write keep this order.
 */
public final class CaptionTrackListConverter implements FfiConverterChecked {
    public static final CaptionTrackListConverter INSTANCE = new CaptionTrackListConverter();

    @Override
    public final long allocationSize(Object value) {
        // The 4 covers the count itself, so an empty list costs exactly 4 bytes.
        long size = 4L;
        for (Object track : (List) value) {
            size += entrySize((CaptionEntry) track);
        }
        return size;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        List tracks = (List) value;
        buf.putInt(tracks.size());
        for (Object track : tracks) {
            writeEntry((CaptionEntry) track, buf);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList tracks = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            tracks.add(readEntry(buf));
        }
        return tracks;
    }

    public static long entrySize(CaptionEntry track) {
        StringConverter2 strings = StringConverter2.INSTANCE;
        // The 4 is the kind's int tag and the 3 is the three flag bytes; each string adds whatever
        // StringConverter2 reports for it.
        return strings.sizeOf(track.id) + strings.sizeOf(track.label) + strings.sizeOf(track.language) + 4L + 3L;
    }

    public static void writeEntry(CaptionEntry track, ByteBuffer buf) {
        StringConverter2 strings = StringConverter2.INSTANCE;
        strings.writeString(track.id, buf);
        strings.writeString(track.label, buf);
        strings.writeString(track.language, buf);
        // The tag is one-based, so read's subtraction of one maps tag 1 back to the first
        // CaptionKind.
        buf.putInt(track.kind.ordinal() + 1);
        buf.put(track.isDefault ? (byte) 1 : (byte) 0);
        buf.put(track.isForced ? (byte) 1 : (byte) 0);
        buf.put(track.isClosedCaption ? (byte) 1 : (byte) 0);
    }

    public static CaptionEntry readEntry(ByteBuffer buf) {
        StringConverter2 strings = StringConverter2.INSTANCE;
        String id = strings.read(buf);
        String label = strings.read(buf);
        String language = strings.read(buf);
        CaptionKind kind = CaptionKind.values()[buf.getInt() - 1];
        // The flags are read in the order they were written: default, forced, then closed-caption,
        // with any nonzero byte meaning true.
        boolean isDefault = buf.get() != 0;
        boolean isForced = buf.get() != 0;
        boolean isClosedCaption = buf.get() != 0;
        return new CaptionEntry(id, label, language, kind, isDefault, isForced, isClosedCaption);
    }
}
