/*
 * Serializes a Marker as a fixed 20-byte record: three floats for x, y and z, then two ints for
 * index and kind. It reads the record back in the same field order.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Marker;

public final class MarkerConverter implements FfiConverterChecked {
   public static final MarkerConverter INSTANCE = new MarkerConverter();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object value) {
      ((Marker)value).getClass();
      // Three floats at 4 bytes each plus two ints at 4 bytes each gives 20; this value must
      // change together with write.
      return 20L;
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      Marker marker = (Marker)value;
      marker.getClass();
      buf.putFloat(marker.x);
      buf.putFloat(marker.y);
      buf.putFloat(marker.z);
      buf.putInt(marker.index);
      buf.putInt(marker.kind);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      // Fields are read in exactly the order write emits them; swapping any pair would misread the
      // record.
      float x = buf.getFloat();
      float y = buf.getFloat();
      float z = buf.getFloat();
      int index = buf.getInt();
      int kind = buf.getInt();
      Marker marker = new Marker();
      marker.x = x;
      marker.y = y;
      marker.z = z;
      marker.index = index;
      marker.kind = kind;
      return marker;
   }
}
