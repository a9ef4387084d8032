/*
 * Encodes a nullable TextList behind a one-byte presence tag, and delegates the record itself to
 * TextListConverter for writing and reading.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.TextList;

public final class OptionalRecordConverter2 implements FfiConverterChecked {
   public static final OptionalRecordConverter2 INSTANCE = new OptionalRecordConverter2();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return (TextList)FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object object) {
      TextList value = (TextList)object;
      if (value == null) {
         return 1L;
      }
      // The title estimate is 3 bytes per UTF-16 char, the UTF-8 maximum, plus a 4-byte length. A
      // title "Hi" gives 10, and then the entries and the tag byte are added.
      long titleSize = value.title.length() * 3L + 4L;
      return StringPairListConverter2.INSTANCE.listAllocationSize(value.entries) + titleSize + 1L;
   }

   @Override
   public final Object lift(RustBuffer.ByValue buf) {
      return (TextList)FfiConverterChecked.super.lift(buf);
   }

   @Override
   public final void write(Object object, ByteBuffer buf) {
      TextList value = (TextList)object;
      if (value == null) {
         buf.put((byte)0);
         return;
      }
      buf.put((byte)1);
      TextListConverter.INSTANCE.writeTo(value, buf);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      // A 0 tag yields null without consuming any more bytes.
      if (buf.get() == 0) {
         return null;
      }
      return TextListConverter.INSTANCE.read(buf);
   }
}
