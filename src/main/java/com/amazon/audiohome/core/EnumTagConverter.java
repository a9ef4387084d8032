package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.ScreenMode;

/**
 * Encodes the screen mode the mini player is asked for (ScreenMode: BROWSE, NOW_PLAYING) as a 4-byte,
 * 1-based ordinal.
 */
public final class EnumTagConverter implements FfiConverterChecked {
  public static final EnumTagConverter INSTANCE = new EnumTagConverter();

  @Override
  public final long allocationSize(Object value) {
    return 4L;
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
    ScreenMode mode = (ScreenMode) value;
    // Enum values are sent as 1-based ordinals.
    buf.putInt(mode.ordinal() + 1);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    try {
      // A 0 or out-of-range value indexes outside values(). That is reported through
      // Assert.failWith, and null is returned if that call returns.
      return ScreenMode.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assert.failWith("invalid enum value, something is very wrong!!", e);
      return null;
    }
  }
}
