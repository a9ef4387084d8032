/*
 * Encodes a FiveStringRecord as five consecutive strings through StringConverter2, in the order
 * first, second, third, fourth, fifth. read must consume them in that same order because the
 * buffer carries no field tags. allocationSize sums the StringConverter2 size of each field so
 * that a buffer can be reserved before write.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.FiveStringRecord;

public final class FiveStringRecordConverter2 implements FfiConverterChecked {
   public static final FiveStringRecordConverter2 INSTANCE = new FiveStringRecordConverter2();

   @Override
   public final void write(Object value, ByteBuffer buf) {
      FiveStringRecord obj = (FiveStringRecord)value;
      // Forces a NullPointerException on a null record before any bytes are written.
      obj.getClass();
      StringConverter2 strings = StringConverter2.INSTANCE;
      strings.writeString(obj.first, buf);
      strings.writeString(obj.second, buf);
      strings.writeString(obj.third, buf);
      strings.writeString(obj.fourth, buf);
      strings.writeString(obj.fifth, buf);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      StringConverter2 strings = StringConverter2.INSTANCE;
      String first = strings.read(buf);
      String second = strings.read(buf);
      String third = strings.read(buf);
      String fourth = strings.read(buf);
      String fifth = strings.read(buf);
      FiveStringRecord record = new FiveStringRecord();
      record.first = first;
      record.second = second;
      record.third = third;
      record.fourth = fourth;
      record.fifth = fifth;
      return record;
   }

   @Override
   public final long allocationSize(Object value) {
      FiveStringRecord obj = (FiveStringRecord)value;
      obj.getClass();
      StringConverter2 strings = StringConverter2.INSTANCE;
      long size = strings.sizeOf(obj.first);
      size += strings.sizeOf(obj.second);
      size += strings.sizeOf(obj.third);
      size += strings.sizeOf(obj.fourth);
      // The result is the plain sum of the five per-field sizes, with no extra header for the
      // record itself.
      return size + strings.sizeOf(obj.fifth);
   }
}
