/*
 * Serializes NpsPage records to and from a ByteBuffer in one fixed field order: optional cloud
 * item, optional upsell strings, prompt section count, optional refusal enum, the extension,
 * below-fold and page-link lists, optional alarm, five flag bytes, timings, and optional lyrics
 * state. calculateSize estimates the bytes needed, writeTo emits the fields, and read rebuilds
 * them, partly inline and partly through other converters. Optional fields carry a leading 0/1
 * byte, and the lists read inline start with an int count, so the three methods must change
 * together.
 */
package com.amazon.audiohome.core;

import unnamed.Lists;
import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.TimingRecord;
import unnamed.IntText;
import unnamed.LyricsViewedState;
import unnamed.UpsellInfo;
import unnamed.Extension;
import unnamed.CloudItem;
import unnamed.UpsellFailure;
import unnamed.NpsPage;
import unnamed.UniffiHelpers;
import unnamed.PageLink;

public final class RecordConverter2 implements FfiConverterChecked {
   public static final RecordConverter2 INSTANCE = new RecordConverter2();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return (NpsPage)FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object value) {
      return this.calculateSize((NpsPage)value);
   }

   @Override
   public final RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((NpsPage)value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue buf) {
      return (NpsPage)FfiConverterChecked.super.lift(buf);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      this.writeTo((NpsPage)value, buf);
   }

   /**
    * Adds one estimate per field in write order; each optional field costs 1 tag byte when null,
    * and 1 plus its content otherwise.
    */
   public final long calculateSize(NpsPage value) {
      value.getClass();
      CloudItem cloud = value.cloud;
      long cloudSize = cloud == null ? 1L : RecordConverter4.INSTANCE.computeSize(cloud) + 1L;
      UpsellInfo upsell = value.upsell;
      long upsellSize;
      if (upsell == null) {
         upsellSize = 1L;
      } else {
         StringConverter2 strings = StringConverter2.INSTANCE;
         // The upsell size is the tag byte plus the sizes StringConverter2 gives for the five
         // strings.
         upsellSize = strings.sizeOf(upsell.id);
         upsellSize = upsellSize + strings.sizeOf(upsell.subtitle == null ? null : upsell.title) * 0L + strings.sizeOf(upsell.title) + strings.sizeOf(upsell.subtitle) + strings.sizeOf(upsell.imageUrl) + strings.sizeOf(upsell.deepLink) + 1L;
      }

      // Adds 4 bytes for promptSections, plus 1 for a null refusal or 5 for the tag and its int
      // ordinal.
      long size = cloudSize + upsellSize + 4L + (value.upsellRefused == null ? 1L : 5L);
      size = ExtensionListConverter.INSTANCE.sizeOfList(value.extensions) + size;
      Iterable belowFold = value.belowFold;
      belowFold.getClass();
      // The size list starts with the collection's size as capacity, or 10 when belowFold is not a
      // Collection. The sum of the sizes plus a 4-byte count is then added.
      ArrayList recordSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(belowFold, 10));

      for (unnamed.TrackRecord record : (Iterable<unnamed.TrackRecord>)belowFold) {
         UniffiHelpers.addLong(TrackRecordConverter.computeSize(record), recordSizes);
      }

      size = CollectionsKt.sumOfLong(recordSizes) + 4L + size;
      size = StringPairListConverter4.INSTANCE.computeSize(value.pageLinks) + size;
      unnamed.NamedEntries alarm = value.alarm;
      long alarmSize;
      if (alarm == null) {
         alarmSize = 1L;
      } else {
         // The alarm name costs 3 bytes per char plus a 4-byte length (e.g. "Wake" gives 16), then
         // its entries and the tag byte are added.
         long nameSize = alarm.name.length() * 3L + 4L;
         alarmSize = StringPairListConverter.INSTANCE.computeSize(alarm.entries) + nameSize + 1L;
      }

      // five boolean flags
      size = size + alarmSize + 5L;
      size = RecordListConverter.INSTANCE.computeSize(value.timings) + size;
      LyricsViewedState lyricsViewed = value.lyricsViewed;
      // lyricsViewed costs its tag byte plus, when present, GroupConverter's estimate.
      return size + (lyricsViewed != null ? 1L + GroupConverter.INSTANCE.computeSize(lyricsViewed) : 1L);
   }

   /**
    * Reads the fields in writeTo's order and passes them to the NpsPage constructor by position.
    */
   @Override
   public final NpsPage read(ByteBuffer buf) {
      CloudItem cloud = buf.get() == 0 ? null : RecordConverter4.INSTANCE.read(buf);
      UpsellInfo upsell;
      if (buf.get() == 0) {
         upsell = null;
      } else {
         StringConverter2 strings = StringConverter2.INSTANCE;
         String id = strings.read(buf);
         String title = strings.read(buf);
         String subtitle = strings.read(buf);
         String imageUrl = strings.read(buf);
         String deepLink = strings.read(buf);
         upsell = new UpsellInfo();
         upsell.id = id;
         upsell.title = title;
         upsell.subtitle = subtitle;
         upsell.imageUrl = imageUrl;
         upsell.deepLink = deepLink;
      }

      int promptSections = buf.getInt();
      UpsellFailure upsellRefused;
      if (buf.get() == 0) {
         upsellRefused = null;
      } else {
         try {
            // The enum is stored as its ordinal plus 1. A bad value goes to Assert.internalError,
            // and the whole read returns null if that call returns.
            upsellRefused = UpsellFailure.values()[buf.getInt() - 1];
         } catch (IndexOutOfBoundsException e) {
            Assert.internalError("invalid enum value, something is very wrong!!", e);
            return null;
         }
      }

      int extensionCount = buf.getInt();
      // Each list starts with an int count, which is also used as the ArrayList capacity.
      ArrayList extensions = new ArrayList<>(extensionCount);
      for (int i = 0; i < extensionCount; i++) {
         // Each string is a 4-byte byte length followed by UTF-8 bytes. The id is decoded inline,
         // and the title by UniffiHelpers.readString with a buffer of that length.
         byte[] idBytes = new byte[buf.getInt()];
         buf.get(idBytes);
         Charset charset = Charsets.UTF_8;
         String id = new String(idBytes, charset);
         byte[] titleBytes = new byte[buf.getInt()];
         String title = UniffiHelpers.readString(buf, titleBytes, titleBytes, charset);
         Lists content = VariantConverter3.readVariant(buf);
         Extension extension = new Extension();
         extension.id = id;
         extension.title = title;
         extension.content = content;
         extensions.add(extension);
      }

      int belowFoldCount = buf.getInt();
      ArrayList belowFold = new ArrayList<>(belowFoldCount);
      for (int i = 0; i < belowFoldCount; i++) {
         // Below-fold items are read by TrackRecordConverter.readRecord, which matches writeRecord
         // in writeTo.
         belowFold.add(TrackRecordConverter.readRecord(buf));
      }

      int pageLinkCount = buf.getInt();
      ArrayList pageLinks = new ArrayList<>(pageLinkCount);
      for (int i = 0; i < pageLinkCount; i++) {
         byte[] pageIdBytes = new byte[buf.getInt()];
         buf.get(pageIdBytes);
         Charset charset = Charsets.UTF_8;
         String pageId = new String(pageIdBytes, charset);
         byte[] titleBytes = new byte[buf.getInt()];
         String title = UniffiHelpers.readString(buf, titleBytes, titleBytes, charset);
         PageLink link = new PageLink();
         link.pageId = pageId;
         link.title = title;
         pageLinks.add(link);
      }

      // The alarm is a tag byte followed by the encoding that writeNamedEntries produces in
      // writeTo.
      unnamed.NamedEntries alarm = buf.get() == 0 ? null : NamedEntriesConverter.INSTANCE.read(buf);
      // Five flag bytes follow, each nonzero meaning true; their order is fixed by writeTo's five
      // puts.
      boolean devicePicker = buf.get() != 0;
      boolean configured = buf.get() != 0;
      boolean complete = buf.get() != 0;
      boolean emptyStateVisible = buf.get() != 0;
      boolean errorStateVisible = buf.get() != 0;
      // Timings and the lyrics state are decoded by RecordListConverter and GroupConverter.
      List timings = RecordListConverter.INSTANCE.read(buf);
      LyricsViewedState lyricsViewed;
      if (buf.get() == 0) {
         lyricsViewed = null;
      } else {
         lyricsViewed = GroupConverter.INSTANCE.read(buf);
      }

      return new NpsPage(cloud, upsell, promptSections, upsellRefused, extensions, belowFold, pageLinks, alarm, devicePicker, configured, complete, emptyStateVisible, errorStateVisible, timings, lyricsViewed);
   }

   /**
    * Writes the fields in the order read expects; getClass forces a NullPointerException for a
    * null page before any byte is written.
    */
   public final void writeTo(NpsPage value, ByteBuffer buf) {
      value.getClass();
      NullableMediaItemConverter.INSTANCE.writeOptional(value.cloud, buf);
      UpsellInfo upsell = value.upsell;
      StringConverter2 strings = StringConverter2.INSTANCE;
      if (upsell == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         strings.writeString(upsell.id, buf);
         strings.writeString(upsell.title, buf);
         strings.writeString(upsell.subtitle, buf);
         strings.writeString(upsell.imageUrl, buf);
         strings.writeString(upsell.deepLink, buf);
      }

      // promptSections is written as a raw int, and the refusal enum uses the same 0/1 tag and
      // ordinal plus 1 that read decodes.
      buf.putInt(value.promptSections);
      UpsellFailure upsellRefused = value.upsellRefused;
      if (upsellRefused == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         buf.putInt(upsellRefused.ordinal() + 1);
      }

      // read expects an int count, then each extension's id, title and content variant.
      Iterator iterator = UniffiHelpers.writeListIterator(value.extensions, buf);

      while(iterator.hasNext()) {
         Extension extension = (Extension)iterator.next();
         extension.getClass();
         strings.writeString(extension.id, buf);
         strings.writeString(extension.title, buf);
         VariantConverter3.writeVariant(extension.content, buf);
      }

      iterator = UniffiHelpers.writeListIterator(value.belowFold, buf);

      while(iterator.hasNext()) {
         TrackRecordConverter.writeRecord((unnamed.TrackRecord)iterator.next(), buf);
      }

      iterator = UniffiHelpers.writeListIterator(value.pageLinks, buf);

      while(iterator.hasNext()) {
         PageLink link = (PageLink)iterator.next();
         link.getClass();
         strings.writeString(link.pageId, buf);
         strings.writeString(link.title, buf);
      }

      unnamed.NamedEntries alarm = value.alarm;
      if (alarm == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         NamedEntriesConverter.INSTANCE.writeNamedEntries(alarm, buf);
      }

      // These five flags are written in the order in which read assigns its five booleans.
      buf.put(value.devicePicker ? (byte)1 : (byte)0);
      buf.put(value.configured ? (byte)1 : (byte)0);
      buf.put(value.complete ? (byte)1 : (byte)0);
      buf.put(value.cloudSettled ? (byte)1 : (byte)0);
      buf.put(value.failed ? (byte)1 : (byte)0);
      iterator = UniffiHelpers.writeListIterator(value.timings, buf);

      while(iterator.hasNext()) {
         // Each timing is written as name, ms as a double, bytes as a long, requestId, and status
         // as a short.
         TimingRecord timing = (TimingRecord)iterator.next();
         timing.getClass();
         strings.writeString(timing.name, buf);
         buf.putDouble(timing.ms);
         buf.putLong(timing.bytes);
         strings.writeString(timing.requestId, buf);
         buf.putShort(timing.status);
      }

      LyricsViewedState lyricsViewed = value.lyricsViewed;
      if (lyricsViewed == null) {
         buf.put((byte)0);
         return;
      }

      buf.put((byte)1);
      // A present lyrics state is written as the viewed flag, then the timed list, then the
      // display indexes.
      buf.put(lyricsViewed.hasViewedAction ? (byte)1 : (byte)0);
      LabeledPointListConverter.INSTANCE.writeList(lyricsViewed.timed, buf);
      ArrayList values = lyricsViewed.displayIndex;
      int count = UniffiHelpers.writeListSize(values, buf);
      int index = 0;
      // Each display index is a 0 byte for null, or a 1 byte followed by its int value.
      while (index < count) {
         Object item = values.get(index);
         index++;
         IntText text = (IntText)item;
         if (text == null) {
            buf.put((byte)0);
            continue;
         }
         buf.put((byte)1);
         buf.putInt(text.value);
      }
   }
}
