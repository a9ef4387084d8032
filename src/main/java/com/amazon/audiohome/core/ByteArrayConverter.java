/*
 * Serializes a byte array as a 4-byte length followed by the raw bytes, reads it back in that same
 * order, and sizes it as the array length plus 4.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

public final class ByteArrayConverter implements FfiConverterChecked {
   public static final ByteArrayConverter INSTANCE = new ByteArrayConverter();

   @Override
   public final void write(Object value, ByteBuffer buf) {
      byte[] obj = (byte[])value;
      obj.getClass();
      buf.putInt(obj.length);
      buf.put(obj);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      byte[] bytes = new byte[buf.getInt()];
      buf.get(bytes);
      return bytes;
   }

   @Override
   public final long allocationSize(Object value) {
      byte[] obj = (byte[])value;
      obj.getClass();
      // The 4 covers the length prefix, so a 10-byte array needs 14 bytes.
      return obj.length + 4L;
   }
}
