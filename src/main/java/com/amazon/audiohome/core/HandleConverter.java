/*
 * Converts an optional page-request handle: null is one zero byte, otherwise a one byte followed
 * by the eight-byte long from cloneHandle. read rebuilds the request from that long.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.PageRequest;

public final class HandleConverter implements FfiConverterChecked {
  public static final HandleConverter INSTANCE = new HandleConverter();

  @Override
  public Object liftChecked(RustBuffer.ByValue rbuf) {
    return FfiConverterChecked.super.liftChecked(rbuf);
  }

  @Override
  public long allocationSize(Object value) {
    // Matches write: 1 byte for null, or 1 flag byte plus 8 for the long.
    return (long) (((java.lang.Object) value == null) ? 1 : 9);
  }

  @Override
  public Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    PageRequest it = (PageRequest) value;
    if (it == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      buf.putLong(it.cloneHandle());
    }

  }

  @Override
  public Object read(ByteBuffer buf) {
    byte it = buf.get();
    PageRequest request = (it == 0) ? null : (new PageRequest(buf.getLong()));
    return request;
  }
}
