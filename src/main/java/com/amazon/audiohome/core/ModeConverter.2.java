package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.Mode;

/**
 * Mode is written as one four-byte tag.
 */
public final class ModeConverter implements FfiConverterChecked {
  public static final ModeConverter INSTANCE = new ModeConverter();

  @Override
  public final long allocationSize(Object value) {
    return 4L;
  }

  @Override
  public final RustBuffer.ByValue lower(Object value) {
    return FfiConverterChecked.super.lower(value);
  }

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    Mode mode = (Mode) value;
    // The tag is the ordinal plus one, so reordering the constants changes the wire format.
    buf.putInt(mode.ordinal() + 1);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    try {
      // Subtracting one maps tag 1 to index 0. Out-of-range tags fall into the catch.
      return Mode.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assert.fail("invalid enum value, something is very wrong!!", e);
      return null;
    }
  }
}
