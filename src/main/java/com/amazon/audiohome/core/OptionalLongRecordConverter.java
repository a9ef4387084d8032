/*
 * Converts a TimestampFlag as an enabled byte followed by an optional timestamp. The timestamp is
 * written as a presence byte and, when present, an 8-byte millisecond value.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Timestamp;
import unnamed.TimestampFlag;

public final class OptionalLongRecordConverter implements FfiConverterChecked {
   public static final OptionalLongRecordConverter INSTANCE = new OptionalLongRecordConverter();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return (TimestampFlag) FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object o) {
      // A null timestamp gives 2 bytes in total and a present one gives 10.
      TimestampFlag value = (TimestampFlag) o;
      // flag byte, then a presence byte and an optional 8-byte timestamp
      return 1L + (value.timestamp == null ? 1L : 9L);
   }

   @Override
   public final Object lift(RustBuffer.ByValue buf) {
      return (TimestampFlag) FfiConverterChecked.super.lift(buf);
   }

   @Override
   public final void write(Object o, ByteBuffer buf) {
      TimestampFlag value = (TimestampFlag) o;
      buf.put(value.enabled ? (byte) 1 : (byte) 0);
      Timestamp timestamp = value.timestamp;
      if (timestamp == null) {
         buf.put((byte) 0);
         return;
      }
      buf.put((byte) 1);
      buf.putLong(timestamp.millis);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      // Any nonzero flag byte reads as true, though write only ever emits 1 or 0.
      boolean enabled = buf.get() != 0;
      Timestamp timestamp;
      // A zero presence byte leaves the timestamp null and consumes no further bytes.
      if (buf.get() == 0) {
         timestamp = null;
      } else {
         long raw = buf.getLong();
         timestamp = new Timestamp(raw);
      }
      TimestampFlag result = new TimestampFlag();
      result.enabled = enabled;
      result.timestamp = timestamp;
      return result;
   }
}
