/*
 * Wraps RecordConverter2 to make an NpsPage optional by writing a presence byte first and passing
 * the page itself to RecordConverter2 when it is non-null.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.NpsPage;

public final class NullableRecordConverter4 implements FfiConverterChecked {
   public static final NullableRecordConverter4 INSTANCE = new NullableRecordConverter4();

   @Override
   public final long allocationSize(Object value) {
      NpsPage page = (NpsPage)value;
      if (page == null) {
         return 1L;
      }
      // For a page that RecordConverter2 sizes at 20 bytes, this gives 21.
      return RecordConverter2.INSTANCE.calculateSize(page) + 1L;
   }

   @Override
   public final RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((NpsPage)value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue byValue) {
      return (NpsPage)FfiConverterChecked.super.lift(byValue);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      NpsPage v = (NpsPage)value;
      if (v == null) {
         buf.put((byte)0);
         return;
      }
      buf.put((byte)1);
      RecordConverter2.INSTANCE.writeTo(v, buf);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      // Zero means null and nothing more is read; any other byte hands the rest to
      // RecordConverter2.read, mirroring write.
      return buf.get() == 0 ? null : RecordConverter2.INSTANCE.read(buf);
   }
}
