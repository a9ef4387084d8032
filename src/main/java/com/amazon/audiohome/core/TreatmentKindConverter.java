/*
 * Turns TreatmentKind values into 1-based position ints and back, so the wire numbers follow the
 * enum's declaration order.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.TreatmentKind;

/**
 * Encodes a TreatmentKind as a 4-byte int equal to its ordinal plus one.
 */
public final class TreatmentKindConverter implements FfiConverterChecked {
   public static final TreatmentKindConverter INSTANCE = new TreatmentKindConverter();

   @Override
   public final long allocationSize(Object value) {
      return 4L;
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      buf.putInt(((TreatmentKind) value).ordinal() + 1);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      try {
         // 0 or any value past the last constant falls outside values() and goes to the catch,
         // which calls Assert.fail and returns null.
         return TreatmentKind.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.fail("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }
}
