/*
 * Encodes ButtonStyle values as a 4-byte int holding the ordinal plus 1, and decodes them by
 * indexing back into values().
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.ButtonStyle;

public final class EnumConverter implements FfiConverterChecked {
   public static final EnumConverter INSTANCE = new EnumConverter();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return (ButtonStyle)FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object value) {
      ((ButtonStyle)value).getClass();
      return 4L;
   }

   @Override
   public final Object lift(RustBuffer.ByValue buf) {
      return (ButtonStyle)FfiConverterChecked.super.lift(buf);
   }

   @Override
   public final void write(Object object, ByteBuffer buf) {
      ButtonStyle value = (ButtonStyle)object;
      value.getClass();
      // Example: the constant with ordinal 2 is written as 3.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      try {
         // A stored 0 or a too-large int gives an index out of range; the error goes to
         // Assert.internalError, and null is returned if that call returns.
         return ButtonStyle.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.internalError("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }
}
