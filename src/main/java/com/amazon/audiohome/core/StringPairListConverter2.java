/*
 * Converts a list of TextPair to and from a ByteBuffer as a 4-byte count followed by each pair's
 * first and second strings, each a 4-byte length plus UTF-8 bytes. allocationSize and write
 * forward to listAllocationSize and writeList, and read mirrors that layout.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Candidate;
import unnamed.TextPair;
import unnamed.UniffiHelpers;

public final class StringPairListConverter2 implements FfiConverterChecked {
  public static final StringPairListConverter2 INSTANCE = new StringPairListConverter2();

  @Override
  public long allocationSize(      Object value) {
    return listAllocationSize((List) value);
  }

  @Override
  public Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return (List) FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public void write(      Object value,      ByteBuffer buf) {
    writeList((List) value, buf);
  }

  /**
   * The first string is budgeted at 3 bytes per char plus a 4-byte length, for example 10 for
   * "ab". The per-pair totals are summed and 4 is added for the count, so an empty list gives 4.
   */
  public long listAllocationSize(List list) {
    list.getClass();
    var sizes = new ArrayList<Long>(CollectionsKt.collectionSizeOrDefault(list, 10));
    for (Object item : list) {
      var pair = (TextPair) item;
      pair.getClass();
      long size = pair.first.length() * 3L + 4L;
      UniffiHelpers.addSize(UniffiHelpers.addStringSize(pair.second.length(), 3L, 4L, size), sizes);
    }
    return CollectionsKt.sumOfLong(sizes) + 4L;
  }

  @Override
  public List<TextPair> read(ByteBuffer buf) {
    // A negative count makes the ArrayList constructor throw IllegalArgumentException before any
    // pair is read.
    var count = buf.getInt();
    var result = new ArrayList<TextPair>(count);
    for (int i = 0; i < count; i++) {
      var firstBytes = new byte[buf.getInt()];
      buf.get(firstBytes);
      Charset charset = Charsets.UTF_8;
      var first = new String(firstBytes, charset);
      var secondBytes = new byte[buf.getInt()];
      String second = UniffiHelpers.readString(buf, secondBytes, secondBytes, charset);
      var pair = new TextPair();
      pair.first = first;
      pair.second = second;
      result.add(pair);
    }
    return result;
  }

  public void writeList(List list, ByteBuffer buf) {
    // The buffer goes to writeListIterator before any pair is written, and read expects a 4-byte
    // count at this point.
    Iterator iterator = UniffiHelpers.writeListIterator(list, buf);
    while (iterator.hasNext()) {
      var pair = (TextPair) iterator.next();
      pair.getClass();
      var stringConverter = StringConverter2.INSTANCE;
      stringConverter.writeString(pair.first, buf);
      stringConverter.writeString(pair.second, buf);
    }
  }
}
