/*
 * Encodes KeyboardAction constants as a 4-byte int equal to the ordinal plus one, and decodes by
 * subtracting one to index values(). An out-of-range int is reported through Assert.fail.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.KeyboardAction;

public final class KeyboardActionConverter implements FfiConverterChecked {
  public static final KeyboardActionConverter INSTANCE = new KeyboardActionConverter();

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public final long allocationSize(Object value) {
    // Each constant always takes a single 4-byte int.
    return 4L;
  }

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    KeyboardAction action = (KeyboardAction) value;
    // The ordinal is shifted up by one, so the first action is written as 1.
    buf.putInt(action.ordinal() + 1);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    try {
      // A value of 2 gives values()[1]. A value of 0, or one above the constant count, falls
      // outside the array and goes to the catch.
      return KeyboardAction.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assert.fail("invalid enum value, something is very wrong!!", e);
      return null;
    }
  }
}
