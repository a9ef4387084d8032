/*
 * Carries SlotFill constants across the native boundary as fixed-width ints; lower and lift defer
 * to FfiConverterChecked's defaults.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.SlotFill;

/**
 * Encodes a SlotFill as a 4-byte int equal to its ordinal plus one. Reordering the constants
 * changes the wire values.
 */
public final class SlotFillConverter implements FfiConverterChecked {
   public static final SlotFillConverter INSTANCE = new SlotFillConverter();

   @Override
   public final long allocationSize(Object value) {
      ((SlotFill)value).getClass();
      // Every constant takes four bytes. The cast and getClass throw on a null or a non-SlotFill
      // value.
      return 4L;
   }

   @Override
   public final RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((SlotFill)value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      SlotFill fill = (SlotFill)value;
      fill.getClass();
      // The first constant (ordinal 0) is written as 1, so 0 never appears on the wire.
      buf.putInt(fill.ordinal() + 1);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      try {
         // Reading 1 yields values()[0]. A 0 gives index -1, and a value past the constant count
         // overruns; both land in the catch.
         return SlotFill.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.fail("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }
}
