/*
 * Encodes a SessionState in a fixed field order: an optional HomePage behind a presence byte, the
 * tracks list, the items list, the LoadState as a 1-based int, then the two flags as one byte
 * each. read consumes the fields in exactly that order, so any change to write must be mirrored
 * there and in allocationSize.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import unnamed.HomePage;
import unnamed.LoadState;
import unnamed.SessionState;
import unnamed.Track;
import unnamed.TrackEntry;
import unnamed.TypedEntry;
import unnamed.UniffiHelpers;

public final class SessionStateConverter implements FfiConverterChecked {
    public static final SessionStateConverter INSTANCE = new SessionStateConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue rbuf) {
        return (SessionState) FfiConverterChecked.super.liftChecked(rbuf);
    }

    @Override
    public final long allocationSize(Object value) {
        SessionState v = (SessionState) value;
        v.getClass();
        HomePage homePage = v.homePage;
        // The home page costs 1 tag byte alone, or 1 plus its encoded size, and the tracks list
        // adds whatever TrackListConverter3 reports.
        long size = (homePage == null ? 1L : MetadataRecordConverter.INSTANCE.encodedSize(homePage) + 1L) + TrackListConverter3.INSTANCE.dataSize(v.tracks);
        // Each item takes its string at up to 3 bytes per char plus 8 fixed bytes.
        ArrayList itemSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(v.items, 10));
        for (TypedEntry item : (Iterable<TypedEntry>) v.items) {
            item.getClass();
            UniffiHelpers.addLong(item.name.length() * 3L + 8L, itemSizes);
        }
        // The trailing 6 covers the 4-byte load state and the two single-byte flags written last.
        return CollectionsKt.sumOfLong(itemSizes) + 4L + size + 6L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((SessionState) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue rbuf) {
        return (SessionState) FfiConverterChecked.super.lift(rbuf);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        SessionState v = (SessionState) value;
        v.getClass();
        HomePage homePage = v.homePage;
        if (homePage == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            MetadataRecordConverter.INSTANCE.write(homePage, buf);
        }
        List arrayList = v.tracks;
        // writeListSize is given the buffer, and its result bounds the loop that writes each
        // track.
        int writeListSize = UniffiHelpers.writeListSize(arrayList, buf);
        int i = 0;
        while (i < writeListSize) {
            int i2 = i + 1;
            TrackListConverter3.writeEntry((TrackEntry) arrayList.get(i), buf);
            i = i2;
        }
        ItemListConverter3.INSTANCE.writeList(v.items, buf);
        // LoadState goes out as ordinal plus one, so its first constant is written as 1.
        buf.putInt(v.loadState.ordinal() + 1);
        buf.put(v.primaryFlag ? (byte) 1 : (byte) 0); buf.put(v.secondaryFlag ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Must match write: presence byte 0 means no home page, and anything else means a record
        // follows.
        HomePage homePage = buf.get() == 0 ? null : MetadataRecordConverter.INSTANCE.read(buf);
        List tracks = TrackListConverter3.INSTANCE.read(buf);
        List items = ItemListConverter3.INSTANCE.read(buf);
        LoadState loadState;
        try {
            // A code outside 1 to values().length is handed to Assert.failWithCause, and the whole
            // read returns null if that call returns.
            loadState = LoadState.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.failWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
        boolean primaryFlag = buf.get() != 0;
        boolean secondaryFlag = buf.get() != 0;
        loadState.getClass();
        SessionState state = new SessionState();
        state.homePage = homePage;
        state.tracks = (ArrayList) tracks;
        state.items = (ArrayList) items;
        state.loadState = loadState;
        state.primaryFlag = primaryFlag;
        state.secondaryFlag = secondaryFlag;
        return state;
    }
}
