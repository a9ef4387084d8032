/*
 * Serializes an EnumStringPair as a one-based PairKind index followed by two length-prefixed UTF-8
 * strings, and parses that layout back into a new EnumStringPair.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import unnamed.EnumStringPair;
import unnamed.PairKind;
import unnamed.UniffiHelpers;

// The FfiConverter implementation for EnumStringPair
public final class EnumStringPairConverter implements FfiConverterChecked {
  public static final EnumStringPairConverter INSTANCE =
      new EnumStringPairConverter();

  @Override
  public final long allocationSize(Object obj) {
    // Each char is counted as three bytes, the most UTF-8 needs per UTF-16 unit. For first = "ab"
    // the first part is 2*3 + 8 = 14, where 8 is the index plus the length prefix.
    final EnumStringPair value = (EnumStringPair) obj;
    // Enum index, then the first string with its length prefix.
    long result = value.first.length() * 3L + 8L;
    return UniffiHelpers.addStringSize(value.second.length(), 3L, 4L, result);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final EnumStringPair lift(RustBuffer.ByValue rbuf) {
    return (EnumStringPair) FfiConverterChecked.super.lift(rbuf);
  }

  @Override
  public final void write(Object obj, ByteBuffer buf) {
    final EnumStringPair value = (EnumStringPair) obj;
    buf.putInt(value.kind.ordinal() + 1);

    StringConverter2 strings = StringConverter2.INSTANCE;
    strings.writeString(value.first, buf);
    strings.writeString(value.second, buf);
  }

  @Override
  public final EnumStringPair read(ByteBuffer buf) {
    PairKind kind;
    try {
      // A zero or too-large index returns null without reading the strings.
      kind = PairKind.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assert.logError("invalid enum value, something is very wrong!!", e);
      return null;
    }

    // Each string is an int byte count followed by that many UTF-8 bytes, and first is read before
    // second to match write.
    byte[] byteArr = new byte[buf.getInt()];
    buf.get(byteArr);
    Charset charset = Charsets.UTF_8;
    var first = new String(byteArr, charset);
    byte[] bytes = new byte[buf.getInt()];
    buf.get(bytes);
    var second = new String(bytes, charset);

    EnumStringPair obj = new EnumStringPair();
    obj.kind = kind;
    obj.first = first;
    obj.second = second;
    return obj;
  }
}
