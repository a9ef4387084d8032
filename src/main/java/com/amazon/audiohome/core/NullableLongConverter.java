/*
 * Encodes an optional Long as a presence byte (0 for null, 1 otherwise), followed by the 8-byte
 * value only when one is present.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

public final class NullableLongConverter implements FfiConverterChecked {
   public static final NullableLongConverter INSTANCE = new NullableLongConverter();

   @Override
   public final long allocationSize(Object value) {
      if ((Long)value == null) {
         return 1L;
      }
      // One presence byte plus eight bytes for the long.
      return 9L;
   }

   @Override
   public final RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((Long)value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue byValue) {
      return (Long)FfiConverterChecked.super.lift(byValue);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      Long v = (Long)value;
      if (v == null) {
         buf.put((byte)0);
         return;
      }
      buf.put((byte)1);
      buf.putLong(v.longValue());
   }

   @Override
   public final Object read(ByteBuffer buf) {
      // Any nonzero presence byte counts as present, not only 1, and the next eight bytes are then
      // read as the value.
      if (buf.get() == 0) {
         return null;
      }
      return buf.getLong();
   }
}
