/*
 * Converts a nullable BiEvent as a one-byte tag: 0 means null, and 1 is followed by the record
 * written by DetailedRecordConverter. allocationSize adds that tag byte to the record's computed
 * size and gives 1 for null.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.BiEvent;

public final class OptionalConverter2 implements FfiConverterChecked {
  public static final OptionalConverter2 INSTANCE = new OptionalConverter2();

  @Override
  public Object liftChecked(RustBuffer.ByValue buf) {
    return (BiEvent) FfiConverterChecked.super.liftChecked(buf);
  }

  @Override
  public long allocationSize(Object value) {
    BiEvent detailedRecord = (BiEvent) value;
    if (detailedRecord == null) {
      return 1L;
    }
    return 1 + DetailedRecordConverter.INSTANCE.computeSize(detailedRecord);
  }

  @Override
  public Object lift(RustBuffer.ByValue byValue) {
    return (BiEvent) FfiConverterChecked.super.lift(byValue);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    BiEvent detailedRecord = (BiEvent) value;
    if (detailedRecord == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      DetailedRecordConverter.INSTANCE.writeRecord(detailedRecord, buf);
    }
  }

  @Override
  public Object read(ByteBuffer buf) {
    Byte b = buf.get();
    // Only 0 means absent; any other tag byte causes the record to be read.
    if (b.byteValue() == 0) {
      return null;
    }
    return DetailedRecordConverter.INSTANCE.read(buf);
  }
}
