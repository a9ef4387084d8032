/*
 * Encodes an optional RailHold as a presence byte. When a value is present, the byte is followed
 * by a one-based PlaybackState2 ordinal and a long. read reverses write and returns null for an
 * absent value.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.PlaybackState2;
import unnamed.RailHold;

public final class OptionalEnumLongConverter implements FfiConverterChecked, FfiConverter {
   public static final OptionalEnumLongConverter INSTANCE = new OptionalEnumLongConverter();

   @Override
   public long allocationSize(Object value) {
      // An absent value takes only the 0 tag. A present value takes a 1-byte tag, a 4-byte ordinal
      // and an 8-byte long, which makes 13.
      return ((RailHold)value == null ? 1L : 13L);
   }

   @Override
   public RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((RailHold)value);
   }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (RailHold)FfiConverterChecked.super.lift(value);
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      RailHold hold = (RailHold)value;
      if (hold == null) {
         buffer.put((byte)0);
      } else {
         buffer.put((byte)1);
         buffer.putInt(hold.look.ordinal() + 1);
         buffer.putLong(hold.atMs);
      }
   }

   @Override
   public Object read(ByteBuffer buffer) {
      // Any nonzero tag counts as present, though write only emits 1.
      if (buffer.get() == 0) {
         return null;
      }

      PlaybackState2 look;
      try {
         // enum ordinals are written one-based
         look = PlaybackState2.values()[buffer.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // An ordinal of 0, or one past the last constant, ends here. If wrappedError returns, the
         // value reads as absent and atMs is left unread.
         Assert.wrappedError("invalid enum value, something is very wrong!!", e);
         return null;
      }

      long atMs = buffer.getLong();
      RailHold hold = new RailHold();
      hold.look = look;
      hold.atMs = atMs;
      return hold;
   }
}
