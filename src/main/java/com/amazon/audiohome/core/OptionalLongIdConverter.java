/*
 * Encodes a nullable Candidate as a presence byte followed, when present, by its long value, and
 * decodes that back into a new Candidate.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Candidate;

public final class OptionalLongIdConverter implements FfiConverterChecked {
  public static final OptionalLongIdConverter INSTANCE = new OptionalLongIdConverter();

  @Override
  public Object liftChecked(RustBuffer.ByValue value) {
    return (Candidate) FfiConverterChecked.super.liftChecked(value);
  }

  @Override
  public long allocationSize(      Object value) {
    // 1 byte for null, and 9 for a present value: the flag plus an 8-byte long.
    if ((Candidate) value == null) {
      return 1L;
    } else {
      return 1L + 8L;
    }
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return FfiConverterChecked.super.lowerIntoRustBuffer((Candidate) value);
  }

  @Override
  public Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return (Candidate) FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public void write(      Object value,      ByteBuffer buf) {
    var candidate = (Candidate) value;
    if (candidate == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      buf.putLong(candidate.value);
    }
  }

  @Override
  public Object read(ByteBuffer buf) {
    // Only 0 means absent; any other byte leads to reading 8 more bytes as the value.
    if (buf.get() == 0) {
      return null;
    }
    var result = buf.getLong();
    return new Candidate(result);
  }
}
