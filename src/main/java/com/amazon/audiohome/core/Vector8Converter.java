/*
 * Copies a QueueRows record of eight floats to and from a fixed 32-byte block. write and read walk
 * the fields in the same order, and allocationSize reports the fixed size.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.QueueRows;

public final class Vector8Converter implements FfiConverterChecked, FfiConverter {
   public static final Vector8Converter INSTANCE = new Vector8Converter();

   @Override
   public Object liftChecked(RustBuffer.ByValue value) {
      return (QueueRows)FfiConverterChecked.super.liftChecked(value);
   }

   @Override
   public long allocationSize(Object value) {
      ((QueueRows)value).getClass();
      // Eight 4-byte floats make 32. The cast and getClass fail on a wrong type or a null value
      // before the size is returned.
      return 32L;
   }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (QueueRows)FfiConverterChecked.super.lift(value);
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      QueueRows rows = (QueueRows)value;
      rows.getClass();
      // This sequence is the byte layout. Reordering it here without matching read would shift
      // every later field into the wrong slot.
      buffer.putFloat(rows.rowH);
      buffer.putFloat(rows.art);
      buffer.putFloat(rows.pitch);
      buffer.putFloat(rows.titleLine);
      buffer.putFloat(rows.subtitleLine);
      buffer.putFloat(rows.pad);
      buffer.putFloat(rows.textGap);
      buffer.putFloat(rows.icon);
   }

   @Override
   public Object read(ByteBuffer buffer) {
      // All eight floats are read before the record is built, in the order write emits them.
      float rowH = buffer.getFloat();
      float art = buffer.getFloat();
      float pitch = buffer.getFloat();
      float titleLine = buffer.getFloat();
      float subtitleLine = buffer.getFloat();
      float pad = buffer.getFloat();
      float textGap = buffer.getFloat();
      float icon = buffer.getFloat();
      QueueRows rows = new QueueRows();
      rows.rowH = rowH;
      rows.art = art;
      rows.pitch = pitch;
      rows.titleLine = titleLine;
      rows.subtitleLine = subtitleLine;
      rows.pad = pad;
      rows.textGap = textGap;
      rows.icon = icon;
      return rows;
   }
}
