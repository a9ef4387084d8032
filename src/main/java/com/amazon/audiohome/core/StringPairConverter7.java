/*
 * Converts MetaStrings, its by and narratedBy strings, at the native boundary as two
 * length-prefixed UTF-8 strings in that order, which write and read must both keep.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import unnamed.MetaStrings;
import unnamed.UniffiHelpers;

public final class StringPairConverter7 implements FfiConverterChecked {
   public static final StringPairConverter7 INSTANCE = new StringPairConverter7();

   @Override
   public final long allocationSize(Object v) {
      MetaStrings strings = (MetaStrings) v;
      strings.getClass();
      // each string: four-byte length prefix plus up to three bytes per char
      long size = strings.by.length() * 3L + 4L;
      return UniffiHelpers.linearCombine4(strings.narratedBy.length(), 3L, 4L, size);
   }

   @Override
   public final RustBuffer.ByValue lower(Object v) {
      return FfiConverterChecked.super.lower((MetaStrings) v);
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return (MetaStrings) FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object v, ByteBuffer buf) {
      MetaStrings strings = (MetaStrings) v;
      // getClass throws NullPointerException for a null value before the first string is written.
      strings.getClass();
      String by = strings.by;
      StringConverter2.INSTANCE.writeString(by, buf);
      StringConverter2.INSTANCE.writeString(strings.narratedBy, buf);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      // by comes first, matching write; each string is a four-byte length followed by that many
      // bytes decoded as UTF-8.
      byte[] byBytes = new byte[buf.getInt()];
      buf.get(byBytes);
      Charset charset = Charsets.UTF_8;
      String by = new String(byBytes, charset);
      byte[] narratedByBytes = new byte[buf.getInt()];
      String narratedBy = UniffiHelpers.readString(buf, narratedByBytes, narratedByBytes, charset);
      MetaStrings strings = new MetaStrings();
      strings.by = by;
      strings.narratedBy = narratedBy;
      return strings;
   }
}
