/*
 * Serializes a shape as three rect lists (outer, inner, holes) followed by a four-byte stroke
 * width, handing each list to RectListConverter2. allocationSize, write and read handle the lists
 * in the same order, which read depends on because the lists carry no field tags.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.Shape;

public final class ShapeConverter3 implements FfiConverterChecked {
  public static final ShapeConverter3 INSTANCE = new ShapeConverter3();

  @Override
  public Object liftChecked(RustBuffer.ByValue rbuf) {
    return FfiConverterChecked.super.liftChecked(rbuf);
  }

  @Override
  public long allocationSize(Object value) {
    Shape it = (Shape) value;
    it.getClass();
    long total = RectListConverter2.INSTANCE.sizeOfRects(it.outer);
    total += RectListConverter2.INSTANCE.sizeOfRects(it.inner);
    total += RectListConverter2.INSTANCE.sizeOfRects(it.holes);
    // The 4L is the stroke width float.
    return total + 4L;
  }

  @Override
  public Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    Shape it = (Shape) value;
    it.getClass();
    RectListConverter2.INSTANCE.writeRects(it.outer, buf);
    RectListConverter2.INSTANCE.writeRects(it.inner, buf);
    RectListConverter2.INSTANCE.writeRects(it.holes, buf);
    buf.putFloat(it.strokeWidth);
  }

  @Override
  public Object read(ByteBuffer buf) {
    List outer = RectListConverter2.INSTANCE.read(buf);
    List inner = RectListConverter2.INSTANCE.read(buf);
    List holes = RectListConverter2.INSTANCE.read(buf);
    // The stroke width is read only after all three lists, matching write.
    float strokeWidth = buf.getFloat();
    Shape shape = new Shape();
    shape.outer = (ArrayList) outer;
    shape.inner = (ArrayList) inner;
    shape.holes = (ArrayList) holes;
    shape.strokeWidth = strokeWidth;
    return shape;
  }
}
