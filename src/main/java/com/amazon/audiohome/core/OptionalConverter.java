/*
 * Encodes a nullable TrackInfo as a one-byte tag: 0 for null, or 1 followed by the record as
 * written by TrackInfoConverter2.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.TrackInfo;

public final class OptionalConverter implements FfiConverterChecked {
   public static final OptionalConverter INSTANCE = new OptionalConverter();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return (TrackInfo)FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object object) {
      TrackInfo value = (TrackInfo)object;
      if (value == null) {
         // Null takes just the tag byte; otherwise the tag is added to the record's own size.
         return 1L;
      }
      return TrackInfoConverter2.INSTANCE.computeSize(value) + 1L;
   }

   @Override
   public final RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((TrackInfo)value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue buf) {
      return (TrackInfo)FfiConverterChecked.super.lift(buf);
   }

   @Override
   public final void write(Object object, ByteBuffer buf) {
      TrackInfo value = (TrackInfo)object;
      if (value == null) {
         buf.put((byte)0);
         return;
      }
      buf.put((byte)1);
      // read passes the bytes after the tag to TrackInfoConverter2.read, so the record writer and
      // reader there must agree.
      TrackInfoConverter2.INSTANCE.writeTrackInfo(value, buf);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      // Only a 0 tag means null; any other byte is read as present.
      if (buf.get() == 0) {
         return null;
      }
      return TrackInfoConverter2.INSTANCE.read(buf);
   }
}
