/*
 * Converts a list of Timestamp values to a 4-byte count followed by each timestamp's millis as an
 * 8-byte long, and converts that layout back into a list.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class LongListConverter implements FfiConverterChecked {
  public static final LongListConverter INSTANCE = new LongListConverter();

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public final long allocationSize(Object value) {
    // Every element costs exactly 8 bytes whatever its value, plus 4 for the count. Three
    // timestamps, for example, size to 3×8+4 = 28.
    Iterable values = (List) value;
    ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
    for (Timestamp timestamp : (Iterable<Timestamp>) values) {
      long raw = timestamp.millis;
      UniffiHelpers.addLong(8L, sizes);
    }
    return CollectionsKt.sumOfLong(sizes) + 4L;
  }

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    Iterator iterator = UniffiHelpers.writeListIterator((List) value, buf);

    while(iterator.hasNext()) {
      // Each timestamp is written only as its millis long, so read rebuilds it from that single
      // value.
      buf.putLong(((Timestamp) iterator.next()).millis);
    }
  }

  @Override
  public final Object read(ByteBuffer buf) {
    // read takes the count first and then exactly that many longs, wrapping each one in a new
    // Timestamp.
    int count = buf.getInt();
    ArrayList list = new ArrayList<>(count);
    for (int i = 0; i < count; i++) {
      long raw = buf.getLong();
      list.add(new Timestamp(raw));
    }
    return list;
  }
}
