/*
 * Converts a record of five required strings to and from a byte buffer, handling every field with
 * StringConverter2 in the order title, subtitle, artwork, caption, level. allocationSize adds up
 * the converter's size for each field, write emits the fields in that order, and read takes them
 * back in that order to rebuild the record.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.QuintStringRecord;

public final class QuintStringRecordConverter implements FfiConverterChecked {
   public static final QuintStringRecordConverter INSTANCE = new QuintStringRecordConverter();

   @Override
   public long allocationSize(Object value) {
      QuintStringRecord record = (QuintStringRecord) value;
      StringConverter2 strings = StringConverter2.INSTANCE;
      String text = record.title;
      // The size is the sum of each string's own size from the same converter that write uses, so
      // adding a field means adding a term here as well as in write and read.
      long size = strings.sizeOf(text);
      text = record.subtitle;
      size += strings.sizeOf(text);
      text = record.artwork;
      size += strings.sizeOf(text);
      text = record.caption;
      size += strings.sizeOf(text);
      text = record.level;
      return size + strings.sizeOf(text);
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      QuintStringRecord record = (QuintStringRecord) value;
      StringConverter2 strings = StringConverter2.INSTANCE;
      String title = record.title;
      strings.writeString(title, buffer);
      String subtitle = record.subtitle;
      strings.writeString(subtitle, buffer);
      String artwork = record.artwork;
      strings.writeString(artwork, buffer);
      String caption = record.caption;
      strings.writeString(caption, buffer);
      String level = record.level;
      strings.writeString(level, buffer);
   }

   @Override
   public Object read(ByteBuffer buffer) {
      StringConverter2 strings = StringConverter2.INSTANCE;
      // All five fields are strings with no markers, so if this order drifted from the order in
      // write, reading would still succeed but would put text into the wrong fields.
      String title = strings.read(buffer);
      String subtitle = strings.read(buffer);
      String artwork = strings.read(buffer);
      String caption = strings.read(buffer);
      String level = strings.read(buffer);

      QuintStringRecord record = new QuintStringRecord();
      record.title = title;
      record.subtitle = subtitle;
      record.artwork = artwork;
      record.caption = caption;
      record.level = level;
      return record;
    }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (QuintStringRecord) FfiConverterChecked.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((QuintStringRecord) value);
   }
}
