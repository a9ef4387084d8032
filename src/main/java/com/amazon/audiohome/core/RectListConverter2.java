/*
 * Converts a list of Rect2 values to a count-prefixed sequence of 16-byte float groups and back.
 * sizeOfRects and writeRects do the work behind allocationSize and write, and read rebuilds the
 * list from the count.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.Rect2;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class RectListConverter2 implements FfiConverterChecked, FfiConverter {
   public static final RectListConverter2 INSTANCE = new RectListConverter2();

   @Override
   public Object liftChecked(RustBuffer.ByValue value) {
      return (List)FfiConverterChecked.super.liftChecked(value);
   }

   @Override
   public long allocationSize(Object value) {
      return this.sizeOfRects((List)value);
   }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (List)FfiConverterChecked.super.lift(value);
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      this.writeRects((List)value, buffer);
   }

   /**
    * For example, three rects give 3 × 16 + 4 = 52 bytes, and an empty list gives 4.
    */
   public final long sizeOfRects(List value) {
      value.getClass();
      ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
      Iterator iterator = value.iterator();

      while (iterator.hasNext()) {
         Rect2 rect = (Rect2)iterator.next();
         // getClass throws NullPointerException for a null element, so a list containing a null
         // fails during sizing.
         rect.getClass();
         // four floats per rect
         sizes.add(Long.valueOf(16L));
      }

      // plus the 4-byte element count
      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   @Override
   public List read(ByteBuffer buffer) {
      int count = buffer.getInt();
      // A negative count makes the ArrayList constructor throw IllegalArgumentException.
      ArrayList rects = new ArrayList<>(count);

      for (int index = 0; index < count; index++) {
         // Java evaluates the four getFloat arguments left to right, so they are consumed in the
         // order writeRects emits left, top, right and bottom.
         rects.add(new Rect2(buffer.getFloat(), buffer.getFloat(), buffer.getFloat(), buffer.getFloat()));
      }

      return rects;
   }

   public final void writeRects(List value, ByteBuffer buffer) {
      // The rects are appended after whatever the helper writes, 16 bytes each.
      Iterator iterator = UniffiHelpers.writeListIterator(value, buffer);

      while (iterator.hasNext()) {
         Rect2 rect = (Rect2)iterator.next();
         rect.getClass();
         buffer.putFloat(rect.left);
         buffer.putFloat(rect.top);
         buffer.putFloat(rect.right);
         buffer.putFloat(rect.bottom);
      }
   }
}
