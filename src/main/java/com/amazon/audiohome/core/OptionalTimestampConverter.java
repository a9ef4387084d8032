package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Timestamp;

/**
 * Optional Timestamp (the seek hold's and speed coalescer's waits and due targets): a tag byte,
 * then for a present value its 8-byte millis.
 */
public final class OptionalTimestampConverter implements FfiConverterChecked {
  public static final OptionalTimestampConverter INSTANCE = new OptionalTimestampConverter();

  @Override
  public long allocationSize(Object value) {
    return value == null ? 1L : 9L;
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    Timestamp timestamp = (Timestamp) value;
    if (timestamp == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      buf.putLong(timestamp.millis);
    }
  }

  @Override
  public Object read(ByteBuffer buf) {
    if (buf.get() == 0) {
      return null;
    }
    return new Timestamp(buf.getLong());
  }
}
