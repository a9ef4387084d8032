/*
 * Serializes a nullable SearchScope as a marker byte and, when present, the marketplaceId followed
 * by the countryOfResidence, each as a length-prefixed UTF-8 string. allocationSize returns 1 for
 * null and otherwise a worst-case estimate that includes the marker byte.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import unnamed.SearchScope;
import unnamed.UniffiHelpers;

public final class StringPairConverter5 implements FfiConverterChecked<SearchScope> {
  public static final StringPairConverter5 INSTANCE = new StringPairConverter5();

  @Override
  public long allocationSize(SearchScope value) {
    // Each string is estimated at 3 bytes per char plus a 4-byte length, and the marker adds 1;
    // example: ids of 2 and 3 chars give 10 + 13 + 1 = 24.
    return value == null ? 1L : UniffiHelpers.linearCombine5(value.countryOfResidence.length(),
        3L,
        4L,
        4L + 3L * value.marketplaceId.length(),
        1L
    );
  }

  @Override
  public void write(SearchScope value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte) 0);
      return;
    }
    buf.put((byte) 1);
    // marketplaceId is written before countryOfResidence, and read decodes them in that order.
    String str = value.marketplaceId;
    StringConverter2 converter = StringConverter2.INSTANCE;
    converter.writeString(str, buf);
    converter.writeString(value.countryOfResidence, buf);
  }

  @Override
  public SearchScope read(ByteBuffer buf) {
    // A 0 marker returns null without reading any string bytes.
    if (buf.get() == (byte) 0) {
      return null;
    }
    byte[] arr = new byte[buf.getInt()];
    buf.get(arr, 0, arr.length);
    String marketplaceId = new String(arr, Charsets.UTF_8);
    byte[] arr2 = new byte[buf.getInt()];
    String countryOfResidence = UniffiHelpers.readString(buf, arr2, arr2, Charsets.UTF_8);
    SearchScope scope = new SearchScope();
    scope.marketplaceId = marketplaceId;
    scope.countryOfResidence = countryOfResidence;
    return scope;
  }
}
