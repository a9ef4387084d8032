/*
 * Moves Java strings across the boundary in two forms. Top-level values use a bare UTF-8
 * RustBuffer (lowerString and liftString), and strings inside a larger buffer use a
 * length-prefixed UTF-8 run (writeString and read). The interface methods delegate to these typed
 * helpers.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.UniffiHelpers;

public final class StringConverter2 implements FfiConverterChecked {
  public static final StringConverter2 INSTANCE = new StringConverter2();

  @Override
  public final long allocationSize(Object value) {
    return sizeOf((String) value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    writeString((String) value, buf);
  }

  @Override
  public final RustBuffer.ByValue lower(Object value) {
    return lowerString((String) value);
  }

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    return liftString(value);
  }

  public final long sizeOf(String value) {
    // An upper bound: UTF-8 needs at most 3 bytes per UTF-16 unit, plus 4 bytes for the length.
    // "héllo" reserves 5*3+4 = 19 bytes, though it encodes to only 6.
    return value.length() * 3L + 4L;
  }

  public final String liftString(RustBuffer.ByValue value) {
    try {
      byte[] bytes = new byte[(int) value.len];
      ByteBuffer buf = value.asByteBuffer();
      buf.get(bytes);
      return new String(bytes, Charsets.UTF_8);
    } finally {
      // The buffer is freed in finally, so it is released even when copying or decoding throws;
      // value must not be used afterwards.
      RustBufferAllocator.freeRustBuffer(value);
    }
  }

  public final RustBuffer.ByValue lowerString(String value) {
    ByteBuffer buf = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, value);
    // The bare form has no length prefix. The RustBuffer's own length, read back as value.len in
    // liftString, marks where it ends.
    long size = buf.limit();
    RustBuffer.ByValue rustBuffer = RustBufferAllocator.allocRustBuffer(size);
    UniffiHelpers.copyBufferInto(rustBuffer, buf);
    return rustBuffer;
  }

  @Override
  public final String read(ByteBuffer buf) {
    // Embedded strings start with a 4-byte byte count, unlike the bare form.
    byte[] bytes = new byte[buf.getInt()];
    buf.get(bytes);
    return new String(bytes, Charsets.UTF_8);
  }

  public final void writeString(String value, ByteBuffer buf) {
    ByteBuffer bytes = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, value);
    UniffiHelpers.writeBuffers(bytes, buf, bytes);
  }
}
