/*
 * Stores an InstallState as a 4-byte ordinal plus one and decodes it by indexing values() with the
 * stored value minus one, so the encoding follows the declaration order of the constants.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.InstallState;

public final class SimpleEnumConverter implements FfiConverterChecked {
   public static final SimpleEnumConverter INSTANCE = new SimpleEnumConverter();

   @Override
   public final void write(Object value, ByteBuffer buf) {
      InstallState obj = (InstallState)value;
      obj.getClass();
      buf.putInt(obj.ordinal() + 1);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      InstallState state;
      try {
         // A stored 0 or an out-of-range value raises IndexOutOfBoundsException, which is reported
         // through Assert.fail.
         state = InstallState.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.fail("invalid enum value, something is very wrong!!", e);
         return null;
      }

      return state;
   }

   @Override
   public final long allocationSize(Object value) {
      ((InstallState)value).getClass();
      return 4L;
   }
}
