/*
 * Chains OptionalTimestampConverter for the target with one trailing byte for handled, in the same
 * order in all three methods.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.SeekRelease;
import unnamed.Timestamp;

/**
 * SeekRelease: the target as an optional Timestamp, then the handled byte.
 */
public final class SeekReleaseConverter implements FfiConverterChecked {
  public static final SeekReleaseConverter INSTANCE = new SeekReleaseConverter();

  @Override
  public long allocationSize(Object value) {
    // This is 1 + 1 = 2 bytes when the target is null, or 9 + 1 = 10 when it is present.
    return OptionalTimestampConverter.INSTANCE.allocationSize(((SeekRelease) value).target) + 1L;
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    SeekRelease release = (SeekRelease) value;
    OptionalTimestampConverter.INSTANCE.write(release.target, buf);
    buf.put(release.handled ? (byte) 1 : (byte) 0);
  }

  @Override
  public Object read(ByteBuffer buf) {
    Timestamp target = (Timestamp) OptionalTimestampConverter.INSTANCE.read(buf);
    // The target is consumed first, so the handled byte is read from the position after the
    // timestamp.
    return new SeekRelease(target, buf.get() != 0);
  }
}
