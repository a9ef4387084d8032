/*
 * Packs the six boolean fields of MoreFacts into six bytes, one per flag, holding 1 for true and 0
 * for false, in the order liked, disliked, shuffle, repeat, captions, motionBackground. read takes
 * the bytes back in that order and passes them by position to the MoreFacts constructor, so the
 * write order and the constructor's parameter order must stay aligned. The size is a constant 6.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.MoreFacts;

public final class FlagsRecordConverter implements FfiConverterChecked {
   public static final FlagsRecordConverter INSTANCE = new FlagsRecordConverter();

   @Override
   public final void write(Object value, ByteBuffer buf) {
      MoreFacts obj = (MoreFacts)value;
      byte flagByte;
      if (obj.liked) {
         flagByte = 1;
      } else {
         flagByte = 0;
      }

      buf.put(flagByte);
      if (obj.disliked) {
         flagByte = 1;
      } else {
         flagByte = 0;
      }

      buf.put(flagByte);
      if (obj.shuffle) {
         flagByte = 1;
      } else {
         flagByte = 0;
      }

      buf.put(flagByte);
      if (obj.repeat) {
         flagByte = 1;
      } else {
         flagByte = 0;
      }

      buf.put(flagByte);
      if (obj.captions) {
         flagByte = 1;
      } else {
         flagByte = 0;
      }

      buf.put(flagByte);
      if (obj.motionBackground) {
         flagByte = 1;
      } else {
         flagByte = 0;
      }

      buf.put(flagByte);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      boolean sixth;
      boolean fifth;
      boolean fourth;
      boolean third;
      boolean second;
      boolean first;
      // Any non-zero byte counts as true, so a stray value such as 2 still decodes as true.
      if (buf.get() != 0) {
         first = true;
      } else {
         first = false;
      }

      if (buf.get() != 0) {
         second = true;
      } else {
         second = false;
      }

      if (buf.get() != 0) {
         third = true;
      } else {
         third = false;
      }

      if (buf.get() != 0) {
         fourth = true;
      } else {
         fourth = false;
      }

      if (buf.get() != 0) {
         fifth = true;
      } else {
         fifth = false;
      }

      if (buf.get() == 0) {
         sixth = false;
      } else {
         sixth = true;
      }

      return new MoreFacts(first, second, third, fourth, fifth, sixth);
   }

   @Override
   public final long allocationSize(Object value) {
      ((MoreFacts)value).getClass();
      // One byte per flag; the cast and the getClass call still reject a null or wrong-typed
      // value.
      return 6L;
   }
}
