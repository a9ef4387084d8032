/*
 * Serializes a list of Attribute key-value pairs: a 4-byte count, then for each entry its UTF-8
 * key, a 4-byte tag (1 string, 2 long, 3 double, 4 boolean) and the tagged value. allocationSize
 * sums an upper bound per entry, write emits the entries in list order, and read rebuilds them.
 * The tag numbers and value layouts in all three must therefore stay in step.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Attribute;
import unnamed.BooleanValue;
import unnamed.CommonUtils;
import unnamed.DoubleValue;
import unnamed.LongValue;
import unnamed.StringValue;
import unnamed.UniffiHelpers;

public final class RecordListConverter2 implements FfiConverterChecked {
  public static final RecordListConverter2 INSTANCE = new RecordListConverter2();

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public final long allocationSize(Object value) {
    Iterable iterable = (List) value;
    ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    for (Attribute attribute : (Iterable<Attribute>) iterable) {
      // The key takes a 4-byte length prefix plus at most 3 UTF-8 bytes per UTF-16 unit.
      long keySize = attribute.key.length() * 3L + 4L;
      Object attributeValue = attribute.value;
      long valueSize;
      long total;
      if (attributeValue instanceof StringValue) {
        // Tag, length prefix and up to three bytes per UTF-16 unit.
        valueSize = ((StringValue) attributeValue).value.length() * 3L + 8L;
        total = keySize + valueSize;
      } else if (attributeValue instanceof LongValue || attributeValue instanceof DoubleValue) {
        // A 4-byte tag plus 8 bytes for the long or double.
        valueSize = 12L;
        total = keySize + valueSize;
      } else if (!(attributeValue instanceof BooleanValue)) {
        Assert.throwNoWhenBranchMatched();
        total = 0L;
      } else {
        // A 4-byte tag plus 1 byte for the boolean. Example: key "id" with a BooleanValue gives 10
        // + 5 = 15.
        valueSize = 5L;
        total = keySize + valueSize;
      }
      UniffiHelpers.addLong(total, sizes);
    }
    // The extra 4 covers the list count. Example: one entry with key "id" and a LongValue is
    // (2*3+4) + 12 = 22, so 26 in total; an empty list gives 4.
    return CollectionsKt.sumOfLong(sizes) + 4L;
  }

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    Iterator iterator = UniffiHelpers.writeSizeAndIterate((List) value, buf);
    while (iterator.hasNext()) {
      Attribute attribute = (Attribute) iterator.next();
      String key = attribute.key;
      ByteBuffer keyBytes = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, key);
      UniffiHelpers.writeBuffers(keyBytes, buf, keyBytes);
      Object attributeValue = attribute.value;
      if (attributeValue instanceof StringValue) {
        // Tag 1 comes before the string's encoded bytes, and read expects a 4-byte length next.
        buf.putInt(1);
        String text = ((StringValue) attributeValue).value;
        ByteBuffer textBytes = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, text);
        UniffiHelpers.writeBuffers(textBytes, buf, textBytes);
        continue;
      }
      if (attributeValue instanceof LongValue) {
        buf.putInt(2);
        buf.putLong(((LongValue) attributeValue).value);
        continue;
      }
      if (attributeValue instanceof DoubleValue) {
        buf.putInt(3);
        buf.putDouble(((DoubleValue) attributeValue).value);
        continue;
      }
      if (attributeValue instanceof BooleanValue) {
        buf.putInt(4);
        // A boolean is a single byte, 1 or 0.
        buf.put(((BooleanValue) attributeValue).value ? (byte) 1 : (byte) 0);
        continue;
      }
      Assert.throwNoWhenBranchMatched();
    }
  }

  @Override
  public final Object read(ByteBuffer buf) {
    // The leading count sizes the list and sets how many entries are read; a count of zero returns
    // an empty list.
    int count = buf.getInt();
    ArrayList list = new ArrayList<>(count);
    for (int index = 0; index < count; index++) {
      byte[] keyBytes = new byte[buf.getInt()];
      buf.get(keyBytes);
      Charset charset = Charsets.UTF_8;
      String key = new String(keyBytes, charset);
      int tag = buf.getInt();
      boolean flag = true;
      Object attributeValue;
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 3) {
            if (tag != 4) {
              // Any tag outside 1 to 4 stops the whole read with an exception, so no partial list
              // is returned.
              throw new RuntimeException("invalid enum value, something is very wrong!!");
            }
            // Only a zero byte gives false; any other byte gives true.
            if (buf.get() == 0) {
              flag = false;
            }
            attributeValue = new BooleanValue(flag);
          } else {
            double number = buf.getDouble();
            attributeValue = new DoubleValue(number);
          }
        } else {
          long number = buf.getLong();
          attributeValue = new LongValue(number);
        }
      } else {
        // Tag 1 is followed by a 4-byte length and then that many UTF-8 bytes.
        byte[] textBytes = new byte[buf.getInt()];
        buf.get(textBytes);
        Charset textCharset = Charsets.UTF_8;
        String text = new String(textBytes, textCharset);
        attributeValue = new StringValue(text);
      }
      Attribute attribute = new Attribute();
      attribute.key = key;
      attribute.value = attributeValue;
      list.add(attribute);
    }
    return list;
  }
}
