/*
 * Serializes a Size2 as two 4-byte floats, width then height, for a fixed 8-byte record.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Size2;

public final class Size2Converter implements FfiConverterChecked {
   public static final Size2Converter INSTANCE = new Size2Converter();

   @Override
   public final long allocationSize(Object value) {
      ((Size2)value).getClass();
      // Two floats of 4 bytes each; this must stay equal to what write emits.
      return 8L;
   }

   @Override
   public final RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((Size2)value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      Size2 size = (Size2)value;
      size.getClass();
      buf.putFloat(size.width);
      buf.putFloat(size.height);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      // Width is read first, matching write; both values are floats of the same type, so a swapped
      // order would go unnoticed.
      float width = buf.getFloat();
      float height = buf.getFloat();
      Size2 size = new Size2(width, height);
      return size;
   }
}
