/*
 * Converts an ExtHeader to and from bytes. The fields in order are: a band rect, the destination
 * written by SelectionConverter, back and backTarget rects, an optional track rect, a counted list
 * of TabSlot, and an optional clock rect. Each TabSlot is a segment rect followed by a target
 * rect. read rebuilds the fields in the order write emits them, and allocationSize must cover the
 * same bytes.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import unnamed.ExtHeader;
import unnamed.HeaderSlot;
import unnamed.Rect2;
import unnamed.TabSlot;
import unnamed.Timestamp;

public final class SceneConverter implements FfiConverterChecked {
    public static final SceneConverter INSTANCE = new SceneConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue rbuf) {
        return (ExtHeader) FfiConverterChecked.super.liftChecked(rbuf);
    }

    @Override
    public final long allocationSize(Object obj) {
        ExtHeader extHeader = (ExtHeader) obj;
        extHeader.getClass();
        Rect2 rect2 = extHeader.destination.target;
        long j = 17L;
        // Combines the destination's optional target (1 or 17), a fixed 69 bytes, and the optional
        // track (1 or 17, a presence byte plus four floats).
        long j2 = (rect2 == null ? 1L : 17L) + 69L + (extHeader.track == null ? 1L : 17L);
        ArrayList arrayList = extHeader.tabs;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((TabSlot) it.next()).getClass();
            // Each tab slot is two rects of four floats.
            arrayList2.add(Long.valueOf(32L));
        }
        // Adds 4 for the tab count and 1 or 17 for the clock; with no target, track, tabs or clock
        // the total is 0 + 4 + (1 + 69 + 1) + 1 = 76.
        return CollectionsKt.sumOfLong(arrayList2) + 4 + j2 + (extHeader.clock == null ? 1L : j);
    }

    @Override
    public final Object lift(RustBuffer.ByValue rbuf) {
        return (ExtHeader) FfiConverterChecked.super.lift(rbuf);
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        ExtHeader extHeader = (ExtHeader) obj;
        extHeader.getClass();
        RectConverter2 rectConverter2 = RectConverter2.INSTANCE;
        rectConverter2.writeRect(extHeader.band, buf);
        // The destination sits between band and back; read calls SelectionConverter.readRecord at
        // the same point.
        SelectionConverter.writeRecord(extHeader.destination, buf);
        rectConverter2.writeRect(extHeader.back, buf);
        rectConverter2.writeRect(extHeader.backTarget, buf);
        Rect2 track = extHeader.track;
        if (track == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putFloat(track.left);
            buf.putFloat(track.top);
            buf.putFloat(track.right);
            buf.putFloat(track.bottom);
        }
        // read expects a 4-byte tab count here, then each slot's segment rect and target rect.
        RectPairListConverter3.INSTANCE.writeList(extHeader.tabs, buf);
        Rect2 clock = extHeader.clock;
        if (clock == null) {
            buf.put((byte) 0);
            // The clock is the last field, so a null clock ends the record.
            return;
        }
        buf.put((byte) 1);
        buf.putFloat(clock.left);
        buf.putFloat(clock.top);
        buf.putFloat(clock.right);
        buf.putFloat(clock.bottom);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // Arguments are evaluated left to right, so each group of four getFloat calls yields left,
        // top, right and bottom in write order.
        Rect2 band = new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
        HeaderSlot destination = SelectionConverter.readRecord(byteBuffer);
        Rect2 back = new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
        Rect2 backTarget = new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
        Rect2 track;
        if (byteBuffer.get() == 0) {
            track = null;
        } else {
            track = new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
        }
        int tabCount = byteBuffer.getInt();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        ArrayList tabs = new ArrayList(tabCount);
        for (int i = 0; i < tabCount; i++) {
            TabSlot tabSlot = new TabSlot();
            tabSlot.segment = new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
            tabSlot.target = new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
            tabs.add(tabSlot);
        }
        Rect2 clock;
        if (byteBuffer.get() == 0) {
            clock = null;
        } else {
            clock = new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
        }
        ExtHeader extHeader = new ExtHeader();
        extHeader.band = band;
        extHeader.destination = destination;
        extHeader.back = back;
        extHeader.backTarget = backTarget;
        extHeader.track = track;
        extHeader.tabs = tabs;
        extHeader.clock = clock;
        return extHeader;
    }
}
