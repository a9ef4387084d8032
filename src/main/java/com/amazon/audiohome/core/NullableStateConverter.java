/*
 * Serializes InitialCaptionPrefs in a fixed order: the enabled byte, a presence byte for the
 * language, the language bytes when present, and last the unreadable byte. read expects a 4-byte
 * length before the language bytes. write and read walk the fields in the same order, so a change
 * to one must be mirrored in the other. allocationSize gives an upper bound for what write fills.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

import unnamed.CaptionPreferences;
import unnamed.CommonUtils;
import unnamed.InitialCaptionPrefs;
import unnamed.UniffiHelpers;

public final class NullableStateConverter implements FfiConverterChecked {
  public static final NullableStateConverter INSTANCE = new NullableStateConverter();

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public final long allocationSize(Object value) {
    InitialCaptionPrefs initialPrefs = (InitialCaptionPrefs) value;
    String language = initialPrefs.prefs.language;
    // Two bytes cover the two booleans and one the presence byte; a language adds a 4-byte length
    // plus up to 3 UTF-8 bytes per UTF-16 unit. Example: "en" gives 2*3+5+2 = 13, and null gives
    // 3.
    return (language == null ? 1L : language.length() * 3L + 5L) + 2L;
  }

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    InitialCaptionPrefs initialPrefs = (InitialCaptionPrefs) value;
    CaptionPreferences prefs = initialPrefs.prefs;
    buf.put(prefs.enabled ? (byte) 1 : (byte) 0);
    String language = prefs.language;
    if (language == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, language);
      UniffiHelpers.writeBuffers(encoded, buf, encoded);
    }
    buf.put(initialPrefs.unreadable ? (byte) 1 : (byte) 0);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    byte enabledByte = buf.get();
    boolean fallback = false;
    boolean enabled = enabledByte != 0;
    String language;
    // A zero presence byte leaves language null, and no length or bytes follow it.
    if (buf.get() == 0) {
      language = null;
    } else {
      byte[] bytes = new byte[buf.getInt()];
      buf.get(bytes);
      Charset charset = Charsets.UTF_8;
      language = new String(bytes, charset);
    }
    CaptionPreferences prefs = new CaptionPreferences();
    prefs.enabled = enabled;
    prefs.language = language;
    // Any nonzero byte counts as true; fallback stays false, so a zero byte yields false.
    boolean explicit = buf.get() != 0 ? true : fallback;
    InitialCaptionPrefs initialPrefs = new InitialCaptionPrefs();
    initialPrefs.prefs = prefs;
    initialPrefs.unreadable = explicit;
    return initialPrefs;
  }
}
