/*
 * Writes and reads a RectPair as eight floats, the first rect's left, top, right and bottom
 * followed by the second's. Every pair therefore takes a fixed 32 bytes.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Rect2;
import unnamed.RectPair;

public final class RectPairConverter2 implements FfiConverterChecked {
  public static final RectPairConverter2 INSTANCE = new RectPairConverter2();

  @Override
  public Object liftChecked(RustBuffer.ByValue value) {
    return (RectPair) FfiConverterChecked.super.liftChecked(value);
  }

  @Override
  public long allocationSize(      Object value) {
    ((RectPair) value).getClass();
    // The size is a fixed 32 bytes whatever the values; the getClass() call just before only
    // rejects a null pair.
    return 32L;
  }

  @Override
  public Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return (RectPair) FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public void write(      Object value,      ByteBuffer buf) {
    var pair = (RectPair) value;
    pair.getClass();
    var firstRect = pair.first;
    buf.putFloat(firstRect.left);
    buf.putFloat(firstRect.top);
    buf.putFloat(firstRect.right);
    buf.putFloat(firstRect.bottom);
    var secondRect = pair.second;
    buf.putFloat(secondRect.left);
    buf.putFloat(secondRect.top);
    buf.putFloat(secondRect.right);
    buf.putFloat(secondRect.bottom);
  }

  @Override
  public RectPair read(ByteBuffer buf) {
    var result = new RectPair();
    // Java evaluates the getFloat arguments left to right, so each rect takes its four floats in
    // the order write emitted them, and first is read before second.
    var first = new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
    var second = new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
    result.first = first;
    result.second = second;
    return result;
  }
}
