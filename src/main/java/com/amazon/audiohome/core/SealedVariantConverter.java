/*
 * Encodes a two-case value as a 4-byte tag: 1 for NoneVariant with no payload, and 2 for
 * LongPairVariant followed by its two longs. read maps the tag back and throws on any other tag,
 * and allocationSize returns the matching fixed size.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.LongPairVariant;
import unnamed.NoneVariant;

public final class SealedVariantConverter implements FfiConverterChecked {
   public static final SealedVariantConverter INSTANCE = new SealedVariantConverter();

   @Override
   public final void write(Object value, ByteBuffer buf) {
      Object obj = value;
      obj.getClass();
      if (obj instanceof NoneVariant) {
         buf.putInt(1);
      } else if (obj instanceof LongPairVariant) {
         buf.putInt(2);
         buf.putLong(((LongPairVariant)obj).first);
         buf.putLong(((LongPairVariant)obj).second);
      } else {
         Assert.unreachable();
      }
   }

   @Override
   public final Object read(ByteBuffer buf) {
      int tag = buf.getInt();
      Object obj;
      if (tag != 1) {
         if (tag != 2) {
            throw new RuntimeException("invalid enum value, something is very wrong!!");
         }

         // Java evaluates arguments left to right, so the first getLong fills first and the second
         // fills second, matching the order in write.
         obj = new LongPairVariant(buf.getLong(), buf.getLong());
      } else {
         obj = NoneVariant.INSTANCE;
      }

      return obj;
   }

   @Override
   public final long allocationSize(Object value) {
      Object obj = value;
      obj.getClass();
      if (obj instanceof NoneVariant) {
         return 4L;
      } else if (obj instanceof LongPairVariant) {
         // A 4-byte tag plus two 8-byte longs.
         return 20L;
      } else {
         Assert.unreachable();
         return 0L;
      }
   }
}
