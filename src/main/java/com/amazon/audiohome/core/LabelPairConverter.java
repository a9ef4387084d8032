/*
 * Serializes a SaveTarget as two required strings, id and label, followed by two optional strings,
 * url and path, and reads them back in that order. allocationSize bounds the encoded size, write
 * emits each field through the string converters, and read decodes the same layout from a
 * ByteBuffer as UTF-8.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import unnamed.SaveTarget;
import unnamed.UniffiHelpers;

public final class LabelPairConverter implements FfiConverterChecked {
  public static final LabelPairConverter INSTANCE = new LabelPairConverter();

  /**
   * Budgets 3 bytes per UTF-16 char, an upper bound for UTF-8, plus a 4-byte length per string,
   * and one more presence byte for each optional string. For an id of "abc" that is 13. A null url
   * adds 1, and a url of "abc" adds 14.
   */
  @Override
  public long allocationSize(      Object value) {
    var info = (SaveTarget) value;
    info.getClass();
    long size = info.id.length() * 3L + 4L;
    long withSecond = UniffiHelpers.addStringSize(info.label.length(), 3L, 4L, size);
    String third = info.url;
    long withThird = withSecond + (third == null ? 1L : third.length() * 3L + 5L);
    String fourth = info.path;
    return withThird + (fourth != null ? fourth.length() * 3L + 5L : 1L);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return FfiConverterChecked.super.lowerIntoRustBuffer((SaveTarget) value);
  }

  @Override
  public Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return (SaveTarget) FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public void write(      Object value,      ByteBuffer buf) {
    var info = (SaveTarget) value;
    info.getClass();
    var stringConverter = StringConverter2.INSTANCE;
    stringConverter.writeString(info.id, buf);
    stringConverter.writeString(info.label, buf);
    // url and path may be null. read expects each to start with a presence byte.
    var optionalStringConverter = StringConverter3.INSTANCE;
    optionalStringConverter.writeString(info.url, buf);
    optionalStringConverter.writeString(info.path, buf);
  }

  @Override
  public SaveTarget read(ByteBuffer buf) {
    // Each required string is a 4-byte length followed by that many UTF-8 bytes. A negative length
    // makes the array allocation throw NegativeArraySizeException.
    var firstBytes = new byte[buf.getInt()];
    buf.get(firstBytes);
    Charset charset = Charsets.UTF_8;
    var first = new String(firstBytes, charset);
    var secondBytes = new byte[buf.getInt()];
    String second = UniffiHelpers.readString(buf, secondBytes, secondBytes, charset);
    String fourth = null;
    String third;
    // A leading zero byte marks an absent optional string.
    if (buf.get() == 0) {
      third = null;
    } else {
      var thirdBytes = new byte[buf.getInt()];
      third = UniffiHelpers.readString(buf, thirdBytes, thirdBytes, charset);
    }
    // Any nonzero presence byte counts as present, not only 1.
    if (buf.get() != 0) {
      var fourthBytes = new byte[buf.getInt()];
      fourth = UniffiHelpers.readString(buf, fourthBytes, fourthBytes, charset);
    }
    var result = new SaveTarget();
    result.id = first;
    result.label = second;
    result.url = third;
    result.path = fourth;
    return result;
  }
}
