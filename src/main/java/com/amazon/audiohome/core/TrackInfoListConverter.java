/*
 * Converts lists of ItemTrack. computeSize and writeList walk each track's id, title and subtitle,
 * with the subtitle going through StringConverter3, while read leaves the decoding of each track
 * to TrackInfoReader.readTrackInfo. The overrides only cast and forward to the list-typed methods.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.ItemTrack;

/**
 * A list of ItemTrack: a 4-byte count, then per track its id, title and optional subtitle, the
 * layout TrackInfoReader.readTrackInfo reads.
 */
public final class TrackInfoListConverter implements FfiConverterChecked {
    public static final TrackInfoListConverter INSTANCE = new TrackInfoListConverter();

    public final long computeSize(List list) {
        // Starts at 4 for the count prefix; each track then adds its three field sizes.
        long size = 4L;
        for (Object item : list) {
            ItemTrack track = (ItemTrack) item;
            size += StringConverter2.INSTANCE.sizeOf(track.id) + StringConverter2.INSTANCE.sizeOf(track.title)
                    + StringConverter3.INSTANCE.computeSize(track.subtitle);
        }
        return size;
    }

    @Override
    public final long allocationSize(Object value) {
        return computeSize((List) value);
    }

    public final void writeList(List list, ByteBuffer buf) {
        // The count comes before any track, so read can size its list from it.
        buf.putInt(list.size());
        for (Object item : list) {
            ItemTrack track = (ItemTrack) item;
            StringConverter2.INSTANCE.writeString(track.id, buf);
            StringConverter2.INSTANCE.writeString(track.title, buf);
            StringConverter3.INSTANCE.writeString(track.subtitle, buf);
        }
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        writeList((List) value, buf);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList list = new ArrayList(count);
        // read relies on readTrackInfo consuming exactly the bytes writeList puts down for one
        // track.
        for (int i = 0; i < count; i++) {
            list.add(TrackInfoReader.readTrackInfo(buf));
        }
        return list;
    }
}
