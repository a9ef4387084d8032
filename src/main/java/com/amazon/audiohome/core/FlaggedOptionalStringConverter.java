/*
 * Converts caption preferences, an enabled flag plus optional text, to and from a byte buffer. The
 * layout is one flag byte, then a tag byte, then a 4-byte length and the UTF-8 bytes when text is
 * present.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import unnamed.CaptionPreferences;
import unnamed.CommonUtils;
import unnamed.UniffiHelpers;

public final class FlaggedOptionalStringConverter implements FfiConverterChecked {
   public static final FlaggedOptionalStringConverter INSTANCE = new FlaggedOptionalStringConverter();

   @Override
   public long allocationSize(Object value) {
      String text = ((CaptionPreferences) value).text;
      // One byte for the flag, then 1 byte for absent text, or else a tag byte, a 4-byte length
      // and up to 3 bytes per char. For "abc" this reserves 1 + 9 + 5 = 15 bytes while 9 are
      // written.
      return 1L + (text == null ? 1L : text.length() * 3L + 5L);
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      CaptionPreferences preferences = (CaptionPreferences) value;
      buffer.put(preferences.enabled ? (byte) 1 : (byte) 0);
      String text = preferences.text;
      if (text == null) {
         buffer.put(Integer.valueOf(0).byteValue());
      } else {
         buffer.put(Integer.valueOf(1).byteValue());
         // A new UTF-8 encoder is created on each call, and REPORT is passed as the error action
         // for encoding the text.
         final CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
         ByteBuffer encoded = CommonUtils.encodeWithAction(encoder, CodingErrorAction.REPORT, text);
         UniffiHelpers.writeBuffers(encoded, buffer, encoded);
      }
   }

   @Override
   public Object read(ByteBuffer buffer) {
      boolean enabled;
      // Any nonzero flag byte reads as true, not only 1.
      if (buffer.get() != 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      String text;
      if (buffer.get() == 0) {
         text = null;
      } else {
         int length = buffer.getInt();
         byte[] bytes = new byte[length];
         buffer.get(bytes);
         text = new String(bytes, Charsets.UTF_8);
      }

      CaptionPreferences preferences = new CaptionPreferences();
      preferences.enabled = enabled;
      preferences.text = text;
      return preferences;
    }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (CaptionPreferences) FfiConverterChecked.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((CaptionPreferences) value);
   }

   @Override
   public Object liftChecked(RustBuffer.ByValue value) {
      return (CaptionPreferences) FfiConverterChecked.super.liftChecked(value);
   }
}
