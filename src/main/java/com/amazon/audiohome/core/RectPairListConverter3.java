/*
 * Converts lists of TabSlot, each a pair of Rect2 values, to and from a flat buffer. The layout is
 * an int count followed by eight floats per slot: the segment rect, then the target rect, each as
 * left, top, right, bottom.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.Rect2;
import unnamed.TabSlot;
import unnamed.UniffiHelpers;

// The FfiConverter implementation for sequence<TabSlot>
public final class RectPairListConverter3 implements FfiConverterChecked {
  public static final RectPairListConverter3 INSTANCE =
      new RectPairListConverter3();

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final long allocationSize(Object obj) {
    final List<TabSlot> value = (List<TabSlot>) obj;
    // Every slot has the same fixed size, so the total is 4 for the count plus 32 per slot; three
    // slots give 3*32 + 4 = 100.
    ArrayList itemSizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
    for (TabSlot slot : value) {
      // Two rects of four floats each.
      itemSizes.add(Long.valueOf(32L));
    }
    return CollectionsKt.sumOfLong(itemSizes) + 4L;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final List<TabSlot> lift(RustBuffer.ByValue rbuf) {
    return (List<TabSlot>) FfiConverterChecked.super.lift(rbuf);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void write(Object obj, ByteBuffer buf) {
    writeList((List<TabSlot>) obj, buf);
  }

  @SuppressWarnings("rawtypes")
  public final void writeList(List<TabSlot> list, ByteBuffer buf) {
    // The helper hands back the iterator the loop walks, and each slot's floats are written in the
    // order read consumes them.
    Iterator it = UniffiHelpers.writeListIterator(list, buf);
    while (it.hasNext()) {
      TabSlot value = (TabSlot) it.next();

      Rect2 segment = value.segment;
      buf.putFloat(segment.left);
      buf.putFloat(segment.top);
      buf.putFloat(segment.right);
      buf.putFloat(segment.bottom);
      Rect2 target = value.target;
      buf.putFloat(target.left);
      buf.putFloat(target.top);
      buf.putFloat(target.right);
      buf.putFloat(target.bottom);
    }
  }

  @Override
  public final List<TabSlot> read(ByteBuffer buf) {
    int len = buf.getInt();
    // The list is presized from the count read off the buffer.
    var list = new ArrayList<TabSlot>(len);
    for (var i = 0; i < len; i++) {
      var left = buf.getFloat();
      var top = buf.getFloat();
      var right = buf.getFloat();
      var bottom = buf.getFloat();

      // The first four floats form segment and the next four form target, mirroring writeList.
      var segment = new Rect2(left, top, right, bottom);
      var left0 = buf.getFloat();
      var top0 = buf.getFloat();
      var right0 = buf.getFloat();
      var bottom0 = buf.getFloat();

      var target = new Rect2(left0, top0, right0, bottom0);

      TabSlot obj = new TabSlot();
      obj.segment = segment;
      obj.target = target;
      list.add(obj);
    }
    return list;
  }
}
