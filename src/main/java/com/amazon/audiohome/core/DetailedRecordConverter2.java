/*
 * Converts an item record with many text fields to and from a flat byte buffer. computeSize adds
 * up the sizes of the fields using the string, optional-string, tag-list and track-list
 * converters. writeRecord emits the fields in one fixed order, and read takes them back in that
 * same order to rebuild the item. Booleans take one byte each, written as 1 or 0 and read as true
 * for any nonzero byte. Required strings go through StringConverter2, and the eight from badge to
 * detail go through StringConverter3.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import unnamed.IntText;
import unnamed.Item;
import unnamed.NamedIntText;

public final class DetailedRecordConverter2 implements FfiConverterChecked {
   public static final DetailedRecordConverter2 INSTANCE = new DetailedRecordConverter2();

   @Override
   public long allocationSize(Object value) {
      return computeSize((Item) value);
   }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (Item) FfiConverterChecked.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((Item) value);
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      writeRecord((Item) value, buffer);
   }

   public final long computeSize(Item item) {
      StringConverter2 strings = StringConverter2.INSTANCE;
      StringConverter3 optionalStrings = StringConverter3.INSTANCE;
      // The 1L is the highlighted flag and the 2L covers the enabled and selected flags, one byte
      // each. The other terms come from the converters that writeRecord uses for those fields.
      long size = strings.sizeOf(item.id) + strings.sizeOf(item.title) + strings.sizeOf(item.subtitle) + strings.sizeOf(item.description) + IgListConverter.INSTANCE.computeSize(item.tags) + strings.sizeOf(item.image) + 1L + strings.sizeOf(item.primaryText) + strings.sizeOf(item.secondaryText) + 2L + strings.sizeOf(item.category) + strings.sizeOf(item.context) + optionalStrings.computeSize(item.badge) + optionalStrings.computeSize(item.caption) + optionalStrings.computeSize(item.label) + optionalStrings.computeSize(item.hint) + optionalStrings.computeSize(item.note) + optionalStrings.computeSize(item.summary) + optionalStrings.computeSize(item.footer) + optionalStrings.computeSize(item.detail) + strings.sizeOf(item.source) + TrackInfoListConverter.INSTANCE.computeSize(item.tracks);
      return size;
   }

   @Override
   public Item read(ByteBuffer buffer) {
      StringConverter2 strings = StringConverter2.INSTANCE;
      // The read order must match writeRecord field by field. Most neighbouring fields are
      // strings, so a swap would not fail but would put text into the wrong field.
      String id = strings.read(buffer);
      String title = strings.read(buffer);
      String subtitle = strings.read(buffer);
      String description = strings.read(buffer);

      // Tags are decoded inline: a 4-byte count, then for each tag a length-prefixed UTF-8 string,
      // a tag byte, and a 4-byte int only when that byte is nonzero.
      int tagCount = buffer.getInt();
      ArrayList tags = new ArrayList(tagCount);
      for (int index = 0; index < tagCount; ++index) {
         byte[] bytes = new byte[buffer.getInt()];
         buffer.get(bytes);
         String text = new String(bytes, Charsets.UTF_8);
         IntText number;
         if (buffer.get() == 0) {
            number = null;
         } else {
            int raw = buffer.getInt();
            number = new IntText(raw);
         }
         NamedIntText tag = new NamedIntText();
         tag.text = text;
         tag.value = number;
         tags.add(tag);
      }

      String image = strings.read(buffer);
      // The flags sit between strings: highlighted comes after image, and enabled and selected
      // come together after secondaryText, matching the write order.
      boolean highlighted = buffer.get() != 0;
      String primaryText = strings.read(buffer);
      String secondaryText = strings.read(buffer);
      boolean enabled = buffer.get() != 0;

      boolean selected = buffer.get() != 0;

      String category = strings.read(buffer);
      String context = strings.read(buffer);

      StringConverter3 optionalStrings = StringConverter3.INSTANCE;
      // These eight are read with StringConverter3, the same converter writeRecord uses for them,
      // and must stay in the order badge, caption, label, hint, note, summary, footer, detail.
      String badge = optionalStrings.read(buffer);
      String caption = optionalStrings.read(buffer);
      String label = optionalStrings.read(buffer);
      String hint = optionalStrings.read(buffer);
      String note = optionalStrings.read(buffer);
      String summary = optionalStrings.read(buffer);
      String footer = optionalStrings.read(buffer);
      String detail = optionalStrings.read(buffer);
      String source = strings.read(buffer);

      // Tracks are a 4-byte count followed by that many entries, each decoded by
      // TrackInfoReader.readTrackInfo; the count also sets the list's starting capacity.
      int trackCount = buffer.getInt();
      ArrayList tracks = new ArrayList(trackCount);

      for (int index = 0; index < trackCount; ++index) {
         tracks.add(TrackInfoReader.readTrackInfo(buffer));
      }

      Item item = new Item();
      item.id = id;
      item.title = title;
      item.subtitle = subtitle;
      item.description = description;
      item.tags = tags;
      item.image = image;
      item.highlighted = highlighted;
      item.primaryText = primaryText;
      item.secondaryText = secondaryText;
      item.enabled = enabled;
      item.selected = selected;
      item.category = category;
      item.context = context;
      item.badge = badge;
      item.caption = caption;
      item.label = label;
      item.hint = hint;
      item.note = note;
      item.summary = summary;
      item.footer = footer;
      item.detail = detail;
      item.source = source;
      item.tracks = tracks;
      return item;
    }

   public final void writeRecord(Item item, ByteBuffer buffer) {
      StringConverter2 strings = StringConverter2.INSTANCE;
      String text = item.id;
      strings.writeString(text, buffer);
      text = item.title;
      strings.writeString(text, buffer);
      text = item.subtitle;
      strings.writeString(text, buffer);
      text = item.description;
      strings.writeString(text, buffer);
      // The tag list is written by IgListConverter while read decodes it inline, so both must
      // agree on the per-tag layout.
      IgListConverter.INSTANCE.writeList(item.tags, buffer);
      text = item.image;
      strings.writeString(text, buffer);
      buffer.put(item.highlighted ? (byte) 1 : (byte) 0);
      text = item.primaryText;
      strings.writeString(text, buffer);
      text = item.secondaryText;
      strings.writeString(text, buffer);
      buffer.put(item.enabled ? (byte) 1 : (byte) 0);
      buffer.put(item.selected ? (byte) 1 : (byte) 0);
      text = item.category;
      strings.writeString(text, buffer);
      text = item.context;
      strings.writeString(text, buffer);
      StringConverter3 optionalStrings = StringConverter3.INSTANCE;
      text = item.badge;
      optionalStrings.writeString(text, buffer);
      text = item.caption;
      optionalStrings.writeString(text, buffer);
      text = item.label;
      optionalStrings.writeString(text, buffer);
      text = item.hint;
      optionalStrings.writeString(text, buffer);
      text = item.note;
      optionalStrings.writeString(text, buffer);
      text = item.summary;
      optionalStrings.writeString(text, buffer);
      text = item.footer;
      optionalStrings.writeString(text, buffer);
      text = item.detail;
      optionalStrings.writeString(text, buffer);
      text = item.source;
      strings.writeString(text, buffer);
      // The track list goes last, which mirrors read, where tracks are read after source.
      TrackInfoListConverter.INSTANCE.writeList(item.tracks, buffer);
    }
}
