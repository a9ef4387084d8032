/*
 * Encodes InteractionType constants as a 4-byte int equal to the ordinal plus one, and decodes by
 * subtracting one to index values(). An out-of-range int is reported through Assert.fail.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.InteractionType;

public final class InteractionTypeConverter implements FfiConverterChecked {
  public static final InteractionTypeConverter INSTANCE = new InteractionTypeConverter();

  @Override
  public final long allocationSize(Object value) {
    // Every constant takes exactly one int, whatever its value.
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
    InteractionType type = (InteractionType) value;
    // The encoding is one-based, so the first constant is written as 1 and 0 never appears.
    buf.putInt(type.ordinal() + 1);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    try {
      // An input of 1 gives values()[0]. An input of 0 gives index -1, which throws the caught
      // IndexOutOfBoundsException.
      return InteractionType.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assert.fail("invalid enum value, something is very wrong!!", e);
      return null;
    }
  }
}
