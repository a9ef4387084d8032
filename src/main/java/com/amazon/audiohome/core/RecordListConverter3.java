/*
 * Converts a list of StringPairRecord values to a 4-byte count followed by each record in turn:
 * two strings and an optional long. The long is preceded by a tag byte, 0 for null and 1 for
 * present, and then takes 8 bytes. read walks the same layout count times, decoding both strings
 * as UTF-8, and allocationSize sums a per-record estimate plus the count prefix.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.StringPairRecord;
import unnamed.UniffiHelpers;

public final class RecordListConverter3 implements FfiConverterChecked {
   public static final RecordListConverter3 INSTANCE = new RecordListConverter3();

   @Override
   public final void write(Object value, ByteBuffer buf) {
      Iterator iterator = UniffiHelpers.writeListIterator((List)value, buf);

      while(iterator.hasNext()) {
         StringPairRecord obj = (StringPairRecord)iterator.next();
         obj.getClass();
         StringConverter2 strings = StringConverter2.INSTANCE;
         strings.writeString(obj.first, buf);
         strings.writeString(obj.second, buf);
         Long number = obj.number;
         if (number == null) {
            buf.put((byte)0);
         } else {
            buf.put((byte)1);
            buf.putLong(number);
         }
      }

   }

   @Override
   public final Object read(ByteBuffer buf) {
      // The stored count is used directly as the initial capacity and as the loop bound.
      int count = buf.getInt();
      List list = new ArrayList(count);

      for(int i = 0; i < count; ++i) {
         byte[] firstBytes = new byte[buf.getInt()];
         buf.get(firstBytes);
         Charset charset = Charsets.UTF_8;
         String first = new String(firstBytes, charset);
         byte[] secondBytes;
         String second = UniffiHelpers.readString(buf, secondBytes = new byte[buf.getInt()], secondBytes, charset);
         Long number;
         if (buf.get() == 0) {
            number = null;
         } else {
            number = buf.getLong();
         }

         StringPairRecord record = new StringPairRecord();
         record.first = first;
         record.second = second;
         record.number = number;
         list.add(record);
      }

      return list;
   }

   @Override
   public final long allocationSize(Object value) {
      List obj = (List)value;
      obj.getClass();
      ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(obj, 10));
      Iterator iterator = obj.iterator();

      while(iterator.hasNext()) {
         StringPairRecord record = (StringPairRecord)iterator.next();
         record.getClass();
         // The first string is estimated at 3 bytes per char plus its 4-byte length prefix; the
         // second string uses the same factors through linearCombine4.
         long size = 3L * record.first.length() + 4L;
         size = UniffiHelpers.linearCombine4(record.second.length(), 3L, 4L, size);
         long numberSize;
         if (record.number == null) {
            numberSize = 1L;
         } else {
            // One tag byte plus the 8-byte long; a null number needs only the tag.
            numberSize = 9L;
         }

         UniffiHelpers.addSize(size + numberSize, result);
      }

      // The extra 4 is the list count, so an empty list needs exactly 4 bytes.
      return 4L + CollectionsKt.sumOfLong(result);
   }
}
