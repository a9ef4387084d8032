/*
 * Serializes a credentials record of three strings, each one sized and read as an int byte count
 * plus UTF-8 bytes. The size accumulates: the first string's bound feeds linearCombine4 for the
 * second, and that result feeds the third.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;

import unnamed.AuthCredentials;
import unnamed.UniffiHelpers;

public final class TripleStringConverter implements FfiConverterChecked {
  public static final TripleStringConverter INSTANCE = new TripleStringConverter();

  @Override
  public long allocationSize(Object value) {
    AuthCredentials it = (AuthCredentials) value;
    // A null record throws NullPointerException here, and the three string fields are dereferenced
    // without null checks when sizing.
    it.getClass();
    // Example: first = "ab" gives 2*3+4 = 10.
    long firstSize = it.first.length() * 3L + 4L;
    long secondSize = UniffiHelpers.linearCombine4(it.second.length(), 3L, 4L, firstSize);
    return UniffiHelpers.linearCombine4(it.third.length(), 3L, 4L, secondSize);
  }

  @Override
  public RustBuffer.ByValue lower(Object value) {
    return FfiConverterChecked.super.lower((AuthCredentials) value);
  }

  @Override
  public Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    AuthCredentials it = (AuthCredentials) value;
    it.getClass();
    StringConverter2.INSTANCE.writeString(it.first, buf);
    StringConverter2.INSTANCE.writeString(it.second, buf);
    StringConverter2.INSTANCE.writeString(it.third, buf);
  }

  @Override
  public Object read(ByteBuffer buf) {
    byte[] firstBytes = new byte[buf.getInt()];
    buf.get(firstBytes);
    String first = new String(firstBytes, Charsets.UTF_8);
    byte[] secondBytes = new byte[buf.getInt()];
    // The preallocated array's length carries the byte count that was read just before it.
    String second = UniffiHelpers.readString(buf, secondBytes, secondBytes, Charsets.UTF_8);
    byte[] thirdBytes = new byte[buf.getInt()];
    String third = UniffiHelpers.readString(buf, thirdBytes, thirdBytes, Charsets.UTF_8);
    return (new AuthCredentials(first, second, third));
  }
}
