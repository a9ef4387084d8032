/*
 * Serializes a list of rect triples: an int count, then each triple as three rects of four floats,
 * 48 bytes per element. allocationSize, write and read agree on that fixed element size, so only
 * the count changes the total.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.Rect2;
import unnamed.RectTriple;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class RectListConverter implements FfiConverterChecked {
  public static final RectListConverter INSTANCE = new RectListConverter();

  @Override
  public long allocationSize(Object value) {
    Iterable items = (List) value;
    // A null list fails here with NullPointerException.
    items.getClass();
    ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

    for (RectTriple it : (Iterable<RectTriple>) items) {
      it.getClass();
      // three rects of four floats each
      sizes.add(Long.valueOf(48L));
    }

    // Example: two triples give 2*48 + 4 = 100 bytes.
    return CollectionsKt.sumOfLong(sizes) + 4L;
  }

  @Override
  public Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    // Emits the count prefix and returns an iterator over the elements.
    Iterator iterator = UniffiHelpers.writeListIterator((List) value, buf);

    while (iterator.hasNext()) {
      RectTriple it = (RectTriple) iterator.next();
      it.getClass();
      RectConverter2.INSTANCE.writeRect(it.first, buf);
      RectConverter2.INSTANCE.writeRect(it.second, buf);
      RectConverter2.INSTANCE.writeRect(it.third, buf);
    }

  }

  @Override
  public List read(ByteBuffer buf) {
    int len = buf.getInt();
    ArrayList destination = new ArrayList(len);
    int index = 0;

    while (index < len) {
      ++index;
      // Java evaluates the four getFloat arguments left to right, so each rect takes the next four
      // floats in buffer order.
      Rect2 first = new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
      Rect2 second = new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
      Rect2 third = new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
      RectTriple triple = new RectTriple();
      triple.first = first;
      triple.second = second;
      triple.third = third;
      destination.add(triple);
    }

    return destination;
  }
}
