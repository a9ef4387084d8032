/*
 * Decodes a track record into an ItemTrack. The id and title are each a 4-byte length followed by
 * UTF-8 bytes. An optional subtitle follows behind a one-byte presence flag.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import unnamed.ItemTrack;
import unnamed.UniffiHelpers;

public abstract class TrackInfoReader implements FfiConverterChecked {
  public static ItemTrack readTrackInfo(ByteBuffer buf) {
    // The length prefix sizes the array exactly, and get then fills it from the buffer.
    byte[] idBytes = new byte[buf.getInt()];
    buf.get(idBytes);
    Charset charset = Charsets.UTF_8;
    String id = new String(idBytes, charset);
    byte[] titleBytes = new byte[buf.getInt()];
    String title = UniffiHelpers.readString(buf, titleBytes, titleBytes, charset);
    String subtitle;
    // A zero flag byte marks an absent subtitle.
    if(buf.get() == 0) {
      subtitle = null;
    } else {
      // A nonzero flag is followed by the subtitle in the same length-prefixed UTF-8 form as the
      // title.
      byte[] subtitleBytes = new byte[buf.getInt()];
      subtitle = UniffiHelpers.readString(buf, subtitleBytes, subtitleBytes, charset);
    }

    ItemTrack info = new ItemTrack();
    info.id = id;
    info.title = title;
    info.subtitle = subtitle;
    return info;
  }

}
