/*
 * Converts a list of numbers to a 4-byte count followed by one 4-byte float per element, and back.
 * Writing takes its iterator from UniffiHelpers.writeListIterator; reading trusts the stored count
 * both to presize the list and to bound the loop.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class FloatListConverter implements FfiConverterChecked {
   public static final FloatListConverter INSTANCE = new FloatListConverter();

   @Override
   public final void write(Object value, ByteBuffer buf) {
      Iterator iterator = UniffiHelpers.writeListIterator((List)value, buf);

      while(iterator.hasNext()) {
         // Any Number is narrowed with floatValue, so a Double loses precision on the way out.
         float item = ((Number)iterator.next()).floatValue();
         buf.putFloat(item);
      }

   }

   @Override
   public final Object read(ByteBuffer buf) {
      int count = buf.getInt();
      List list = new ArrayList(count);

      for(int i = 0; i < count; ++i) {
         float item = buf.getFloat();
         list.add(item);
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
         ((Number)iterator.next()).floatValue();
         result.add(Long.valueOf(4L));
      }

      // Each element adds 4 bytes and the count adds 4, so three floats need 16 bytes.
      return CollectionsKt.sumOfLong(result) + 4L;
   }
}
