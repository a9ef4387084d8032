/*
 * Serializes a list of FlaggedString items as a 4-byte count followed by each item's name, value
 * and two flag bytes. allocationSize collects a worst-case size for each element and then adds the
 * count prefix, write streams the elements through an iterator, and read rebuilds them in the same
 * field order.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import unnamed.FlaggedString;
import unnamed.UniffiHelpers;

public final class FlaggedStringListConverter implements FfiConverterChecked<List<FlaggedString>> {
  public static final FlaggedStringListConverter INSTANCE = new FlaggedStringListConverter();

  @Override
  public long allocationSize(List<FlaggedString> value) {
    return listAllocationSize(value);
  }

  public long listAllocationSize(List<FlaggedString> value) {
    Objects.requireNonNull(value);
    // Presizes the list of element sizes to the input size, or 10 when the size isn't known.
    ArrayList<Long> arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
    for (FlaggedString item : value) {
      Objects.requireNonNull(item);
      // Example: a name of 4 chars is estimated at 4 * 3 + 4 = 16 bytes; the value estimate and 2
      // bytes for the two flags are combined with it.
      long nameSize = item.name.length() * 3L + 4L;
      UniffiHelpers.addLongElement(
          UniffiHelpers.linearCombine5(item.value.length(), 3L, 4L, nameSize, 2L),
          arrayList
      );
    }
    long sumDurations = CollectionsKt.sumOfLong(arrayList);
    // The extra 4 bytes are the element count prefix that read consumes first; an empty list
    // therefore needs exactly 4 bytes.
    return sumDurations + 4L;
  }

  @Override
  public void write(List<FlaggedString> value, ByteBuffer buf) {
    Iterator itr = UniffiHelpers.writeListIterator(value, buf);
    while (itr.hasNext()) {
      FlaggedString it = (FlaggedString) itr.next();
      Objects.requireNonNull(it);
      StringConverter2 converter = StringConverter2.INSTANCE;
      converter.writeString(it.name, buf);
      converter.writeString(it.value, buf);
      // Each flag takes one byte, selected before pinned, and read expects them in that order.
      buf.put(it.selected ? (byte) 1 : (byte) 0);
      buf.put(it.pinned ? (byte) 1 : (byte) 0);
    }
  }

  @Override
  public List<FlaggedString> read(ByteBuffer buf) {
    int count = buf.getInt();
    ArrayList<FlaggedString> list = new ArrayList<>(count);
    for (int j = 0; j < count; j++) {
      byte[] arr = new byte[buf.getInt()];
      buf.get(arr, 0, arr.length);
      String name = new String(arr, Charsets.UTF_8);
      byte[] arr2 = new byte[buf.getInt()];
      String value = UniffiHelpers.readString(buf, arr2, arr2, Charsets.UTF_8);
      // Any nonzero byte reads back as true, not just 1.
      boolean selected = buf.get() != 0;
      boolean pinned = buf.get() != 0;
      FlaggedString flaggedString = new FlaggedString();
      flaggedString.name = name;
      flaggedString.value = value;
      flaggedString.selected = selected;
      flaggedString.pinned = pinned;
      list.add(flaggedString);
    }
    return list;
  }
}
