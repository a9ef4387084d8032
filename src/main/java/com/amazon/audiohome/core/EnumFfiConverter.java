/*
 * Converts MediaKind values to and from a single 4-byte int holding the ordinal plus one, so the
 * first constant is written as 1. lower and lift narrow the interface's default methods to
 * MediaKind.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.MediaKind;

public final class EnumFfiConverter implements FfiConverterChecked {
  public static final EnumFfiConverter INSTANCE = new EnumFfiConverter();

  @Override
  public long allocationSize(Object value) {
    return 4L;
  }

  @Override
  public RustBuffer.ByValue lower(Object value) {
    return FfiConverterChecked.super.lower((MediaKind) value);
  }

  @Override
  public Object lift(RustBuffer.ByValue byValue) {
    return (MediaKind) FfiConverterChecked.super.lift(byValue);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    MediaKind mediaKind = (MediaKind) value;
    buf.putInt(mediaKind.ordinal() + 1);
  }

  @Override
  public Object read(ByteBuffer buf) {
    try {
      // A stored 0, or a value past the last constant, gives an out-of-range index; Assert.fail
      // reports it and null is returned.
      return MediaKind.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assert.fail("invalid enum value, something is very wrong!!", e);
      return null;
    }
  }
}
