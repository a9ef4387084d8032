/*
 * Converts a Layout to and from the native buffer as three fixed rectangles and two rectangle
 * lists, in the order bounds, padding, rows, margin, columns. write hands single rects to
 * RectConverter2 and lists to RectListConverter2. read decodes each rect inline as four floats and
 * reads the lists through RectListConverter2, so both sides must keep that interleaved order.
 * allocationSize adds the two list sizes to the fixed rect bytes.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.Layout;
import unnamed.Rect2;

public final class LayoutConverter4 implements FfiConverterChecked {
   public static final LayoutConverter4 INSTANCE = new LayoutConverter4();

   @Override
   public final Object liftChecked(RustBuffer.ByValue value) {
      return (Layout) FfiConverterChecked.super.liftChecked(value);
   }

   @Override
   public final long allocationSize(Object v) {
      Layout layout = (Layout) v;
      layout.getClass();
      RectListConverter2 rectLists = RectListConverter2.INSTANCE;
      // three fixed rects of four floats each take 48 bytes
      long size = rectLists.sizeOfRects(layout.rows) + 48L;
      return rectLists.sizeOfRects(layout.columns) + size;
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return (Layout) FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object v, ByteBuffer buf) {
      Layout layout = (Layout) v;
      // getClass throws NullPointerException for a null layout before anything reaches the buffer.
      layout.getClass();
      Rect2 bounds = layout.bounds;
      RectConverter2 rects = RectConverter2.INSTANCE;
      rects.writeRect(bounds, buf);
      rects.writeRect(layout.padding, buf);
      ArrayList rows = layout.rows;
      RectListConverter2 rectLists = RectListConverter2.INSTANCE;
      rectLists.writeRects(rows, buf);
      rects.writeRect(layout.margin, buf);
      rectLists.writeRects(layout.columns, buf);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      float boundsLeft = buf.getFloat();
      float boundsTop = buf.getFloat();
      float boundsRight = buf.getFloat();
      float boundsBottom = buf.getFloat();
      Rect2 bounds = new Rect2(boundsLeft, boundsTop, boundsRight, boundsBottom);
      float paddingLeft = buf.getFloat();
      float paddingTop = buf.getFloat();
      float paddingRight = buf.getFloat();
      float paddingBottom = buf.getFloat();
      Rect2 padding = new Rect2(paddingLeft, paddingTop, paddingRight, paddingBottom);
      RectListConverter2 rectLists = RectListConverter2.INSTANCE;
      // rows sits between padding and margin on the wire, so it must be read here and not after
      // the margin.
      List rows = rectLists.read(buf);
      float marginLeft = buf.getFloat();
      float marginTop = buf.getFloat();
      float marginRight = buf.getFloat();
      float marginBottom = buf.getFloat();
      Rect2 margin = new Rect2(marginLeft, marginTop, marginRight, marginBottom);
      List columns = rectLists.read(buf);
      Layout layout = new Layout();
      layout.bounds = bounds;
      layout.padding = padding;
      layout.rows = (ArrayList) rows;
      layout.margin = margin;
      layout.columns = (ArrayList) columns;
      return layout;
   }
}
