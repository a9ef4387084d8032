/*
 * Encodes a Wordmark as its provider and logo strings, followed by an optional key behind a tag
 * byte, 0 for null and 1 for present. read hands off to the static decode, which reads the same
 * three fields in order as UTF-8 and fills a new Wordmark. allocationSize estimates each string at
 * 3 bytes per char plus its 4-byte length prefix.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.UniffiHelpers;
import unnamed.Wordmark;

public final class TripleStringRecordConverter implements FfiConverterChecked {
   public static final TripleStringRecordConverter INSTANCE = new TripleStringRecordConverter();

   @Override
   public final void write(Object value, ByteBuffer buf) {
      Wordmark obj = (Wordmark)value;
      obj.getClass();
      String first = obj.provider;
      StringConverter2 strings = StringConverter2.INSTANCE;
      strings.writeString(first, buf);
      strings.writeString(obj.logo, buf);
      String third = obj.key;
      if (third == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         // The key is encoded as UTF-8 with CodingErrorAction.REPORT set on the encoder before its
         // bytes are copied into buf.
         ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, third);
         UniffiHelpers.writeBuffers(encoded, buf, encoded);
      }

   }

   @Override
   public final Object read(ByteBuffer buf) {
      return decode(buf);
   }

   @Override
   public final long allocationSize(Object value) {
      Wordmark obj = (Wordmark)value;
      obj.getClass();
      long firstLength = obj.provider.length();
      long sizeSoFar = 3L * firstLength + 4L;
      int secondLength = obj.logo.length();
      sizeSoFar = UniffiHelpers.linearCombine4(secondLength, 3L, 4L, sizeSoFar);
      String third = obj.key;
      long thirdSize;
      if (third == null) {
         thirdSize = 1L;
      } else {
         // A tag byte, plus the 4-byte length, plus 3 per char, so a 2-char key costs 11; a null
         // key costs 1.
         thirdSize = 5L + 3L * third.length();
      }

      return sizeSoFar + thirdSize;
   }

   public static Wordmark decode(ByteBuffer buf) {
      byte[] firstBytes = new byte[buf.getInt()];
      buf.get(firstBytes);
      Charset charset = Charsets.UTF_8;
      String first = new String(firstBytes, charset);
      byte[] secondBytes;
      String second = UniffiHelpers.readString(buf, secondBytes = new byte[buf.getInt()], secondBytes, charset);
      String third;
      // The tag byte decides whether a length and bytes follow at all; a 0 leaves key null.
      if (buf.get() == 0) {
         third = null;
      } else {
         byte[] thirdBytes;
         third = UniffiHelpers.readString(buf, thirdBytes = new byte[buf.getInt()], thirdBytes, charset);
      }

      Wordmark wordmark = new Wordmark();
      wordmark.provider = first;
      wordmark.logo = second;
      wordmark.key = third;
      return wordmark;
   }
}
