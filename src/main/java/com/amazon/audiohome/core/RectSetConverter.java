/*
 * Serializes a RectSet as eight rectangles followed by an optional circle, which itself carries
 * optional bounds. sizeOf, writeRecord and readRecord must agree byte for byte. The rectangles
 * come first, then a one-byte presence tag for the circle, its center and radius floats, and a
 * second presence tag before the four bound floats. The converter's instance methods only cast and
 * delegate to these static helpers.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.CircleShape;
import unnamed.Rect2;
import unnamed.RectSet;

public final class RectSetConverter implements FfiConverterChecked {
   public static final RectSetConverter INSTANCE = new RectSetConverter();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object value) {
      return sizeOf((RectSet)value);
   }

   @Override
   public final RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((RectSet)value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      writeRecord((RectSet)value, buf);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      return readRecord(buf);
   }

   public static long sizeOf(RectSet obj) {
      obj.getClass();
      CircleShape circle = obj.circle;
      // option tag byte; with a circle: 3 floats + tag, with bounds: 4 floats + tag
      long size = 1L;
      // Worked totals: no circle gives 1 + 128 = 129 bytes; a circle without bounds gives 1 + 13 +
      // 128 = 142; a circle with bounds gives 17 + 13 + 128 = 158.
      if (circle != null) {
         if (circle.bounds != null) {
            size = 17L;
         }

         size += 13L;
      }

      // eight rects of 16 bytes each
      return 128L + size;
   }

   public static void writeRecord(RectSet obj, ByteBuffer buf) {
      obj.getClass();
      RectConverter2.INSTANCE.writeRect(obj.rect1, buf);
      RectConverter2.INSTANCE.writeRect(obj.rect2, buf);
      RectConverter2.INSTANCE.writeRect(obj.rect3, buf);
      RectConverter2.INSTANCE.writeRect(obj.rect4, buf);
      RectConverter2.INSTANCE.writeRect(obj.rect5, buf);
      RectConverter2.INSTANCE.writeRect(obj.rect6, buf);
      RectConverter2.INSTANCE.writeRect(obj.rect7, buf);
      RectConverter2.INSTANCE.writeRect(obj.rect8, buf);
      CircleShape circle = obj.circle;
      if (circle == null) {
         // Tag 0 means there is no circle and nothing else follows, which matches the check in
         // readRecord.
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         buf.putFloat(circle.centerX);
         buf.putFloat(circle.centerY);
         buf.putFloat(circle.radius);
         Rect2 bounds = circle.bounds;
         if (bounds == null) {
            // The bounds tag is always written when a circle is present, even when its value is 0.
            buf.put((byte)0);
         } else {
            buf.put((byte)1);
            buf.putFloat(bounds.left);
            buf.putFloat(bounds.top);
            buf.putFloat(bounds.right);
            buf.putFloat(bounds.bottom);
         }
      }
   }

   public static RectSet readRecord(ByteBuffer buf) {
      // Rectangles are read in rect1 to rect8 order, the same order writeRecord writes them.
      Rect2 rect1 = RectConverter2.INSTANCE.read(buf);
      Rect2 rect2 = RectConverter2.INSTANCE.read(buf);
      Rect2 rect3 = RectConverter2.INSTANCE.read(buf);
      Rect2 rect4 = RectConverter2.INSTANCE.read(buf);
      Rect2 rect5 = RectConverter2.INSTANCE.read(buf);
      Rect2 rect6 = RectConverter2.INSTANCE.read(buf);
      Rect2 rect7 = RectConverter2.INSTANCE.read(buf);
      Rect2 rect8 = RectConverter2.INSTANCE.read(buf);
      byte hasCircle = buf.get();
      Rect2 bounds = null;
      CircleShape circle = null;
      // Any non-zero tag byte counts as present, not just 1.
      if (hasCircle != 0) {
         float centerX = buf.getFloat();
         float centerY = buf.getFloat();
         float radius = buf.getFloat();
         // Bounds are read before the CircleShape is built; a zero tag leaves bounds null.
         if (buf.get() != 0) {
            float left = buf.getFloat();
            float top = buf.getFloat();
            float right = buf.getFloat();
            float bottom = buf.getFloat();
            bounds = new Rect2(left, top, right, bottom);
         }

         circle = new CircleShape();
         circle.centerX = centerX;
         circle.centerY = centerY;
         circle.radius = radius;
         circle.bounds = bounds;
      }

      RectSet result = new RectSet();
      result.rect1 = rect1;
      result.rect2 = rect2;
      result.rect3 = rect3;
      result.rect4 = rect4;
      result.rect5 = rect5;
      result.rect6 = rect6;
      result.rect7 = rect7;
      result.rect8 = rect8;
      result.circle = circle;
      return result;
   }
}
