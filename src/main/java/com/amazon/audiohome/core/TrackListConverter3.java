/*
 * Converts a list of TrackEntry values. Each entry is a length-prefixed name, an int index, a
 * record handled by TrackRecordConverter, an int order, and a timestamp tag byte followed by 8
 * bytes of millis when present. read takes an int count first and rebuilds each entry field by
 * field in writeEntry's order, turning tag 0 into a null timestamp. dataSize adds 4 bytes for the
 * count to the per-entry sizes.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.Timestamp;
import unnamed.TrackEntry;
import unnamed.UniffiHelpers;

public final class TrackListConverter3 implements FfiConverterChecked {
  public static final TrackListConverter3 INSTANCE = new TrackListConverter3();

  @Override
  public long allocationSize(Object value) {
    return dataSize((List<TrackEntry>) value);
  }

  @Override
  public Object lift(RustBuffer.ByValue byValue) {
    return (List<TrackEntry>) FfiConverterChecked.super.lift(byValue);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    Iterator it = UniffiHelpers.writeListIterator((List) value, buf);
    while (it.hasNext()) {
      writeEntry((TrackEntry) it.next(), buf);
    }
  }

  /** One entry in read's order: name, index, record, order, timestamp tag (and millis). */
  public static void writeEntry(TrackEntry entry, ByteBuffer buf) {
    StringConverter2.INSTANCE.writeString(entry.name, buf);
    buf.putInt(entry.index);
    TrackRecordConverter.writeRecord(entry.record, buf);
    buf.putInt(entry.order);
    if (entry.timestamp == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      buf.putLong(entry.timestamp.millis);
    }
  }

  public long dataSize(List<TrackEntry> list) {
    ArrayList arrayListMapIndexed =
        new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
    Iterator<TrackEntry> it = list.iterator();
    while (it.hasNext()) {

      TrackEntry trackEntry = it.next();
      // The name*3 + 8 term covers the name bytes, their 4-byte prefix and the index; 9 is the tag
      // plus the long, or 1 with no timestamp; 4 is order. For example, name "ab" with a timestamp
      // gives 6 + 8 + 9 + 4 = 27, plus the record size.
      UniffiHelpers.addLongElement(((trackEntry.name.length() * 3L) + 8L) + ((trackEntry.timestamp == null ? 1L : 9L) + 4L)
          + TrackRecordConverter.computeSize(trackEntry.record), arrayListMapIndexed);

    }
    return CollectionsKt.sumOfLong(arrayListMapIndexed) + 4;
  }

  @Override
  public List<TrackEntry> read(ByteBuffer buf) {
    int count = buf.getInt();
    ArrayList entries = new ArrayList(count);
    int i = 0;
    while (i < count) {
      byte[] bArr = new byte[buf.getInt()];
      buf.get(bArr);
      String name = new String(bArr, Charsets.UTF_8);
      int index = buf.getInt();
      unnamed.TrackRecord trackRecord = TrackRecordConverter.readRecord(buf);
      TrackEntry trackEntry = new TrackEntry();
      trackEntry.name = name;
      trackEntry.index = index;
      trackEntry.record = trackRecord;
      trackEntry.order = buf.getInt();
      Byte b = buf.get();
      // Only 0 means no timestamp; any other tag causes the 8-byte millis value to be read.
      if (b.byteValue() == 0) {
        trackEntry.timestamp = null;
      } else {
        trackEntry.timestamp = new Timestamp(buf.getLong());
      }
      entries.add(trackEntry);
      i++;
    }
    return entries;
  }
}
