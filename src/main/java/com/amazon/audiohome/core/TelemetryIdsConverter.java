/*
 * Converts TelemetryIds records, made of two strings and a long, to and from a ByteBuffer. write
 * emits primaryId, secondaryId and savedAt in that order, and read consumes them in the same
 * order.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import unnamed.TelemetryIds;
import unnamed.UniffiHelpers;

public final class TelemetryIdsConverter implements FfiConverterChecked {
   public static final TelemetryIdsConverter INSTANCE = new TelemetryIdsConverter();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return (TelemetryIds)FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object object) {
      TelemetryIds value = (TelemetryIds)object;
      // These getClass calls turn a null record or id into a NullPointerException.
      value.getClass();
      String primaryId = value.primaryId;
      primaryId.getClass();
      // The primary id estimate is 3 bytes per char plus a 4-byte length (e.g. "abc" gives 13).
      // UniffiHelpers.linearCombine5 combines it with the secondary id's length, the same factors,
      // and 8 more.
      long size = primaryId.length() * 3L + 4L;
      String secondaryId = value.secondaryId;
      secondaryId.getClass();
      return UniffiHelpers.linearCombine5(secondaryId.length(), 3L, 4L, size, 8L);
   }

   @Override
   public final RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((TelemetryIds)value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue buf) {
      return (TelemetryIds)FfiConverterChecked.super.lift(buf);
   }

   @Override
   public final void write(Object object, ByteBuffer buf) {
      TelemetryIds value = (TelemetryIds)object;
      value.getClass();
      StringConverter2 strings = StringConverter2.INSTANCE;
      strings.writeString(value.primaryId, buf);
      strings.writeString(value.secondaryId, buf);
      buf.putLong(value.savedAt);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      // Each string is a 4-byte length followed by that many UTF-8 bytes; savedAt then follows as
      // 8 bytes.
      byte[] primaryBytes = new byte[buf.getInt()];
      buf.get(primaryBytes);
      Charset charset = Charsets.UTF_8;
      String primaryId = new String(primaryBytes, charset);
      byte[] secondaryBytes = new byte[buf.getInt()];
      String secondaryId = UniffiHelpers.readString(buf, secondaryBytes, secondaryBytes, charset);
      long savedAt = buf.getLong();
      return new TelemetryIds(primaryId, secondaryId, savedAt);
   }
}
