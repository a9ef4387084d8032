/*
 * Encodes a TextRecord as a required string, an optional string, another required string and a
 * TextRecordType enum, in that order. The optional string is preceded by a tag byte, 0 for null
 * and 1 for present, then its UTF-8 bytes; the enum is stored as a 4-byte ordinal plus one. read
 * decodes the same sequence as UTF-8, and allocationSize estimates the size at 3 bytes per char.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.TextRecord;
import unnamed.TextRecordType;
import unnamed.UniffiHelpers;

public final class MixedRecordConverter implements FfiConverterChecked {
   public static final MixedRecordConverter INSTANCE = new MixedRecordConverter();

   @Override
   public final void write(Object value, ByteBuffer buf) {
      TextRecord obj = (TextRecord)value;
      StringConverter2 strings = StringConverter2.INSTANCE;
      strings.writeString(obj.first, buf);
      String second = obj.second;
      if (second == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         // The encoder is set to CodingErrorAction.REPORT rather than replacing characters it
         // cannot encode.
         ByteBuffer[] encoded = new ByteBuffer[]{CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, second)};
         UniffiHelpers.writeBuffers(encoded[0], buf, encoded[0]);
      }

      strings.writeString(obj.third, buf);
      // Ordinals are shifted by one, so the first TextRecordType constant is written as 1.
      buf.putInt(obj.type.ordinal() + 1);
   }

   @Override
   public final TextRecord read(ByteBuffer buf) {
      byte[] firstBytes = new byte[buf.getInt()];
      buf.get(firstBytes);
      Charset charset = Charsets.UTF_8;
      String first = new String(firstBytes, charset);
      String second;
      if (buf.get() == 0) {
         second = null;
      } else {
         byte[] secondBytes;
         second = UniffiHelpers.readString(buf, secondBytes = new byte[buf.getInt()], secondBytes, charset);
      }

      byte[] thirdBytes;
      String third = UniffiHelpers.readString(buf, thirdBytes = new byte[buf.getInt()], thirdBytes, charset);
      TextRecordType type;
      try {
         // A stored 0 or a value past the last constant gives an index outside values() and lands
         // in the catch.
         type = TextRecordType.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.fail("invalid enum value, something is very wrong!!", e);
         return null;
      }

      type.getClass();
      TextRecord record = new TextRecord();
      record.first = first;
      record.second = second;
      record.third = third;
      record.type = type;
      // NullableRecordConverter writes the optional record back from these names.
      record.firstText = first;
      record.optionalText = second;
      record.lastText = third;
      return record;
   }

   @Override
   public final long allocationSize(Object value) {
      TextRecord obj = (TextRecord)value;
      obj.getClass();
      // Each string is sized at 3 bytes per char plus a 4-byte length prefix.
      long size = 3L * obj.first.length() + 4L;
      String second = obj.second;
      long secondSize;
      if (second == null) {
         secondSize = 1L;
      } else {
         // A present string costs 1 tag byte, plus the 4-byte length prefix, plus 3 per char, so
         // "ab" gives 11; null costs only the tag.
         secondSize = 3L * second.length() + 5L;
      }

      // The trailing 4 covers the enum ordinal.
      return UniffiHelpers.linearCombine5(obj.third.length(), 3L, 4L, size + secondSize, 4L);
   }
}
