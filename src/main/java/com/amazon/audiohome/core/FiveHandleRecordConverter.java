/*
 * Converts a record of five rectangles to and from a byte buffer by handing each one to
 * RectConverter2, in order from first to fifth.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.FiveRectRecord;
import unnamed.Rect2;

public final class FiveHandleRecordConverter implements FfiConverterChecked {
   public static final FiveHandleRecordConverter INSTANCE = new FiveHandleRecordConverter();

   @Override
   public long allocationSize(Object value) {
      // The size is a fixed 80 bytes whatever the record holds, so it is only correct while five
      // written rects never need more than that.
      return (long)80;
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      FiveRectRecord record = (FiveRectRecord) value;
      RectConverter2 rects = RectConverter2.INSTANCE;
      rects.writeRect(record.first, buffer);
      rects.writeRect(record.second, buffer);
      rects.writeRect(record.third, buffer);
      rects.writeRect(record.fourth, buffer);
      rects.writeRect(record.fifth, buffer);
   }

   @Override
   public Object read(ByteBuffer buffer) {
      RectConverter2 rects = RectConverter2.INSTANCE;
      // Rects are read in the same order that write emits them. The fields carry no markers, so
      // reordering either side would put rects into the wrong fields.
      Rect2 first = rects.read(buffer);

      Rect2 second = rects.read(buffer);
      Rect2 third = rects.read(buffer);
      Rect2 fourth = rects.read(buffer);
      Rect2 fifth = rects.read(buffer);
      FiveRectRecord record = new FiveRectRecord();
      record.first = first;
      record.second = second;
      record.third = third;
      record.fourth = fourth;
      record.fifth = fifth;
      return record;
   }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (FiveRectRecord) FfiConverterChecked.super.lift(value);
   }

   @Override
   public Object liftChecked(RustBuffer.ByValue value) {
      return (FiveRectRecord) FfiConverterChecked.super.liftChecked(value);
   }
}
