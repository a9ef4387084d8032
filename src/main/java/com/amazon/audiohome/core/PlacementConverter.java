/*
 * Serializes a nullable TagRecord as a marker byte and, when present, an int id, two rectangles of
 * four floats each (bounds, then clip), and a float depth. read and write share this field order,
 * and neither rectangle may be null when the record is present.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Rect2;
import unnamed.TagRecord;

public final class PlacementConverter implements FfiConverterChecked<TagRecord> {
  public static final PlacementConverter INSTANCE = new PlacementConverter();

  @Override
  public long allocationSize(TagRecord value) {
    // Example: 1 marker + 4 id + 2 × 16 rectangle floats + 4 depth = 41 bytes; a null record is
    // only the 1-byte marker.
    return value == null ? 1L : 41L;
  }

  @Override
  public TagRecord read(ByteBuffer buf) {
    // A 0 marker means null, and nothing else is read for this value.
    if (buf.get() == (byte) 0) {
      return null;
    }
    int id = buf.getInt();
    float f1 = buf.getFloat();
    float f2 = buf.getFloat();
    float f3 = buf.getFloat();
    float f4 = buf.getFloat();
    // The floats are taken in left, top, right, bottom order, the order write puts them.
    Rect2 bounds = new Rect2(f1, f2, f3, f4);
    float f5 = buf.getFloat();
    float f6 = buf.getFloat();
    float f7 = buf.getFloat();
    float f8 = buf.getFloat();
    Rect2 clip = new Rect2(f5, f6, f7, f8);
    float depth = buf.getFloat();
    TagRecord record = new TagRecord();
    record.id = id;
    record.bounds = bounds;
    record.clip = clip;
    record.depth = depth;
    return record;
  }

  @Override
  public void write(TagRecord value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte) 0);
      return;
    }
    buf.put((byte) 1);
    buf.putInt(value.id);
    Rect2 bounds = value.bounds;
    buf.putFloat(bounds.left);
    buf.putFloat(bounds.top);
    buf.putFloat(bounds.right);
    buf.putFloat(bounds.bottom);
    Rect2 clip = value.clip;
    buf.putFloat(clip.left);
    buf.putFloat(clip.top);
    buf.putFloat(clip.right);
    buf.putFloat(clip.bottom);
    buf.putFloat(value.depth);
  }
}
