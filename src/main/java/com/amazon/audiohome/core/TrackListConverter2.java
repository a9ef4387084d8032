/*
 * Serializes a list of records holding a string and two optional longs: an int count, then for
 * each record a length-prefixed UTF-8 string and two flag-guarded eight-byte longs. write hands
 * each element to StringAndLongsConverter while read decodes inline, so the two must keep the same
 * field order.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.StringAndLongs;
import unnamed.UniffiHelpers;

public final class TrackListConverter2 implements FfiConverterChecked {
  public static final TrackListConverter2 INSTANCE = new TrackListConverter2();

  @Override
  public long allocationSize(Object value) {
    return this.computeSize((List) value);
  }

  @Override
  public Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  public long computeSize(List list) {
    list.getClass();
    ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));

    for (StringAndLongs it : (List<StringAndLongs>) list) {
      it.getClass();
      // Counts the text at up to three bytes per char plus its four-byte length. Example: text
      // "abc" with firstValue present and secondValue null gives 13 + 9 + 1 = 23, and a
      // one-element list totals 27.
      long size = it.text.length() * 3L + 4L;
      // each optional long is a flag byte plus eight bytes when present
      size += it.firstValue == null ? 1L : 9L;
      size += it.secondValue == null ? 1L : 9L;
      UniffiHelpers.addLongElement(size, sizes);
    }

    return CollectionsKt.sumOfLong(sizes) + 4L;
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    Iterator iterator = UniffiHelpers.writeListIterator((List) value, buf);

    while(iterator.hasNext()) {
      StringAndLongsConverter.write((StringAndLongs) iterator.next(), buf);
    }

  }

  @Override
  public List read(ByteBuffer buf) {
    int len = buf.getInt();
    ArrayList destination = new ArrayList(len);
    int index = 0;

    while(index < len) {
      ++index;
      byte[] bytes = new byte[buf.getInt()];
      buf.get(bytes);
      String text = new String(bytes, Charsets.UTF_8);
      Long firstValue;
      // A zero flag leaves the long absent and consumes no further bytes; the second value below
      // follows the same rule.
      if (buf.get() == 0) {
        firstValue = null;
      } else {
        firstValue = buf.getLong();
      }

      Long secondValue = null;
      if (buf.get() != 0) {
        secondValue = buf.getLong();
      }
      StringAndLongs item = new StringAndLongs();
      item.text = text;
      item.firstValue = firstValue;
      item.secondValue = secondValue;
      destination.add(item);
    }

    return destination;
  }
}
