/*
 * Sizes, writes and reads a TrackInfo with its nested TrackInfoMetadata, handing the stream info,
 * the item lists and the settings to other converters. write and read walk the same field order:
 * three strings with an 8-byte number after the second, then the stream info, the metadata fields,
 * an optional number and finally the settings. computeSize must count every byte that write
 * produces, and it is the value allocationSize reports.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringPair;
import unnamed.Settings;
import unnamed.StreamInfo;
import unnamed.StringAndLongs;
import unnamed.TrackInfo;
import unnamed.TrackInfoMetadata;
import unnamed.UniffiHelpers;

public final class TrackInfoConverter2 implements FfiConverterChecked {
   public static final TrackInfoConverter2 INSTANCE = new TrackInfoConverter2();

   @Override
   public final Object liftChecked(RustBuffer.ByValue byValue) {
      return (TrackInfo)FfiConverterChecked.super.liftChecked(byValue);
   }

   @Override
   public final long allocationSize(Object value) {
      return this.computeSize((TrackInfo)value);
   }

   @Override
   public final RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((TrackInfo)value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue byValue) {
      return (TrackInfo)FfiConverterChecked.super.lift(byValue);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      this.writeTrackInfo((TrackInfo)value, buf);
   }

   public final long computeSize(TrackInfo value) {
      // Each string is budgeted at 3 bytes per UTF-16 char, the most UTF-8 needs for one char,
      // plus a 4-byte length prefix; "abc" reserves 3 * 3 + 4 = 13 bytes.
      long primarySize = value.primaryText.length() * 3L + 4L;
      // The extra 8 passed here matches the 8-byte number that write puts between secondaryText
      // and tertiaryText.
      long withSecondary = UniffiHelpers.addStringSizePlus(value.secondaryText.length(), 3L, 4L, primarySize, 8L);
      long withTertiary = UniffiHelpers.addStringSize(value.tertiaryText.length(), 3L, 4L, withSecondary);
      long withStream = TrackConverter.computeSize(value.streamInfo) + withTertiary;
      TrackInfoMetadata metadata = value.metadata;
      String label = metadata.label;
      // The metadata strings are sized through StringConverter2.sizeOf, the same converter that
      // writes them.
      StringConverter2 strings = StringConverter2.INSTANCE;
      long labelSize = strings.sizeOf(label);
      // Properties are sized through StringPairListConverter but written and read inline below, so
      // those layouts must stay identical.
      long withProperties = StringPairListConverter.INSTANCE.computeSize(metadata.properties) + labelSize;
      long withSummary = strings.sizeOf(metadata.summary) + withProperties;
      long withCaption = strings.sizeOf(metadata.caption) + withSummary;
      long withNote = strings.sizeOf(metadata.note) + withCaption;
      ArrayList primaryItems = metadata.primaryItems;
      TrackListConverter2 lists = TrackListConverter2.INSTANCE;
      long withPrimaryItems = lists.computeSize(primaryItems) + withNote;
      long withSecondaryItems = lists.computeSize(metadata.secondaryItems) + withPrimaryItems;
      long withFooter = strings.sizeOf(metadata.footer) + withSecondaryItems;
      // The optional number takes a presence byte plus 8 bytes when set
      long withMetadata = strings.sizeOf(metadata.detail) + withFooter + (metadata.optionalNumber == null ? 1L : 9L) + withStream;
      // Settings are sized last, matching their position at the end of the written data.
      return SettingsConverter3.INSTANCE.computeSize(value.settings) + withMetadata;
   }

   @Override
   public final TrackInfo read(ByteBuffer buf) {
      // The length prefix is read first. A negative value makes the array allocation throw, and a
      // length larger than the bytes remaining makes buf.get throw.
      byte[] primaryBytes = new byte[buf.getInt()];
      buf.get(primaryBytes);
      Charset charset = Charsets.UTF_8;
      String primaryText = new String(primaryBytes, charset);
      byte[] secondaryBytes = new byte[buf.getInt()];
      String secondaryText = UniffiHelpers.readString(buf, secondaryBytes, secondaryBytes, charset);
      long number = buf.getLong();
      byte[] tertiaryBytes = new byte[buf.getInt()];
      String tertiaryText = UniffiHelpers.readString(buf, tertiaryBytes, tertiaryBytes, charset);
      StreamInfo streamInfo = TrackConverter.readTrack(buf);
      StringConverter2 strings = StringConverter2.INSTANCE;
      String label = strings.read(buf);
      // Properties are a 4-byte count followed by a key string and a value string for each pair,
      // read inline rather than through a list converter.
      int count = buf.getInt();
      ArrayList properties = new ArrayList<>(count);
      for (int index = 0; index < count; index++) {
         byte[] keyBytes = new byte[buf.getInt()];
         buf.get(keyBytes);
         Charset pairCharset = Charsets.UTF_8;
         String key = new String(keyBytes, pairCharset);
         byte[] valueBytes = new byte[buf.getInt()];
         String pairValue = UniffiHelpers.readString(buf, valueBytes, valueBytes, pairCharset);
         StringPair pair = new StringPair();
         pair.key = key;
         pair.value = pairValue;
         properties.add(pair);
      }
      String summary = strings.read(buf);
      String caption = strings.read(buf);
      String note = strings.read(buf);
      TrackListConverter2 lists = TrackListConverter2.INSTANCE;
      List primaryItems = lists.read(buf);
      List secondaryItems = lists.read(buf);
      String footer = strings.read(buf);
      String detail = strings.read(buf);
      // Any nonzero presence byte is read as a value followed by its 8 bytes.
      Long optionalNumber = buf.get() == 0 ? null : Long.valueOf(buf.getLong());
      // The metadata is assembled only after all its fields are read, and settings follow it in
      // the stream, so this order must match writeTrackInfo.
      TrackInfoMetadata metadata = new TrackInfoMetadata();
      metadata.label = label;
      metadata.properties = properties;
      metadata.summary = summary;
      metadata.caption = caption;
      metadata.note = note;
      metadata.primaryItems = (ArrayList)primaryItems;
      metadata.secondaryItems = (ArrayList)secondaryItems;
      metadata.footer = footer;
      metadata.detail = detail;
      metadata.optionalNumber = optionalNumber;
      Settings settings = SettingsConverter3.INSTANCE.read(buf);
      TrackInfo info = new TrackInfo();
      info.primaryText = primaryText;
      info.secondaryText = secondaryText;
      info.number = number;
      info.tertiaryText = tertiaryText;
      info.streamInfo = streamInfo;
      info.metadata = metadata;
      info.settings = settings;
      return info;
   }

   public final void writeTrackInfo(TrackInfo value, ByteBuffer buf) {
      String primaryText = value.primaryText;
      StringConverter2 strings = StringConverter2.INSTANCE;
      strings.writeString(primaryText, buf);
      strings.writeString(value.secondaryText, buf);
      // The number is written raw between the second and third strings, matching read.
      buf.putLong(value.number);
      strings.writeString(value.tertiaryText, buf);
      StreamInfo streamInfo = value.streamInfo;
      // The stream info goes in the layout TrackConverter.readTrack consumes.
      TrackConverter.INSTANCE.write(streamInfo, buf);
      TrackInfoMetadata metadata = value.metadata;
      strings.writeString(metadata.label, buf);
      ArrayList properties = metadata.properties;
      // The helper is given the list and buffer before any pair is written, and the loop runs up
      // to the count it returns, fetching each pair by index.
      int propertyCount = UniffiHelpers.writeListSize(properties, buf);
      int propertyIndex = 0;
      while (propertyIndex < propertyCount) {
         Object item = properties.get(propertyIndex);
         propertyIndex++;
         StringPair pair = (StringPair)item;
         strings.writeString(pair.key, buf);
         strings.writeString(pair.value, buf);
      }
      strings.writeString(metadata.summary, buf);
      strings.writeString(metadata.caption, buf);
      strings.writeString(metadata.note, buf);
      ArrayList primaryItems = metadata.primaryItems;
      int primaryCount = UniffiHelpers.writeListSize(primaryItems, buf);
      int primaryIndex = 0;
      while (primaryIndex < primaryCount) {
         Object item = primaryItems.get(primaryIndex);
         primaryIndex++;
         // Both item lists are written element by element with StringAndLongsConverter, while read
         // uses TrackListConverter2.read, so the two encodings must agree.
         StringAndLongsConverter.write((StringAndLongs)item, buf);
      }
      ArrayList secondaryItems = metadata.secondaryItems;
      int secondaryCount = UniffiHelpers.writeListSize(secondaryItems, buf);
      int secondaryIndex = 0;
      while (secondaryIndex < secondaryCount) {
         Object item = secondaryItems.get(secondaryIndex);
         secondaryIndex++;
         StringAndLongsConverter.write((StringAndLongs)item, buf);
      }
      strings.writeString(metadata.footer, buf);
      strings.writeString(metadata.detail, buf);
      Long optionalNumber = metadata.optionalNumber;
      // Null writes just a 0 byte; otherwise a 1 byte and the 8-byte value follow, the 1 or 9
      // bytes that computeSize counts.
      if (optionalNumber == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         buf.putLong(optionalNumber.longValue());
      }
      // Settings are written last, and read takes them right after the metadata.
      SettingsConverter3.INSTANCE.writeRecord(value.settings, buf);
   }
}
