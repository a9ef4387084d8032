/*
 * Decodes a PlaybackMode from a 4-byte int holding the ordinal plus one; a value outside 1..count
 * goes to Assert.fail and yields null.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.PlaybackMode;

public abstract class AbstractEnumReader implements FfiConverterChecked {
   public static PlaybackMode readEnum(ByteBuffer buf) {
      try {
         return PlaybackMode.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.fail("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }
}
