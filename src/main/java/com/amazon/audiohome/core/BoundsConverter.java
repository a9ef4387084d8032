/*
 * Serializes a Bounds value to and from a ByteBuffer as three floats (x, y, scale), then an
 * optional clip rectangle stored as a marker byte and, when present, four floats. allocationSize
 * must count exactly the bytes write emits, because callers size the buffer from it before
 * writing.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.Objects;

import unnamed.Bounds;
import unnamed.Rect2;

public final class BoundsConverter implements FfiConverterChecked<Bounds> {
  public static final BoundsConverter INSTANCE = new BoundsConverter();

  @Override
  public long allocationSize(Bounds value) {
    Objects.requireNonNull(value);
    // Example: a null clip gives 12 + 1 = 13 bytes; a present clip adds four 4-byte floats, so 12
    // + 17 = 29.
    return 4 + 4 + 4 + (value.clip == null ? 1L : 17L);
  }

  @Override
  public void write(Bounds value, ByteBuffer buf) {
    Objects.requireNonNull(value);
    buf.putFloat(value.x);
    buf.putFloat(value.y);
    buf.putFloat(value.scale);
    Rect2 rect2 = value.clip;
    if (rect2 == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      buf.putFloat(rect2.left);
      buf.putFloat(rect2.top);
      buf.putFloat(rect2.right);
      buf.putFloat(rect2.bottom);
    }
  }

  @Override
  public Bounds read(ByteBuffer buf) {
    float x = buf.getFloat();
    float y = buf.getFloat();
    float scale = buf.getFloat();
    // Java evaluates constructor arguments left to right, so the floats are read as left, top,
    // right, bottom, the same order write uses.
    Rect2 clip = buf.get() == 0 ? null : new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
    Bounds bounds = new Bounds();
    bounds.x = x;
    bounds.y = y;
    bounds.scale = scale;
    bounds.clip = clip;
    return bounds;
  }
}
