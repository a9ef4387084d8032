/*
 * Writes a StringAndLongs record as a UTF-8 name followed by two optional longs, each placed
 * behind a presence byte.
 */
package com.amazon.audiohome.core;

import unnamed.CommonUtils;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import unnamed.StringAndLongs;
import unnamed.UniffiHelpers;

public abstract class StringAndLongsConverter implements FfiConverterChecked {
   public static void write(StringAndLongs value, ByteBuffer buf) {
      String name = value.name;
      // The REPORT action makes the encoder flag unmappable or malformed input instead of
      // replacing it.
      ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, name);
      UniffiHelpers.writeEncoded(encoded, buf, encoded);
      // optional values carry a presence byte before the payload
      Long first = value.first;
      if (first == null) {
         buf.put((byte) 0);
      } else {
         buf.put((byte) 1);
         buf.putLong(first.longValue());
      }
      // The second optional takes 1 byte when null and 9 when present, so together the two
      // optionals take 2 to 18 bytes.
      Long second = value.second;
      if (second == null) {
         buf.put((byte) 0);
         return;
      }
      buf.put((byte) 1);
      buf.putLong(second.longValue());
   }
}
