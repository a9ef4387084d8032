/*
 * Converts MetaLines as two strings in a fixed order, primary first. write uses StringConverter2,
 * while read decodes the length-prefixed bytes itself.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;

import unnamed.MetaLines;
import unnamed.UniffiHelpers;

/**
 * MetaLines goes as two length-prefixed UTF-8 strings, primary and then secondary.
 */
public final class MetaLinesConverter implements FfiConverterChecked {
  public static final MetaLinesConverter INSTANCE = new MetaLinesConverter();

  @Override
  public long allocationSize(Object value) {
    MetaLines lines = (MetaLines) value;
    // The bound for primary is 3 bytes per UTF-16 char plus the 4-byte length, so 10 chars give
    // 34. The secondary string's length goes to addScaledLength with the same factors.
    long strlen = lines.primary.length() * 3L + 4L;
    return UniffiHelpers.addScaledLength(lines.secondary.length(), 3L, 4L, strlen);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    MetaLines lines = (MetaLines) value;
    StringConverter2.INSTANCE.writeString(lines.primary, buf);
    StringConverter2.INSTANCE.writeString(lines.secondary, buf);
  }

  @Override
  public Object read(ByteBuffer buf) {
    // The array is sized from the prefix and filled in one get, so a negative length throws at
    // allocation.
    byte[] primary = new byte[buf.getInt()];
    buf.get(primary);
    byte[] secondary = new byte[buf.getInt()];
    return new MetaLines(new String(primary, Charsets.UTF_8), UniffiHelpers.readString(buf, secondary, secondary, Charsets.UTF_8));
  }
}
