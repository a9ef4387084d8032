/*
 * Converts CoreEnum values to and from a fixed 4-byte int that holds the ordinal plus one; lifting
 * and checked lifting come from the interface defaults.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.CoreEnum;

public final class CoreEnumConverter implements FfiConverterChecked {
   public static final CoreEnumConverter INSTANCE = new CoreEnumConverter();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object value) {
      ((CoreEnum)value).getClass();
      return 4L;
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      CoreEnum entry = (CoreEnum)value;
      entry.getClass();
      // Example: the third constant has ordinal 2 and is written as 3, so wire values start at 1.
      buf.putInt(entry.ordinal() + 1);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      try {
         // A zero or too-large value throws IndexOutOfBoundsException, which is reported through
         // Assert.fail.
         return CoreEnum.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.fail("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }
}
