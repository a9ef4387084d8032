/*
 * Converts a record of five strings and an int code to and from the byte layout used across the
 * native boundary: the five strings in field order, then the code as a 4-byte int. allocationSize,
 * write and read must all follow that same order. lift, lower and liftFromRustBuffer simply call
 * the interface's default implementations.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.FiveStringRecord;

public final class CodedFiveStringRecordConverter implements FfiConverterChecked {
  public static final CodedFiveStringRecordConverter INSTANCE = new CodedFiveStringRecordConverter();

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  /**
   * Adds the sizes StringConverter2 reports for all five strings, then adds 4 for the trailing int
   * code. The result is meant to size the buffer that write fills.
   */
  @Override
  public final long allocationSize(Object value) {
    FiveStringRecord record = (FiveStringRecord) value;
    String first = record.first;
    StringConverter2 strings = StringConverter2.INSTANCE;
    long firstSize = strings.sizeOf(first);
    long size = strings.sizeOf(record.second) + firstSize;
    long size1 = strings.sizeOf(record.third) + size;
    long size2 = strings.sizeOf(record.fourth) + size1;
    return strings.sizeOf(record.fifth) + size2 + 4L;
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
    FiveStringRecord record = (FiveStringRecord) value;
    String first = record.first;
    StringConverter2 strings = StringConverter2.INSTANCE;
    strings.writeString(first, buf);
    strings.writeString(record.second, buf);
    strings.writeString(record.third, buf);
    strings.writeString(record.fourth, buf);
    strings.writeString(record.fifth, buf);
    // The code goes after all five strings, so read may call getInt for it only after it has
    // consumed the fifth string.
    buf.putInt(record.code);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    StringConverter2 strings = StringConverter2.INSTANCE;
    String first = strings.read(buf);
    String second = strings.read(buf);
    String third = strings.read(buf);
    String fourth = strings.read(buf);
    String fifth = strings.read(buf);
    int code = buf.getInt();
    // The record is built only after every field has been read, so the buffer position always
    // advances in the same order that write used.
    FiveStringRecord record = new FiveStringRecord();
    record.first = first;
    record.second = second;
    record.third = third;
    record.fourth = fourth;
    record.fifth = fifth;
    record.code = code;
    return record;
  }
}
