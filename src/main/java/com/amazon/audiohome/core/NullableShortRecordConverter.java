/*
 * Converts an optional UnsignedShort to and from a byte buffer as a tag byte (0 for null, 1
 * otherwise), followed by the 2-byte short when a value is present.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.UnsignedShort;

public final class NullableShortRecordConverter implements FfiConverterChecked {
   public static final NullableShortRecordConverter INSTANCE = new NullableShortRecordConverter();

   @Override
   public long allocationSize(Object value) {
      // Null takes just the tag byte; a value adds 2 bytes for the short, giving 3.
      return ((UnsignedShort) value) == null ? 1L : 3L;
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      UnsignedShort number = (UnsignedShort) value;
      if (number == null) {
         buffer.put(Integer.valueOf(0).byteValue());
      } else {
         buffer.put(Integer.valueOf(1).byteValue());
         buffer.putShort(number.value);
      }
   }

   @Override
   public Object read(ByteBuffer buffer) {
      // Any nonzero tag means a short follows; only 0 yields null.
      if (buffer.get() == 0) {
         return null;
      }
      short raw = buffer.getShort();
      UnsignedShort number = new UnsignedShort(raw);
      return number;
   }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (UnsignedShort) FfiConverterChecked.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((UnsignedShort) value);
   }
}
