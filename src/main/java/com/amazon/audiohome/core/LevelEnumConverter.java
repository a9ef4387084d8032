/*
 * Converts a KeyboardFocusMode enum to and from a 4-byte int holding its ordinal plus one, so 0
 * never names a constant.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.KeyboardFocusMode;

public final class LevelEnumConverter implements FfiConverterChecked {
   public static final LevelEnumConverter INSTANCE = new LevelEnumConverter();

   @Override
   public long allocationSize(Object value) {
      return 4L;
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      int ordinal = ((KeyboardFocusMode) value).ordinal();
      buffer.putInt(ordinal + 1);
   }

   @Override
   public Object read(ByteBuffer buffer) {
      try {
         // A wire value of 1 gives values()[0]. A 0, or anything past the number of constants,
         // indexes out of range; this is reported and yields null instead of an exception.
         KeyboardFocusMode mode = KeyboardFocusMode.values()[buffer.getInt() - 1];
         return mode;
      } catch (IndexOutOfBoundsException e) {
         Assert.report("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (KeyboardFocusMode) FfiConverterChecked.super.lift(value);
   }

   @Override
   public Object liftChecked(RustBuffer.ByValue value) {
      return (KeyboardFocusMode) FfiConverterChecked.super.liftChecked(value);
   }
}
