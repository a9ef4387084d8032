/*
 * Converts an optional EnumStringPair. A null value is one zero byte. A present value is a 1 byte,
 * then the enum as ordinal plus one in a 4-byte int, then two strings. read consumes the flag
 * itself and hands a present body to EnumStringPairConverter.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.EnumStringPair;
import unnamed.UniffiHelpers;

public final class RecordWithEnumConverter implements FfiConverterChecked {
  public static final RecordWithEnumConverter INSTANCE = new RecordWithEnumConverter();

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public final long allocationSize(Object value) {
    EnumStringPair pair = (EnumStringPair) value;
    if(pair == null) {
      // A null value takes only the flag byte.
      return 1L;
    }
    // Strings are sized at up to three UTF-8 bytes per char plus a length prefix.
    long sizeForData = pair.first.length() * 3L + 8L;
    // The 8 above counts the first string's prefix plus the 4-byte enum tag. This line adds the
    // second string's chars×3+4 and the 1-byte flag. For first "ab" and second "x", that is 14 + 7
    // + 1 = 22.
    return UniffiHelpers.scaledSumPlus(pair.second.length(), 3L, 4L, sizeForData, 1L);
  }

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    EnumStringPair pair = (EnumStringPair) value;
    if(pair == null) {
      buf.put((byte)0);
      return;
    }
    buf.put((byte)1);
    // The enum is written one-based, immediately after the presence flag.
    buf.putInt(pair.kind.ordinal() + 1);
    String first = pair.first;
    StringConverter2 strings = StringConverter2.INSTANCE;
    strings.writeString(first, buf);
    strings.writeString(pair.second, buf);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    if(buf.get() == 0) {
      return null;
    }
    // The flag byte has already been read, so the delegate starts at the enum tag.
    return EnumStringPairConverter.INSTANCE.read(buf);
  }
}
