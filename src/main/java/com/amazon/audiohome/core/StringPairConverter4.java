/*
 * Converts a TextPair as two strings in order, first then second. Each is written by
 * StringConverter2 and read back as a 4-byte length followed by that many UTF-8 bytes.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;

import unnamed.TextPair;
import unnamed.UniffiHelpers;

public final class StringPairConverter4 implements FfiConverterChecked {
  public static final StringPairConverter4 INSTANCE = new StringPairConverter4();

  @Override
  public long allocationSize(Object value) {
    TextPair value2 = (TextPair) value;
    // The first string counts a 4-byte prefix plus up to 3 bytes per char, so "hi" gives 10. The
    // second string's size is added through addScaledLength with the same factors.
    long strlen = value2.first.length() * 3L + 4L;
    return UniffiHelpers.addScaledLength(value2.second.length(), 3L, 4L, strlen);
  }

  @Override
  public RustBuffer.ByValue lower(Object value) {
    return FfiConverterChecked.super.lower((TextPair) value);
  }

  @Override
  public Object lift(RustBuffer.ByValue byValue) {
    return (TextPair) FfiConverterChecked.super.lift(byValue);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    TextPair textPair = (TextPair) value;
    StringConverter2.INSTANCE.writeString(textPair.first, buf);
    StringConverter2.INSTANCE.writeString(textPair.second, buf);
  }

  @Override
  public Object read(ByteBuffer buf) {
    byte[] bArr;
    TextPair textPair = new TextPair();
    bArr = new byte[buf.getInt()];
    buf.get(bArr);
    textPair.first = new String(bArr, Charsets.UTF_8);
    byte[] bArr2 = new byte[buf.getInt()];
    textPair.second = UniffiHelpers.readString(buf, bArr2, bArr2, Charsets.UTF_8);
    return textPair;
  }
}
