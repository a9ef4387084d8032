/*
 * Converts AdvanceReason values to and from a fixed 4-byte integer holding the 1-based ordinal.
 * PlayQueue uses it to lower the reason for nextWaits and skip. The logic sits in write and read;
 * the RustBuffer methods defer to the interface defaults.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.AdvanceReason;

public final class EnumIndexConverter implements FfiConverterChecked {
  public static final EnumIndexConverter INSTANCE = new EnumIndexConverter();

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
    AdvanceReason reason = (AdvanceReason) value;
    // Enum values are sent as 1-based ordinals.
    buf.putInt(reason.ordinal() + 1);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    try {
      // A stored 2 yields values()[1]. A stored 0, a negative number or one above the constant
      // count indexes out of range and reaches the catch.
      return AdvanceReason.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assert.failWith("invalid enum value, something is very wrong!!", e);
      return null;
    }
  }
}
