/*
 * Converts a TrackItem and its nested TrackDetails to and from the byte layout used at the native
 * boundary. allocationSize gives a byte budget, write emits flag bytes, length-prefixed strings
 * and a one-based kind ordinal, and read consumes the same sequence, handing the details block to
 * FlagsRecordConverter2. Any change to field order in write must be mirrored in read and in that
 * helper.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import unnamed.ItemKind;
import unnamed.TrackDetails;
import unnamed.TrackItem;
import unnamed.UniffiHelpers;

public final class ItemConverter implements FfiConverterChecked, FfiConverter {
   public static final ItemConverter INSTANCE = new ItemConverter();

   @Override
   public long allocationSize(Object value) {
      TrackItem item = (TrackItem)value;
      item.getClass();
      TrackDetails details = item.details;
      details.getClass();
      String id = details.id;
      id.getClass();
      // Strings are budgeted at three bytes per UTF-16 char plus a 4-byte length prefix. Each
      // getClass call throws NullPointerException on a null field, so nulls fail during sizing,
      // before anything is written.
      long size = id.length() * 3L + 7L;
      String source = details.source;
      source.getClass();
      size = UniffiHelpers.linearCombine5(source.length(), 3L, 4L, size, 4L);
      String title = item.title;
      title.getClass();
      size = UniffiHelpers.linearCombine4(title.length(), 3L, 4L, size);
      String subtitle = item.subtitle;
      subtitle.getClass();
      size = UniffiHelpers.linearCombine4(subtitle.length(), 3L, 4L, size);
      String imageUrl = item.imageUrl;
      imageUrl.getClass();
      size = UniffiHelpers.linearCombine4(imageUrl.length(), 3L, 4L, size);
      ItemKind kind = item.kind;
      kind.getClass();
      // The trailing 5 matches the selected byte and the 4-byte kind written last.
      return size + 5L;
   }

   @Override
   public RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((TrackItem)value);
   }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (TrackItem)FfiConverterChecked.super.lift(value);
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      TrackItem item = (TrackItem)value;
      item.getClass();
      buffer.put(item.enabled ? (byte)1 : (byte)0);
      TrackDetails details = item.details;
      details.getClass();
      StringConverter2 strings = StringConverter2.INSTANCE;
      strings.writeString(details.id, buffer);
      buffer.put(details.available ? (byte)1 : (byte)0);
      buffer.put(details.local ? (byte)1 : (byte)0);
      buffer.put(details.downloaded ? (byte)1 : (byte)0);
      strings.writeString(details.source, buffer);
      buffer.put(details.favorite ? (byte)1 : (byte)0);
      buffer.put(item.playable ? (byte)1 : (byte)0);
      buffer.put(item.explicit ? (byte)1 : (byte)0);
      strings.writeString(item.title, buffer);
      strings.writeString(item.subtitle, buffer);
      strings.writeString(item.imageUrl, buffer);
      buffer.put(item.selected ? (byte)1 : (byte)0);
      ItemKind kind = item.kind;
      kind.getClass();
      // The first constant is written as 1, and read subtracts 1 to index values().
      buffer.putInt(kind.ordinal() + 1);
   }

   @Override
   public Object read(ByteBuffer buffer) {
      boolean enabled = buffer.get() != 0;
      // The details block sits between enabled and playable, so readRecord must consume id,
      // available, local, downloaded, source and favorite in the order write emits them.
      TrackDetails details = FlagsRecordConverter2.readRecord(buffer);
      boolean playable = buffer.get() != 0;
      boolean explicit = buffer.get() != 0;

      // Each string is a 4-byte length followed by that many UTF-8 bytes.
      byte[] titleBytes = new byte[buffer.getInt()];
      buffer.get(titleBytes);
      Charset charset = Charsets.UTF_8;
      String title = new String(titleBytes, charset);
      byte[] subtitleBytes = new byte[buffer.getInt()];
      String subtitle = UniffiHelpers.readString(buffer, subtitleBytes, subtitleBytes, charset);
      byte[] imageUrlBytes = new byte[buffer.getInt()];
      String imageUrl = UniffiHelpers.readString(buffer, imageUrlBytes, imageUrlBytes, charset);

      boolean selected = buffer.get() != 0;

      ItemKind kind;
      try {
         // enum ordinals are written one-based
         kind = ItemKind.values()[buffer.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // A stored 0 gives index -1, and a value past the last constant overruns values(); both
         // land here. If wrappedError returns, read yields null instead of an item.
         Assert.wrappedError("invalid enum value, something is very wrong!!", e);
         return null;
      }

      return new TrackItem(enabled, details, playable, explicit, title, subtitle, imageUrl, selected, kind);
   }
}
