/*
 * Encodes an optional IntText as a presence byte (0 for null, 1 otherwise) followed by its int
 * value when present. read reverses the same layout and rebuilds the IntText from the int.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.IntText;

public final class OptionalIdConverter implements FfiConverterChecked {
  public static final OptionalIdConverter INSTANCE = new OptionalIdConverter();

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public final long allocationSize(Object value) {
    if (value == null) {
      return 1L;
    }
    // One presence byte plus 4 bytes for the int.
    return 5L;
  }

  @Override
  public final RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return FfiConverterChecked.super.lowerIntoRustBuffer(value);
  }

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    IntText text = (IntText) value;
    if (text == null) {
      buf.put((byte) 0);
      return;
    }
    buf.put((byte) 1);
    buf.putInt(text.value);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    // Only a zero byte means absent; any other value is read as present and is followed by the
    // 4-byte int.
    if (buf.get() == 0) {
      return null;
    }
    int id = buf.getInt();
    return new IntText(id);
  }
}
