/*
 * Encodes a MediaKind as a 4-byte int equal to its ordinal plus one, so the wire values start at
 * 1; for example, ordinal 0 is written as 1. read subtracts one, and a value outside the enum's
 * range goes to Assert.fail.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import java.util.Objects;
import unnamed.MediaKind;

@SuppressWarnings("ConstantConditions")
public final class KindConverter2 implements FfiConverterChecked<MediaKind> {
  public static final KindConverter2 INSTANCE = new KindConverter2();

  @Override
  public long allocationSize(MediaKind value) {
    Objects.requireNonNull(value);
    return 0L + 4;
  }

  @Override
  public void write(MediaKind value, ByteBuffer buf) {
    Objects.requireNonNull(value);
    buf.putInt(value.ordinal() + 1);
  }

  @Override
  public MediaKind read(ByteBuffer buf) {
    try {
      return MediaKind.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assert.fail("invalid enum value, something is very wrong!!", e);
      return null;
    }
  }
}
