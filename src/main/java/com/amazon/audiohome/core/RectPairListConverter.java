/*
 * Converts lists of AlarmChip, each holding a pair of rectangles, to and from a count-prefixed run
 * of fixed 32-byte entries.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AlarmChip;
import unnamed.Rect2;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class RectPairListConverter implements FfiConverterChecked {
   public static final RectPairListConverter INSTANCE = new RectPairListConverter();

   @Override
   public final Object liftChecked(RustBuffer.ByValue byValue) {
      // Only narrows the inherited result to a List.
      return (List)FfiConverterChecked.super.liftChecked(byValue);
   }

   @Override
   public final long allocationSize(Object value) {
      Iterable items = (List)value;
      ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      // Each item is two rects of four floats
      for (AlarmChip it : (Iterable<AlarmChip>)items) {
         // Every chip has the same size, so only the number of items matters; three chips give 3 *
         // 32 + 4 = 100 bytes.
         sizes.add(Long.valueOf(32L));
      }
      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   @Override
   public final Object lift(RustBuffer.ByValue byValue) {
      return (List)FfiConverterChecked.super.lift(byValue);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      // The helper receives the buffer before any chip is written, and read expects a 4-byte count
      // ahead of the entries.
      Iterator iterator = UniffiHelpers.writeListIterator((List)value, buf);
      while (iterator.hasNext()) {
         AlarmChip chip = (AlarmChip)iterator.next();
         // drawn is written first and target second, each as left, top, right, bottom; read
         // rebuilds them in that same order.
         Rect2 drawn = chip.drawn;
         buf.putFloat(drawn.left);
         buf.putFloat(drawn.top);
         buf.putFloat(drawn.right);
         buf.putFloat(drawn.bottom);
         Rect2 target = chip.target;
         buf.putFloat(target.left);
         buf.putFloat(target.top);
         buf.putFloat(target.right);
         buf.putFloat(target.bottom);
      }
   }

   @Override
   public final Object read(ByteBuffer buf) {
      int count = buf.getInt();
      // A count of 0 returns an empty list without reading any further from the buffer.
      ArrayList list = new ArrayList<>(count);
      for (int index = 0; index < count; index++) {
         float drawnLeft = buf.getFloat();
         float drawnTop = buf.getFloat();
         float drawnRight = buf.getFloat();
         float drawnBottom = buf.getFloat();
         Rect2 drawn = new Rect2(drawnLeft, drawnTop, drawnRight, drawnBottom);
         float targetLeft = buf.getFloat();
         float targetTop = buf.getFloat();
         float targetRight = buf.getFloat();
         float targetBottom = buf.getFloat();
         Rect2 target = new Rect2(targetLeft, targetTop, targetRight, targetBottom);
         // The chip is filled in through its fields only after both rectangles have been read.
         AlarmChip chip = new AlarmChip();
         chip.drawn = drawn;
         chip.target = target;
         list.add(chip);
      }
      return list;
   }
}
