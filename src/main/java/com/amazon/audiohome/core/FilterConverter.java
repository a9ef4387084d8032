/*
 * Encodes the two Filter variants as a tagged union: an int tag of 1 for EmptyFilter, or 2 for
 * TextFilter followed by its UTF-8 text and a case-sensitivity byte. writeFilter does the encoding
 * for write, allocationSize bounds its output, and read reverses it. For tag 1, read returns the
 * shared EmptyFilter instance.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import unnamed.CommonUtils;
import unnamed.EmptyFilter;
import unnamed.Filter;
import unnamed.TextFilter;
import unnamed.UniffiHelpers;
import unnamed.Assert;

// The FfiConverter implementation for Filter
public final class FilterConverter implements FfiConverterChecked {
  public static final FilterConverter INSTANCE = new FilterConverter();

  public static void writeFilter(Filter value, ByteBuffer buf) {
    if (value instanceof EmptyFilter) {
      buf.putInt(1); // Type
      return;
    }
    if (value instanceof TextFilter) {
      buf.putInt(2); // Type
      final TextFilter inner = (TextFilter) value;
      var text = inner.text;
      // CodingErrorAction.REPORT asks the encoder to signal bad input instead of replacing it.
      ByteBuffer buffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(),
          CodingErrorAction.REPORT, text);

      UniffiHelpers.writeBuffers(buffer, buf, buffer);

      buf.put(inner.caseSensitive ? (byte) 1 : (byte) 0);
      return;
    }
    // Any other Filter subtype is reported as an unmatched branch, and nothing is written for it.
    Assert.noBranchMatched();
  }

  @Override
  public final long allocationSize(Object obj) {
    final Filter value = (Filter) obj;
    if (value instanceof EmptyFilter) {
      return 4L;
    }
    // The 9 is the 4-byte tag, the 4-byte length and the 1 flag byte, with three bytes per char;
    // text "hi" gives 2*3 + 9 = 15.
    if (value instanceof TextFilter) {
      // Type, string length prefix, text and the flag byte.
      return ((TextFilter) value).text.length() * 3L + 9L;
    }
    Assert.noBranchMatched();
    return 0L;
  }

  @Override
  public final RustBuffer.ByValue lower(Object obj) {
    return FfiConverterChecked.super.lower((Filter) obj);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Filter lift(RustBuffer.ByValue rbuf) {
    return (Filter) FfiConverterChecked.super.lift(rbuf);
  }

  @Override
  public final void write(Object obj, ByteBuffer buf) {
    writeFilter((Filter) obj, buf);
  }

  @Override
  public final Filter read(ByteBuffer buf) {
    return switch (buf.getInt()) {
      case 1 -> EmptyFilter.INSTANCE;
      case 2 -> {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        var text = new String(bytes, Charsets.UTF_8);
        // Any nonzero flag byte reads as case-sensitive.
        boolean caseSensitive = buf.get() != (byte) 0;
        yield new TextFilter(text, caseSensitive);
      }
      default -> throw new RuntimeException("invalid enum value, something is very wrong!!");
    };
  }
}
