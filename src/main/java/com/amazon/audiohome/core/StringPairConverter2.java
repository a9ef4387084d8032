/*
 * Encodes a PageLink as two embedded strings, pageId first and title second. read takes them back
 * in that order, so swapping either side would exchange the two fields.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import unnamed.PageLink;
import unnamed.UniffiHelpers;

public final class StringPairConverter2 implements FfiConverterChecked {
  public static final StringPairConverter2 INSTANCE = new StringPairConverter2();

  @Override
  public final long allocationSize(Object value) {
    PageLink link = (PageLink) value;
    // Uses the bound StringConverter2.sizeOf applies: 3 bytes per UTF-16 unit plus a 4-byte
    // length. The title's length goes to the helper with the same 3 and 4 factors.
    long pageIdSize = link.pageId.length() * 3L + 4L;
    return UniffiHelpers.linearCombine4(link.title.length(), 3L, 4L, pageIdSize);
  }

  @Override
  public final RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return FfiConverterChecked.super.lowerIntoRustBuffer(value);
  }

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    PageLink link = (PageLink) value;
    String pageId = link.pageId;
    StringConverter2 converter = StringConverter2.INSTANCE;
    converter.writeString(pageId, buf);
    converter.writeString(link.title, buf);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    // pageId is decoded inline. The title goes through the readString helper, over an array sized
    // from its own 4-byte length.
    byte[] pageIdBytes = new byte[buf.getInt()];
    buf.get(pageIdBytes);
    Charset charset = Charsets.UTF_8;
    String pageId = new String(pageIdBytes, charset);
    byte[] titleBytes = new byte[buf.getInt()];
    String title = UniffiHelpers.readString(buf, titleBytes, titleBytes, charset);
    PageLink link = new PageLink();
    link.pageId = pageId;
    link.title = title;
    return link;
  }
}
