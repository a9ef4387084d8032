/*
 * Converts a SheetSide enum to and from a buffer as a 4-byte int equal to its ordinal plus one;
 * allocationSize is the fixed 4 bytes of that int.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.SheetSide;

public final class PlatformEnumConverter implements FfiConverterChecked {
   public static final PlatformEnumConverter INSTANCE = new PlatformEnumConverter();

   @Override
   public long allocationSize(Object value) {
      return 4L;
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      int ordinal = ((SheetSide) value).ordinal();
      buffer.putInt(ordinal + 1);
   }

   @Override
   public Object read(ByteBuffer buffer) {
      try {
         // A wire value of 2 selects values()[1]. An out-of-range value is caught, reported and
         // turned into a null result.
         SheetSide side = SheetSide.values()[buffer.getInt() - 1];
         return side;
      } catch (IndexOutOfBoundsException e) {
         Assert.report("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (SheetSide) FfiConverterChecked.super.lift(value);
   }

   @Override
   public Object liftChecked(RustBuffer.ByValue value) {
      return (SheetSide) FfiConverterChecked.super.liftChecked(value);
   }
}
