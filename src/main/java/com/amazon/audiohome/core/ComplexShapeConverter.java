/*
 * Encodes and decodes a ComplexShape as a flat byte layout: a primary rect, a counted list of
 * four-rect quads, a counted list of loose rects, a secondary rect and two trailing floats.
 * allocationSize predicts the byte count for that layout, write emits it field by field, and read
 * consumes it in the same order. A field added or reordered in one of the three methods must
 * change in all three. RustBuffer lifting and lowering are left to the FfiConverterChecked
 * defaults.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import unnamed.Candidate;
import unnamed.ComplexShape;
import unnamed.Rect2;
import unnamed.RectQuad;
import unnamed.UniffiHelpers;

public final class ComplexShapeConverter implements FfiConverterChecked {
  public static final ComplexShapeConverter INSTANCE = new ComplexShapeConverter();

  @Override
  public Object liftChecked(RustBuffer.ByValue value) {
    return (ComplexShape) FfiConverterChecked.super.liftChecked(value);
  }

  /**
   * Each rect costs 16 bytes (four floats) and each list count 4 bytes, so the total is 16 + 4 +
   * 64 per quad + 4 + 16 per rect + 16 + 8. For example, 2 quads and 3 rects give 16 + 4 + 128 + 4
   * + 48 + 16 + 8 = 224 bytes.
   */
  @Override
  public long allocationSize(      Object value) {
    var shape = (ComplexShape) value;
    // getClass() only forces a NullPointerException on a null shape before anything is counted.
    shape.getClass();
    Iterable quads = shape.quads;
    var quadSizes = new ArrayList<Long>(CollectionsKt.collectionSizeOrDefault(quads, 10));
    for (Object item : quads) {
      ((RectQuad) item).getClass();
      // Each quad holds four rects of four floats.
      quadSizes.add(64L);
    }
    // The 4 covers the quad count and the 16 the primary rect.
    var size = CollectionsKt.sumOfLong(quadSizes) + 4L + 16L;
    ArrayList rects = shape.rects;
    var rectSizes = new ArrayList<Long>(CollectionsKt.collectionSizeOrDefault(rects, 10));
    int count = rects.size();
    int index = 0;
    while (index < count) {
      Object item = rects.get(index);
      index++;
      ((Rect2) item).getClass();
      rectSizes.add(16L);
    }
    // Adds the 4-byte rect count and 24 bytes for the secondary rect plus the two trailing floats.
    return CollectionsKt.sumOfLong(rectSizes) + 4L + size + 24L;
  }

  @Override
  public Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return (ComplexShape) FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public void write(      Object value,      ByteBuffer buf) {
    var shape = (ComplexShape) value;
    shape.getClass();
    var primary = shape.primaryRect;
    buf.putFloat(primary.left);
    buf.putFloat(primary.top);
    buf.putFloat(primary.right);
    buf.putFloat(primary.bottom);
    ArrayList quads = shape.quads;
    // The length goes out here, and read takes it back with getInt at the same position; the
    // returned count bounds the loop.
    int quadCount = UniffiHelpers.writeSize(quads, buf);
    int rectIndex = 0;
    int quadIndex = 0;
    while (quadIndex < quadCount) {
      Object item = quads.get(quadIndex);
      quadIndex++;
      var quad = (RectQuad) item;
      quad.getClass();
      var firstRect = quad.first;
      // allocationSize counts 64 bytes per quad, which holds only while writeRect emits 16 bytes
      // per rect.
      var rectConverter = RectConverter2.INSTANCE;
      rectConverter.writeRect(firstRect, buf);
      rectConverter.writeRect(quad.second, buf);
      rectConverter.writeRect(quad.third, buf);
      rectConverter.writeRect(quad.fourth, buf);
    }
    ArrayList rects = shape.rects;
    int rectCount = UniffiHelpers.writeSize(rects, buf);
    while (rectIndex < rectCount) {
      Object item = rects.get(rectIndex);
      rectIndex++;
      var rect = (Rect2) item;
      rect.getClass();
      buf.putFloat(rect.left);
      buf.putFloat(rect.top);
      buf.putFloat(rect.right);
      buf.putFloat(rect.bottom);
    }
    var secondary = shape.secondaryRect;
    buf.putFloat(secondary.left);
    buf.putFloat(secondary.top);
    buf.putFloat(secondary.right);
    buf.putFloat(secondary.bottom);
    // The two floats come last, after the secondary rect, and read takes them in this order.
    buf.putFloat(shape.firstValue);
    buf.putFloat(shape.secondValue);
  }

  @Override
  public ComplexShape read(ByteBuffer buf) {
    // Java evaluates the getFloat arguments left to right, so they take the floats in the order
    // write put them.
    var primary = new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
    // A negative count from a corrupt buffer makes the ArrayList constructor throw
    // IllegalArgumentException. A count larger than the remaining data ends in a
    // BufferUnderflowException from the reads.
    var quadCount = buf.getInt();
    var quads = new ArrayList<RectQuad>(quadCount);
    for (int i = 0; i < quadCount; i++) {
      var rectConverter = RectConverter2.INSTANCE;
      Rect2 firstRect = rectConverter.read(buf);
      Rect2 secondRect = rectConverter.read(buf);
      Rect2 thirdRect = rectConverter.read(buf);
      Rect2 fourthRect = rectConverter.read(buf);
      var quad = new RectQuad();
      quad.first = firstRect;
      quad.second = secondRect;
      quad.third = thirdRect;
      quad.fourth = fourthRect;
      quads.add(quad);
    }
    var rectCount = buf.getInt();
    var rects = new ArrayList<Rect2>(rectCount);
    for (int i = 0; i < rectCount; i++) {
      rects.add(new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat()));
    }
    // The secondary rect and both floats are read only after both lists, matching write.
    var secondary = new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
    var firstValue = buf.getFloat();
    var secondValue = buf.getFloat();
    var result = new ComplexShape();
    result.primaryRect = primary;
    result.quads = quads;
    result.rects = rects;
    result.secondaryRect = secondary;
    result.firstValue = firstValue;
    result.secondValue = secondValue;
    return result;
  }
}
