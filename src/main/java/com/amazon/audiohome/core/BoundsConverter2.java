/*
 * Converts a Bounds, an outer and an inner rectangle, to and from a flat run of eight floats at
 * the native boundary. write puts the outer rect's left, top, right and bottom, then the inner
 * rect's. read takes them back in that same order, so the two methods must change together.
 * allocationSize reports a fixed byte count, and lift, liftChecked and lower only narrow the
 * shared interface defaults to Bounds.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Bounds;
import unnamed.Rect2;

public final class BoundsConverter2 implements FfiConverterChecked {
   public static final BoundsConverter2 INSTANCE = new BoundsConverter2();

   @Override
   public final Object liftChecked(RustBuffer.ByValue value) {
      return (Bounds) FfiConverterChecked.super.liftChecked(value);
   }

   @Override
   public final long allocationSize(Object v) {
      ((Bounds) v).getClass();
      // two rects of four floats each
      return 32L;
   }

   @Override
   public final RustBuffer.ByValue lower(Object v) {
      return FfiConverterChecked.super.lower((Bounds) v);
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return (Bounds) FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object v, ByteBuffer buf) {
      Bounds bounds = (Bounds) v;
      bounds.getClass();
      Rect2 outer = bounds.outer;
      buf.putFloat(outer.left);
      buf.putFloat(outer.top);
      buf.putFloat(outer.right);
      buf.putFloat(outer.bottom);
      Rect2 inner = bounds.inner;
      buf.putFloat(inner.left);
      buf.putFloat(inner.top);
      buf.putFloat(inner.right);
      buf.putFloat(inner.bottom);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      float outerLeft = buf.getFloat();
      float outerTop = buf.getFloat();
      float outerRight = buf.getFloat();
      float outerBottom = buf.getFloat();
      Rect2 outer = new Rect2(outerLeft, outerTop, outerRight, outerBottom);
      float innerLeft = buf.getFloat();
      float innerTop = buf.getFloat();
      float innerRight = buf.getFloat();
      float innerBottom = buf.getFloat();
      Rect2 inner = new Rect2(innerLeft, innerTop, innerRight, innerBottom);
      Bounds bounds = new Bounds();
      bounds.outer = outer;
      bounds.inner = inner;
      return bounds;
   }
}
