package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import unnamed.PlateLook;

/**
 * The plate np_plate_on finds for a logo, or none: a tag byte (0 for none), then the plate's
 * 4-byte colour and its stroke byte.
 */
public final class PlateConverter implements FfiConverterChecked {
   public static final PlateConverter INSTANCE = new PlateConverter();

   @Override
   public final long allocationSize(Object value) {
      return value == null ? 1L : 6L;
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      PlateLook plate = (PlateLook) value;
      if (plate == null) {
         buf.put((byte) 0);
         return;
      }
      buf.put((byte) 1);
      buf.putInt(plate.plate);
      buf.put(plate.stroke ? (byte) 1 : (byte) 0);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      if (buf.get() == 0) {
         return null;
      }
      return new PlateLook(buf.getInt(), buf.get() != 0);
   }
}
