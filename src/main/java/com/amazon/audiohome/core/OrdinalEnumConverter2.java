/*
 * Stores a ClickTarget as a 4-byte integer equal to its ordinal plus one and maps it back through
 * values(), so reordering the enum constants changes the encoding.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.ClickTarget;

public final class OrdinalEnumConverter2 implements FfiConverterChecked {
   public static final OrdinalEnumConverter2 INSTANCE = new OrdinalEnumConverter2();

   @Override
   public final void write(Object value, ByteBuffer buf) {
      ClickTarget obj = (ClickTarget)value;
      obj.getClass();
      buf.putInt(obj.ordinal() + 1);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      ClickTarget result;
      try {
         // A stored 1 selects the first constant; 0, negative values and values past the end are
         // caught.
         result = ClickTarget.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.fail("invalid enum value, something is very wrong!!", e);
         return null;
      }

      return result;
   }

   @Override
   public final long allocationSize(Object value) {
      ((ClickTarget)value).getClass();
      return 4L;
   }
}
