/*
 * Converts Opacity enum values to and from a fixed 4-byte integer by adding one to each ordinal on
 * write and taking it away again on read.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.Opacity;

public final class EnumOrdinalConverter2 implements FfiConverterChecked {
   public static final EnumOrdinalConverter2 INSTANCE = new EnumOrdinalConverter2();

   @Override
   public final Object liftChecked(RustBuffer.ByValue byValue) {
      return (Opacity)FfiConverterChecked.super.liftChecked(byValue);
   }

   @Override
   public final long allocationSize(Object value) {
      // Every value takes exactly the one int that write emits.
      return 4L;
   }

   @Override
   public final RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((Opacity)value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue byValue) {
      return (Opacity)FfiConverterChecked.super.lift(byValue);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      Opacity enumValue = (Opacity)value;
      // Enum values are sent 1-based
      buf.putInt(enumValue.ordinal() + 1);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      try {
         // A stored 1 maps to the first constant. A 0, a negative value or a value past the last
         // constant indexes outside values() and ends up in the catch.
         return Opacity.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.failWithCause("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }
}
