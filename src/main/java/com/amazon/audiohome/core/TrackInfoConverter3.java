/*
 * Encodes an optional TrackInfo as a presence byte. When a value is present, the byte is followed
 * by title, artist and album as length-prefixed UTF-8 strings. read mirrors write field by field
 * and returns null when the tag is 0.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import unnamed.TrackInfo;
import unnamed.UniffiHelpers;

public final class TrackInfoConverter3 implements FfiConverterChecked, FfiConverter {
   public static final TrackInfoConverter3 INSTANCE = new TrackInfoConverter3();

   @Override
   public Object liftChecked(RustBuffer.ByValue value) {
      return (TrackInfo)FfiConverterChecked.super.liftChecked(value);
   }

   @Override
   public long allocationSize(Object value) {
      TrackInfo info = (TrackInfo)value;
      // A null value costs only the 0 tag byte.
      if (info == null) {
         return 1L;
      } else {
         // Each string is budgeted at three bytes per UTF-16 char plus its 4-byte length prefix,
         // so a 10-char title reserves 34 bytes. A null title, artist or album throws
         // NullPointerException here.
         long size = info.title.length() * 3L + 4L;
         size = UniffiHelpers.linearCombine4(info.artist.length(), 3L, 4L, size);
         return UniffiHelpers.linearCombine5(info.album.length(), 3L, 4L, size, 1L);
      }
   }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (TrackInfo)FfiConverterChecked.super.lift(value);
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      TrackInfo info = (TrackInfo)value;
      if (info == null) {
         buffer.put((byte)0);
      } else {
         buffer.put((byte)1);
         StringConverter2 strings = StringConverter2.INSTANCE;
         strings.writeString(info.title, buffer);
         strings.writeString(info.artist, buffer);
         strings.writeString(info.album, buffer);
      }
   }

   @Override
   public Object read(ByteBuffer buffer) {
      // Any nonzero tag counts as present; write only emits 1.
      if (buffer.get() == 0) {
         return null;
      } else {
         // Title, artist and album are each a 4-byte length followed by that many UTF-8 bytes,
         // read in the order write emits them.
         byte[] titleBytes = new byte[buffer.getInt()];
         buffer.get(titleBytes);
         Charset charset = Charsets.UTF_8;
         String title = new String(titleBytes, charset);
         byte[] artistBytes = new byte[buffer.getInt()];
         String artist = UniffiHelpers.readString(buffer, artistBytes, artistBytes, charset);
         byte[] albumBytes = new byte[buffer.getInt()];
         String album = UniffiHelpers.readString(buffer, albumBytes, albumBytes, charset);
         TrackInfo info = new TrackInfo();
         info.title = title;
         info.artist = artist;
         info.album = album;
         return info;
      }
   }
}
