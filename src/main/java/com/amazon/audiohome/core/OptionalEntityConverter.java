/*
 * Encodes a nullable HomePage as a presence byte, 0 for null and 1 otherwise, followed by the
 * MetadataRecordConverter encoding when present, and reads the same layout back.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.HomePage;

public final class OptionalEntityConverter implements FfiConverterChecked {
  public static final OptionalEntityConverter INSTANCE = new OptionalEntityConverter();

  @Override
  public long allocationSize(      Object value) {
    // The size is 1 for null, otherwise the record's encoded size plus that presence byte.
    var t = (HomePage) value;
    if (t == null) {
      return 1L;
    } else {
      return MetadataRecordConverter.INSTANCE.encodedSize(t) + 1L;
    }
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return FfiConverterChecked.super.lowerIntoRustBuffer((HomePage) value);
  }

  @Override
  public Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return (HomePage) FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public void write(      Object value,      ByteBuffer buf) {
    var t = (HomePage) value;
    if (t == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      MetadataRecordConverter.INSTANCE.write(t, buf);
    }
  }

  @Override
  public Object read(ByteBuffer buf) {
    // Only 0 means absent; any other byte leads into reading a full record.
    if (buf.get() == 0) {
      return null;
    }
    return MetadataRecordConverter.INSTANCE.read(buf);
  }
}
