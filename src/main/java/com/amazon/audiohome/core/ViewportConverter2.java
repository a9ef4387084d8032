/*
 * Converts a Viewport to and from a fixed 56-byte block: three rects followed by a scale float and
 * an offset float. write delegates each rect to RectConverter2.writeRect, while read inlines the
 * four-float decoding, so the two must stay in step.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Rect2;
import unnamed.Viewport;

public final class ViewportConverter2 implements FfiConverterChecked, FfiConverter {
   public static final ViewportConverter2 INSTANCE = new ViewportConverter2();

   @Override
   public Object liftChecked(RustBuffer.ByValue value) {
      return (Viewport)FfiConverterChecked.super.liftChecked(value);
   }

   @Override
   public long allocationSize(Object value) {
      ((Viewport)value).getClass();
      // Three rects at 16 bytes each plus two floats at 4 bytes each make 56.
      return 56L;
   }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (Viewport)FfiConverterChecked.super.lift(value);
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      Viewport viewport = (Viewport)value;
      viewport.getClass();
      RectConverter2 rects = RectConverter2.INSTANCE;
      // The order bounds, inset, content, then scale and offset is what read expects. read assumes
      // each writeRect call emits exactly four floats.
      rects.writeRect(viewport.bounds, buffer);
      rects.writeRect(viewport.inset, buffer);
      rects.writeRect(viewport.content, buffer);
      buffer.putFloat(viewport.scale);
      buffer.putFloat(viewport.offset);
   }

   @Override
   public Object read(ByteBuffer buffer) {
      float boundsLeft = buffer.getFloat();
      float boundsTop = buffer.getFloat();
      float boundsRight = buffer.getFloat();
      float boundsBottom = buffer.getFloat();
      // Each rect's four floats are read in left, top, right, bottom order before the rect is
      // built.
      Rect2 bounds = new Rect2(boundsLeft, boundsTop, boundsRight, boundsBottom);
      float insetLeft = buffer.getFloat();
      float insetTop = buffer.getFloat();
      float insetRight = buffer.getFloat();
      float insetBottom = buffer.getFloat();
      Rect2 inset = new Rect2(insetLeft, insetTop, insetRight, insetBottom);
      float contentLeft = buffer.getFloat();
      float contentTop = buffer.getFloat();
      float contentRight = buffer.getFloat();
      float contentBottom = buffer.getFloat();
      Rect2 content = new Rect2(contentLeft, contentTop, contentRight, contentBottom);
      // Scale and offset follow the three rects, starting 48 bytes into the block.
      float scale = buffer.getFloat();
      float offset = buffer.getFloat();
      Viewport viewport = new Viewport();
      viewport.bounds = bounds;
      viewport.inset = inset;
      viewport.content = content;
      viewport.scale = scale;
      viewport.offset = offset;
      return viewport;
   }
}
