/*
 * Converts a list of lyric lines to and from a byte buffer. The layout is a 4-byte count, then for
 * each line a length-prefixed UTF-8 text followed by optional start and end timestamps. Each
 * timestamp is a tag byte, plus an 8-byte long when present. computeSize returns an upper bound on
 * that size, and read rebuilds the list in order.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.LyricLine;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class EntryListConverter implements FfiConverterChecked {
   public static final EntryListConverter INSTANCE = new EntryListConverter();

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (List) FfiConverterChecked.super.lift(value);
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      Iterator iterator = UniffiHelpers.writeListIterator((List) value, buffer);

      while (iterator.hasNext()) {
         // Each line is written by RecordWriterBase.writeLyricLine, stepping through the iterator
         // the helper returns after it is given the list and buffer.
         RecordWriterBase.writeLyricLine((LyricLine) iterator.next(), buffer);
      }

   }

   public final long computeSize(List list) {
      ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
      Iterator iterator = list.iterator();

      while (iterator.hasNext()) {
         LyricLine line = (LyricLine) iterator.next();
         // Text is budgeted at 3 bytes per char plus a 4-byte length, and each timestamp adds 1
         // when null or 9 (tag plus long) when set. A line "ab" with only a start time gives 10 +
         // 9 + 1 = 20, and a one-line list totals 24 once the 4-byte count is added.
         long size = line.text.length() * 3L + 4L;
         long extra;
         if (line.startMs == null) {
            extra = 1L;
         } else {
            extra = 9L;
         }

         size += extra;
         if (line.endMs == null) {
            extra = 1L;
         } else {
            extra = 9L;
         }

         UniffiHelpers.addLongElement(size + extra, sizes);
      }

      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   @Override
   public List read(ByteBuffer buffer) {
      int count = buffer.getInt();
      ArrayList lines = new ArrayList(count);

      for (int index = 0; index < count; ++index) {
         byte[] bytes = new byte[buffer.getInt()];
         buffer.get(bytes);
         String text = new String(bytes, Charsets.UTF_8);
         Timestamp start;
         if (buffer.get() == 0) {
            start = null;
         } else {
            long startValue = buffer.getLong();
            start = new Timestamp(startValue);
         }

         Timestamp end;
         if (buffer.get() == 0) {
            end = null;
         } else {
            end = new Timestamp(buffer.getLong());
         }

         LyricLine line = new LyricLine();
         line.text = text;
         line.startMs = start;
         line.endMs = end;
         lines.add(line);
      }

      return lines;
   }

   @Override
   public long allocationSize(Object value) {
      return computeSize((List) value);
   }
}
