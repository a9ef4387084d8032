/*
 * Serializes a TrimBox as four 4-byte floats in left, top, right, bottom order, giving a fixed
 * 16-byte record, and rebuilds it from the same layout.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.TrimBox;

public final class TrimBoxConverter implements FfiConverterChecked {
   public static final TrimBoxConverter INSTANCE = new TrimBoxConverter();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object value) {
      ((TrimBox)value).getClass();
      // Four floats at 4 bytes each; this must match the four puts in write.
      return 16L;
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      TrimBox box = (TrimBox)value;
      box.getClass();
      buf.putFloat(box.left);
      buf.putFloat(box.top);
      buf.putFloat(box.right);
      buf.putFloat(box.bottom);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      // Reads consume fields in the same order write produces them, and the buffer position
      // advances 16 bytes per record.
      float left = buf.getFloat();
      float top = buf.getFloat();
      float right = buf.getFloat();
      float bottom = buf.getFloat();
      TrimBox box = new TrimBox();
      box.left = left;
      box.top = top;
      box.right = right;
      box.bottom = bottom;
      return box;
   }
}
