/*
 * Serializes a lyrics-view state record to and from a byte buffer: a flag byte, a list of labeled
 * points, then a list of optional ints. computeSize gives the bound that allocationSize reports.
 * write emits the fields in that order and read consumes them in the same order, so a change to
 * any of the three must be mirrored in the other two.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import unnamed.IntText;
import unnamed.LabeledPoint;
import unnamed.LyricsViewedState;
import unnamed.UniffiHelpers;

public final class GroupConverter implements FfiConverterChecked {
  public static final GroupConverter INSTANCE = new GroupConverter();

  @Override
  public long allocationSize(Object value) {
    return this.computeSize((LyricsViewedState) value);
  }

  @Override
  public RustBuffer.ByValue lower(Object value) {
    return FfiConverterChecked.super.lower((LyricsViewedState) value);
  }

  @Override
  public Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    LyricsViewedState it = (LyricsViewedState) value;
    // A null state fails here with NullPointerException, before any byte is written.
    it.getClass();
    buf.put(it.hasViewedAction ? (byte)1 : (byte)0);
    LabeledPointListConverter.INSTANCE.writeList(it.timed, buf);
    ArrayList list = it.displayIndex;
    // Writes the entry count as the list prefix and returns it, so the loop below walks exactly
    // that many entries.
    int size = UniffiHelpers.writeListSize(list, buf);
    int index = 0;
    while (index < size) {
      IntText it2 = (IntText) list.get(index);
      index++;
      // A null entry takes one zero byte; a present entry takes a one byte and a four-byte int,
      // matching the 1 or 5 bytes counted in computeSize.
      if (it2 == null) {
        buf.put((byte) 0);
      } else {
        buf.put((byte) 1);
        buf.putInt(it2.value);
      }
    }
  }

  /**
   * Gives an upper bound, not an exact size, since labels are counted at three bytes per char.
   * Example: one point labeled "hi" gives 2*3+20 = 26, plus 5 is 31; displayIndex [null, 7] gives
   * 1+5+4 = 10; total 41.
   */
  public long computeSize(LyricsViewedState it) {
    it.getClass();
    ArrayList timed = it.timed;
    ArrayList timedSizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(timed, 10));
    int timedCount = timed.size();
    int index = 0;
    while (index < timedCount) {
      LabeledPoint point = (LabeledPoint) timed.get(index);
      index++;
      point.getClass();
      // two doubles plus a length-prefixed label
      UniffiHelpers.addLongElement(point.label.length() * 3L + 20L, timedSizes);
    }

    // list length prefix plus the leading flag byte
    long total = CollectionsKt.sumOfLong(timedSizes) + 5L;

    ArrayList displayIndex = it.displayIndex;
    ArrayList indexSizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(displayIndex, 10));
    int indexCount = displayIndex.size();
    int position = 0;
    while (position < indexCount) {
      IntText entry = (IntText) displayIndex.get(position);
      position++;
      UniffiHelpers.addLongElement(entry == null ? 1L : 5L, indexSizes);
    }
    return CollectionsKt.sumOfLong(indexSizes) + 4L + total;
  }

  @Override
  public LyricsViewedState read(ByteBuffer buf) {
    boolean hasViewedAction = buf.get() != 0;

    int len = buf.getInt();
    ArrayList timed = new ArrayList(len);
    int index = 0;

    while (index < len) {
      ++index;
      double x = buf.getDouble();
      double y = buf.getDouble();
      // The label is an int byte count followed by that many UTF-8 bytes, read after the two
      // doubles.
      byte[] bytes = new byte[buf.getInt()];
      buf.get(bytes);
      String label = new String(bytes, Charsets.UTF_8);
      LabeledPoint point = new LabeledPoint();
      point.x = x;
      point.y = y;
      point.label = label;
      timed.add(point);
    }

    int len2 = buf.getInt();
    ArrayList displayIndex = new ArrayList(len2);
    int index2 = 0;

    while (index2 < len2) {
      ++index2;
      // A zero flag yields a null entry without consuming an int.
      IntText entry = buf.get() == 0 ? null : new IntText(buf.getInt());
      displayIndex.add(entry);
    }

    LyricsViewedState state = new LyricsViewedState();
    state.hasViewedAction = hasViewedAction;
    state.timed = timed;
    state.displayIndex = displayIndex;
    return state;
  }
}
