/*
 * Converts PlayerControl values to and from a 4-byte int holding the ordinal plus one, using the
 * interface defaults for lowering and lifting.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.PlayerControl;

public final class PlayerControlConverter implements FfiConverterChecked {
   public static final PlayerControlConverter INSTANCE = new PlayerControlConverter();

   @Override
   public final long allocationSize(Object value) {
      ((PlayerControl)value).getClass();
      return 4L;
   }

   @Override
   public final RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((PlayerControl)value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      PlayerControl control = (PlayerControl)value;
      control.getClass();
      // The wire value is ordinal + 1, so the first constant encodes as 1, never 0.
      buf.putInt(control.ordinal() + 1);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      try {
         // Reading 0 gives index -1 and fails through Assert.fail, as does any value above the
         // constant count.
         return PlayerControl.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.fail("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }
}
