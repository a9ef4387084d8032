/*
 * Serializes a list of OptionalDoubleEntry items as a 4-byte count followed by each entry's key,
 * label and optional double. allocationSize sums worst-case per-entry sizes plus the count prefix,
 * write emits a marker byte and the double only when a value exists, and read rebuilds each entry
 * in the same order.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import unnamed.OptionalDoubleEntry;
import unnamed.UniffiHelpers;

public final class OptionalDoubleEntryListConverter implements FfiConverterChecked<List<OptionalDoubleEntry>> {
  public static final OptionalDoubleEntryListConverter INSTANCE = new OptionalDoubleEntryListConverter();

  @Override
  public long allocationSize(List<OptionalDoubleEntry> value) {
    Objects.requireNonNull(value);
    ArrayList<Long> arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
    for (OptionalDoubleEntry item : value) {
      Objects.requireNonNull(item);
      // Key size is estimated as 3 bytes per UTF-16 char plus a 4-byte length; example: a 2-char
      // key gives 10 bytes.
      long keySize = item.key.length() * 3L + 4L;
      UniffiHelpers.addLongElement(
          UniffiHelpers.linearCombine4(item.label.length(), 3L, 4L, keySize) + (item.value == null ? 1L : 9L),
          arrayList
      );
    }
    long sumDurations = CollectionsKt.sumOfLong(arrayList);
    // The 4 added bytes are the count prefix, so an empty list sizes to 4.
    return sumDurations + 4L;
  }

  @Override
  public void write(List<OptionalDoubleEntry> value, ByteBuffer buf) {
    Iterator itr = UniffiHelpers.writeListIterator(value, buf);
    while (itr.hasNext()) {
      OptionalDoubleEntry it = (OptionalDoubleEntry) itr.next();
      Objects.requireNonNull(it);
      StringConverter2 converter = StringConverter2.INSTANCE;
      converter.writeString(it.key, buf);
      converter.writeString(it.label, buf);
      Double number = it.value;
      if (number == null) {
        buf.put((byte) 0);
        // A null value writes only the 0 marker, so no double bytes follow; read relies on this
        // when it sees 0.
        continue;
      }
      buf.put((byte) 1);
      buf.putDouble(number.doubleValue());
    }
  }

  @Override
  public List<OptionalDoubleEntry> read(ByteBuffer buf) {
    int count = buf.getInt();
    ArrayList<OptionalDoubleEntry> list = new ArrayList<>(count);
    for (int j = 0; j < count; j++) {
      byte[] arr = new byte[buf.getInt()];
      buf.get(arr, 0, arr.length);
      String key = new String(arr, Charsets.UTF_8);
      byte[] arr2 = new byte[buf.getInt()];
      String label = UniffiHelpers.readString(buf, arr2, arr2, Charsets.UTF_8);
      // The 8-byte double is read only after a nonzero marker, mirroring write.
      Double number = buf.get() == 0 ? null : Double.valueOf(buf.getDouble());
      OptionalDoubleEntry entry = new OptionalDoubleEntry();
      entry.key = key;
      entry.label = label;
      entry.value = number;
      list.add(entry);
    }
    return list;
  }
}
