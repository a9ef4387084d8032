/*
 * Serializes a TagRecord as a fixed 40-byte block: an int tag, two rectangles of four floats each
 * in left, top, right, bottom order, and a trailing float amount.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Rect2;
import unnamed.TagRecord;

public final class RectBoundsConverter implements FfiConverterChecked {
   public static final RectBoundsConverter INSTANCE = new RectBoundsConverter();

   @Override
   public final long allocationSize(Object value) {
      // 4 bytes for the tag, 32 for the two rectangles and 4 for amount add up to 40.
      return 40L;
   }

   @Override
   public final Object lift(RustBuffer.ByValue byValue) {
      return (TagRecord)FfiConverterChecked.super.lift(byValue);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      this.writeTagRecord((TagRecord)value, buf);
   }

   public final void writeTagRecord(TagRecord value, ByteBuffer buf) {
      // read consumes the fields in exactly this order, so any change here has to be mirrored
      // there.
      buf.putInt(value.tag);
      // A null firstRect or secondRect throws NullPointerException when its fields are read.
      Rect2 first = value.firstRect;
      buf.putFloat(first.left);
      buf.putFloat(first.top);
      buf.putFloat(first.right);
      buf.putFloat(first.bottom);
      Rect2 second = value.secondRect;
      buf.putFloat(second.left);
      buf.putFloat(second.top);
      buf.putFloat(second.right);
      buf.putFloat(second.bottom);
      buf.putFloat(value.amount);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      int tag = buf.getInt();
      float firstLeft = buf.getFloat();
      float firstTop = buf.getFloat();
      float firstRight = buf.getFloat();
      float firstBottom = buf.getFloat();
      Rect2 first = new Rect2(firstLeft, firstTop, firstRight, firstBottom);
      float secondLeft = buf.getFloat();
      float secondTop = buf.getFloat();
      float secondRight = buf.getFloat();
      float secondBottom = buf.getFloat();
      Rect2 second = new Rect2(secondLeft, secondTop, secondRight, secondBottom);
      float amount = buf.getFloat();
      // The record is built with the no-argument constructor and filled in field by field only
      // after every read, so a short buffer fails before any record exists.
      TagRecord record = new TagRecord();
      record.tag = tag;
      record.firstRect = first;
      record.secondRect = second;
      record.amount = amount;
      return record;
   }
}
