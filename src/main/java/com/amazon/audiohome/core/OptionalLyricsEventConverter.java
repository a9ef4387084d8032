package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

/**
 * Nullable LyricsEvent: one tag byte, then (when present) the context id string and the line
 * count as a 4-byte int.
 */
public final class OptionalLyricsEventConverter implements FfiConverterChecked {
   public static final OptionalLyricsEventConverter INSTANCE = new OptionalLyricsEventConverter();

   @Override
   public final long allocationSize(Object object) {
      LyricsEvent value = (LyricsEvent)object;
      if (value == null) {
         return 1L;
      }
      return 1L + StringConverter2.INSTANCE.sizeOf(value.contextId) + 4L;
   }

   @Override
   public final void write(Object object, ByteBuffer buf) {
      LyricsEvent value = (LyricsEvent)object;
      if (value == null) {
         buf.put((byte)0);
         return;
      }
      buf.put((byte)1);
      StringConverter2.INSTANCE.writeString(value.contextId, buf);
      buf.putInt(value.lineCount);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      // Any nonzero tag reads as present.
      if (buf.get() == 0) {
         return null;
      }
      String contextId = StringConverter2.INSTANCE.read(buf);
      return new LyricsEvent(contextId, buf.getInt());
   }
}
