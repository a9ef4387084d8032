/*
 * Converts a nullable string: a flag byte, then, for a non-null value, an int byte count and the
 * UTF-8 bytes. computeSize bounds the size, writeString writes the flag and encoded body, and read
 * reverses it, returning null when the flag byte is zero.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.UniffiHelpers;

public final class StringConverter3 implements FfiConverterChecked {
  public static final StringConverter3 INSTANCE = new StringConverter3();

  @Override
  public Object liftChecked(RustBuffer.ByValue rbuf) {
    return FfiConverterChecked.super.liftChecked(rbuf);
  }

  @Override
  public long allocationSize(Object value) {
    return this.computeSize((String) value);
  }

  @Override
  public RustBuffer.ByValue lower(Object value) {
    return FfiConverterChecked.super.lower((String) value);
  }

  @Override
  public Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    this.writeString((String) value, buf);
  }

  // Optional string: one flag byte, then a length-prefixed UTF-8 body of at most three bytes per char
  public long computeSize(String value) {
    if (value == null) {
      // Null is just the zero flag byte.
      return 1L;
    } else {
      int len = ((java.lang.CharSequence) value).length();
      return UniffiHelpers.linearCombine4(len, 3L, 4L, 1L);
    }
  }

  @Override
  public String read(ByteBuffer buf) {
    buf.getClass();
    byte it = buf.get();
    boolean ok = it != 0;
    // Any nonzero flag means a body follows; only zero yields null.
    if (!ok) {
      return null;
    } else {
      byte[] bytes = new byte[buf.getInt()];
      buf.get(bytes);
      return new String(bytes, Charsets.UTF_8);
    }
  }

  public void writeString(String it, ByteBuffer buf) {
    buf.getClass();
    if (it == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      // REPORT is given as the error action, so the encoder signals malformed input instead of
      // substituting a replacement.
      ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, it);
      UniffiHelpers.writeBuffers(encoded, buf, encoded);
    }

  }
}
