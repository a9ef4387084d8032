/*
 * Serializes VideoGrid layouts to and from a ByteBuffer field by field: ten regions (eight Rect2
 * and two Shape), then the x, y and scale floats, then an optional clip rectangle behind a
 * one-byte tag. calculateSize gives the byte count, writeTo and readFrom walk the same order, and
 * the interface methods cast and delegate to these three statics. A change to the order in one of
 * them must be repeated in the other two.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Rect2;
import unnamed.VideoGrid;
import unnamed.Bounds;
import unnamed.Shape;

public final class LayoutConverter implements FfiConverterChecked {
   public static final LayoutConverter INSTANCE = new LayoutConverter();

   public static long calculateSize(VideoGrid value) {
      value.getClass();
      // Besides the two variable-size shapes, 16 and 112 add 128 fixed bytes, 12 covers the x, y
      // and scale floats, and the clip costs 1 tag byte, or 17 with its four floats. Example:
      // shapes of 20 and 30 bytes with no clip give 20+30+128+12+1 = 191.
      long size = ShapeConverter.sizeOfShape(value.scrimTop) + 16L;
      size = ShapeConverter.sizeOfShape(value.scrimBottom) + size + 112L;
      return 12L + (value.recs.clip == null ? 1L : 17L) + size;
   }

   public static VideoGrid readFrom(ByteBuffer buf) {
      RectConverter2 rects = RectConverter2.INSTANCE;
      Rect2 picture = rects.read(buf);
      Shape scrimTop = ShapeConverter.readShape(buf);
      Shape scrimBottom = ShapeConverter.readShape(buf);
      Rect2 art = rects.read(buf);
      Rect2 eyebrow = rects.read(buf);
      Rect2 title = rects.read(buf);
      Rect2 show = rects.read(buf);
      Rect2 track = rects.read(buf);
      Rect2 times = rects.read(buf);
      Rect2 controls = rects.read(buf);
      // x, y and scale follow the ten regions and are stored in a Bounds object rather than
      // directly on the grid.
      float x = buf.getFloat();
      float y = buf.getFloat();
      float scale = buf.getFloat();
      Rect2 clip;
      // Any nonzero tag byte counts as present. The clip is four raw floats in left, top, right,
      // bottom order, read here without RectConverter2.
      if (buf.get() == 0) {
         clip = null;
      } else {
         float left = buf.getFloat();
         float top = buf.getFloat();
         float right = buf.getFloat();
         float bottom = buf.getFloat();
         clip = new Rect2(left, top, right, bottom);
      }

      Bounds recs = new Bounds();
      recs.x = x;
      recs.y = y;
      recs.scale = scale;
      recs.clip = clip;
      VideoGrid grid = new VideoGrid();
      grid.picture = picture;
      grid.scrimTop = scrimTop;
      grid.scrimBottom = scrimBottom;
      grid.art = art;
      grid.eyebrow = eyebrow;
      grid.title = title;
      grid.show = show;
      grid.track = track;
      grid.times = times;
      grid.controls = controls;
      grid.recs = recs;
      return grid;
   }

   public static void writeTo(VideoGrid value, ByteBuffer buf) {
      value.getClass();
      RectConverter2 rects = RectConverter2.INSTANCE;
      rects.writeRect(value.picture, buf);
      ShapeConverter.writeShape(value.scrimTop, buf);
      ShapeConverter.writeShape(value.scrimBottom, buf);
      rects.writeRect(value.art, buf);
      rects.writeRect(value.eyebrow, buf);
      rects.writeRect(value.title, buf);
      rects.writeRect(value.show, buf);
      rects.writeRect(value.track, buf);
      rects.writeRect(value.times, buf);
      rects.writeRect(value.controls, buf);
      Bounds recs = value.recs;
      buf.putFloat(recs.x);
      buf.putFloat(recs.y);
      buf.putFloat(recs.scale);
      Rect2 bounds = recs.clip;
      // A null clip writes only the 0 tag, so readFrom reads no floats for it.
      if (bounds == null) {
         buf.put((byte)0);
         return;
      }

      buf.put((byte)1);
      buf.putFloat(bounds.left);
      buf.putFloat(bounds.top);
      buf.putFloat(bounds.right);
      buf.putFloat(bounds.bottom);
   }

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return (VideoGrid)FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object value) {
      return calculateSize((VideoGrid)value);
   }

   @Override
   public final RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((VideoGrid)value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue buf) {
      return (VideoGrid)FfiConverterChecked.super.lift(buf);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      writeTo((VideoGrid)value, buf);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      return readFrom(buf);
   }
}
