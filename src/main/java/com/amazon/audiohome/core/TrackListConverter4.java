/*
 * Serializes lists of TrackRecord as an int count followed, per record, by id, title and artist as
 * length-prefixed UTF-8 strings, a one-based TrackKind index, and three flag bytes for explicit,
 * downloaded and favorite. allocationSize gives an upper bound by counting three bytes per char.
 * write emits the layout, and read rebuilds records in the same field order.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.TrackKind;
import unnamed.TrackRecord;
import unnamed.UniffiHelpers;

// The FfiConverter implementation for sequence<TrackRecord>
public final class TrackListConverter4 implements FfiConverterChecked {
  public static final TrackListConverter4 INSTANCE = new TrackListConverter4();

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final long allocationSize(Object obj) {
    final List<TrackRecord> value = (List<TrackRecord>) obj;
    ArrayList itemSizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
    for (TrackRecord record : value) {
      // The id costs three bytes per char plus its 4-byte prefix, so id "abc" gives 3*3 + 4 = 13.
      long size = record.id.length() * 3L + 4L;
      size = UniffiHelpers.addStringSize(record.title.length(), 3L, 4L, size);
      size = UniffiHelpers.addStringSize(record.artist.length(), 3L, 4L, size);
      // Enum index plus three boolean bytes.
      UniffiHelpers.addSize(size + 7L, itemSizes);
    }
    // The extra 4 covers the list count.
    return CollectionsKt.sumOfLong(itemSizes) + 4L;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final RustBuffer.ByValue lower(Object obj) {
    return FfiConverterChecked.super.lower((List<TrackRecord>) obj);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final List<TrackRecord> lift(RustBuffer.ByValue rbuf) {
    return (List<TrackRecord>) FfiConverterChecked.super.lift(rbuf);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void write(Object obj, ByteBuffer buf) {
    final List<TrackRecord> value = (List<TrackRecord>) obj;
    Iterator it = UniffiHelpers.writeListIterator(value, buf);
    while (it.hasNext()) {
      TrackRecord record = (TrackRecord) it.next();
      StringConverter2 strings = StringConverter2.INSTANCE;
      strings.writeString(record.id, buf);
      strings.writeString(record.title, buf);
      strings.writeString(record.artist, buf);
      TrackKind kind = record.kind;
      // Written one-based so read can subtract one. The flags follow as single bytes, 1 for true
      // and 0 for false.
      buf.putInt(kind.ordinal() + 1);

      buf.put(record.explicit ? (byte) 1 : (byte) 0);
      buf.put(record.downloaded ? (byte) 1 : (byte) 0);
      buf.put(record.favorite ? (byte) 1 : (byte) 0);
    }
  }

  @Override
  public final List<TrackRecord> read(ByteBuffer buf) {
    int len = buf.getInt();
    var list = new ArrayList<TrackRecord>(len);
    for (var i = 0; i < len; i++) {
      // The id is decoded inline, and title and artist through the shared helper; all three use
      // the int-length-then-bytes form that write produces.
      byte[] byteArr = new byte[buf.getInt()];
      buf.get(byteArr);
      Charset charset = Charsets.UTF_8;
      var id = new String(byteArr, charset);
      byte[] titleBytes = new byte[buf.getInt()];
      var title = UniffiHelpers.readString(buf, titleBytes, titleBytes, charset);
      byte[] artistBytes = new byte[buf.getInt()];
      var artist = UniffiHelpers.readString(buf, artistBytes, artistBytes, charset);

      TrackRecord item;
      try {
        // Index 0, or an index past the last kind, is out of range. The error is logged and a null
        // entry is added, so the list still holds len entries.
        TrackKind kind = TrackKind.values()[buf.getInt() - 1];
        // Any nonzero byte reads as true.
        boolean explicit = buf.get() != (byte) 0;
        boolean downloaded = buf.get() != (byte) 0;
        boolean favorite = buf.get() != (byte) 0;
        item = new TrackRecord(id, title, artist, kind, explicit, downloaded, favorite);
      } catch (IndexOutOfBoundsException e) {
        Assert.logError("invalid enum value, something is very wrong!!", e);
        item = null;
      }
      list.add(item);
    }
    return list;
  }
}
