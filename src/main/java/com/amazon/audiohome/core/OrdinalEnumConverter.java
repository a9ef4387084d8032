/*
 * Converts a Kind enum to and from a buffer as a 4-byte int equal to its ordinal plus one, which
 * leaves 0 as an invalid value.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.Kind;

public final class OrdinalEnumConverter implements FfiConverterChecked {
   public static final OrdinalEnumConverter INSTANCE = new OrdinalEnumConverter();

   @Override
   public long allocationSize(Object value) {
      return 4L;
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      int ordinal = ((Kind) value).ordinal();
      buffer.putInt(ordinal + 1);
   }

   @Override
   public Object read(ByteBuffer buffer) {
      try {
         // Subtracting one maps the wire value back to an index. A 0, or a value above the number
         // of constants, is reported and returns null.
         Kind kind = Kind.values()[buffer.getInt() - 1];
         return kind;
      } catch (IndexOutOfBoundsException e) {
         Assert.report("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (Kind) FfiConverterChecked.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((Kind) value);
   }
}
