/*
 * Converts a NowPlaying snapshot to and from a flat byte layout. computeSize predicts the byte
 * count, write emits each field in a fixed order, and read consumes that same order to rebuild the
 * object. Strings go through StringConverter2, images through IgListConverter, creators as name
 * and role string pairs, and the speed list as a counted run of doubles. The Object-typed
 * overrides cast to NowPlaying and delegate to these typed methods or to the FfiConverterChecked
 * defaults. Adding, removing or reordering a field means changing all three methods together, or
 * read will misalign every later field.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import unnamed.Creator;
import unnamed.Image;
import unnamed.IntText;
import unnamed.NowPlaying;
import unnamed.PlaybackStatus;
import unnamed.RepeatMode;
import unnamed.ThumbState;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

/**
 * The class has no instance state, so the one shared INSTANCE can serve every call.
 */
public final class DetailedRecordConverter3 implements FfiConverterChecked {
   public static final DetailedRecordConverter3 INSTANCE = new DetailedRecordConverter3();

   @Override
   public final long allocationSize(Object value) {
      return computeSize((NowPlaying) value);
   }

   @Override
   public final RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((NowPlaying) value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue buf) {
      return (NowPlaying) FfiConverterChecked.super.lift(buf);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      write((NowPlaying) value, buf);
   }

   /**
    * Adds up the bytes write will emit, field by field in write's order, and folds runs of
    * fixed-width fields into constants such as 9 and 49.
    */
   public final long computeSize(NowPlaying value) {
      String packageName = value.packageName;
      StringConverter2 converter = StringConverter2.INSTANCE;
      long size = converter.sizeOf(packageName);
      size = converter.sizeOf(value.audioItemId) + size;
      size = converter.sizeOf(value.playbackSourceId) + size;
      size = converter.sizeOf(value.playerType) + size;
      size = converter.sizeOf(value.playbackSessionId) + size;
      size = converter.sizeOf(value.playRequestorType) + size;
      size = converter.sizeOf(value.mediaCategory) + size;
      // playback speed double plus the canSpeed flag
      size = converter.sizeOf(value.contentFormatType) + size + 9L;
      size = converter.sizeOf(value.title) + size;
      size = converter.sizeOf(value.subtitle) + size;
      size = converter.sizeOf(value.collection) + size;
      size = converter.sizeOf(value.playingCollection) + size;
      size = converter.sizeOf(value.provider) + size;
      size = converter.sizeOf(value.providerLogo) + size;
      size = converter.sizeOf(value.artwork) + size;
      // Images are sized by the same converter that write uses for them, which keeps the two in
      // step.
      size = IgListConverter.INSTANCE.allocationSize(value.images) + size;
      // three longs, the enums and the fixed-size flags
      size = converter.sizeOf(value.background) + size + 49L;
      // The trailing 1 covers the hasBackgroundVideo byte that write emits after the creators.
      size = StringPairListConverter3.INSTANCE.computeSize(value.creators) + size + 1L;
      ArrayList speedValues = value.speedValues;
      // One 8-byte entry is collected per speed value and summed, plus 4 for the count; for
      // example, three speeds give 3 * 8 + 4 = 28 bytes.
      ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(speedValues, 10));
      int count = speedValues.size();
      for (int i = 0; i < count; i++) {
         // every speed value is written as an 8-byte double
         sizes.add(Long.valueOf(8L));
      }
      return CollectionsKt.sumOfLong(sizes) + 4L + size;
   }

   @Override
   public final NowPlaying read(ByteBuffer buf) {
      StringConverter2 converter = StringConverter2.INSTANCE;
      String packageName = converter.read(buf);
      String audioItemId = converter.read(buf);
      String playbackSourceId = converter.read(buf);
      String playerType = converter.read(buf);
      String playbackSessionId = converter.read(buf);
      String playRequestorType = converter.read(buf);
      String mediaCategory = converter.read(buf);
      String contentFormatType = converter.read(buf);
      double playbackSpeed = buf.getDouble();
      boolean canSpeed = UniffiHelpers.readBoolean(buf);
      String title = converter.read(buf);
      String subtitle = converter.read(buf);
      String collection = converter.read(buf);
      String playingCollection = converter.read(buf);
      String provider = converter.read(buf);
      String providerLogo = converter.read(buf);
      String artwork = converter.read(buf);
      // Images are decoded inline: a count, then for each image a length-prefixed UTF-8 url and a
      // presence byte for the optional size.
      int imageCount = buf.getInt();
      ArrayList images = new ArrayList<>(imageCount);
      for (int i = 0; i < imageCount; i++) {
         byte[] urlBytes = new byte[buf.getInt()];
         buf.get(urlBytes);
         Charset charset = Charsets.UTF_8;
         String url = new String(urlBytes, charset);
         IntText imageSize;
         // A zero byte means no size follows; any other value is followed by a 4-byte int.
         if (buf.get() == 0) {
            imageSize = null;
         } else {
            int sizeValue = buf.getInt();
            imageSize = new IntText(sizeValue);
         }
         Image image = new Image();
         image.url = url;
         image.size = imageSize;
         images.add(image);
      }
      String background = converter.read(buf);
      // Three 8-byte longs in a row, matching the three putLong calls in write.
      long durationMs = buf.getLong();
      long positionMs = buf.getLong();
      long positionAtMs = buf.getLong();
      boolean positionUnknown = UniffiHelpers.readBoolean(buf);
      PlaybackStatus status;
      // Wire enums are 1-based, so 1 maps to values()[0]. A 0 or an oversized value indexes
      // outside the array, the IndexOutOfBoundsException is caught and Assert.fail is called; if
      // that returns, the method yields null.
      try {
         status = PlaybackStatus.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.fail("invalid enum value, something is very wrong!!", e);
         return null;
      }
      boolean playing = UniffiHelpers.readBoolean(buf);
      boolean canPlay = UniffiHelpers.readBoolean(buf);
      boolean canPause = UniffiHelpers.readBoolean(buf);
      boolean canSeek = UniffiHelpers.readBoolean(buf);
      boolean canNext = UniffiHelpers.readBoolean(buf);
      boolean canPrevious = UniffiHelpers.readBoolean(buf);
      boolean canShuffle = UniffiHelpers.readBoolean(buf);
      boolean canRepeat = UniffiHelpers.readBoolean(buf);
      boolean canRate = UniffiHelpers.readBoolean(buf);
      boolean shuffle = UniffiHelpers.readBoolean(buf);
      RepeatMode repeat;
      // Repeat mode uses the same 1-based decoding, and so does the thumb state below.
      try {
         repeat = RepeatMode.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.fail("invalid enum value, something is very wrong!!", e);
         return null;
      }
      ThumbState thumb;
      try {
         thumb = ThumbState.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.fail("invalid enum value, something is very wrong!!", e);
         return null;
      }
      boolean metadataPending = UniffiHelpers.readBoolean(buf);
      boolean canJump = UniffiHelpers.readBoolean(buf);
      // Creators are decoded inline as name then role, matching the two StringConverter2 writes per
      // creator in write.
      int creatorCount = buf.getInt();
      ArrayList creators = new ArrayList<>(creatorCount);
      for (int i = 0; i < creatorCount; i++) {
         byte[] nameBytes = new byte[buf.getInt()];
         buf.get(nameBytes);
         Charset charset = Charsets.UTF_8;
         String name = new String(nameBytes, charset);
         byte[] roleBytes = new byte[buf.getInt()];
         // The role's length is read first; readString then fills the array and decodes it with
         // the same UTF-8 charset used for the name.
         String role = UniffiHelpers.readString(buf, roleBytes, roleBytes, charset);
         Creator creator = new Creator();
         creator.name = name;
         creator.role = role;
         creators.add(creator);
      }
      boolean hasBackgroundVideo = UniffiHelpers.readBoolean(buf);
      // The speed list comes last: a 4-byte count followed by that many doubles, matching the loop
      // in write.
      int speedCount = buf.getInt();
      ArrayList speedValues = new ArrayList<>(speedCount);
      for (int i = 0; i < speedCount; i++) {
         speedValues.add(Double.valueOf(buf.getDouble()));
      }
      // Fields are assigned only after the whole record has been consumed, so a bad enum value
      // returns before any NowPlaying is built.
      NowPlaying result = new NowPlaying();
      result.packageName = packageName;
      result.audioItemId = audioItemId;
      result.playbackSourceId = playbackSourceId;
      result.playerType = playerType;
      result.playbackSessionId = playbackSessionId;
      result.playRequestorType = playRequestorType;
      result.mediaCategory = mediaCategory;
      result.contentFormatType = contentFormatType;
      result.playbackSpeed = playbackSpeed;
      result.canSpeed = canSpeed;
      result.title = title;
      result.subtitle = subtitle;
      result.collection = collection;
      result.playingCollection = playingCollection;
      result.provider = provider;
      result.providerLogo = providerLogo;
      result.artwork = artwork;
      result.images = images;
      result.background = background;
      result.durationMs = durationMs;
      result.positionMs = positionMs;
      result.positionAtMs = positionAtMs;
      result.positionUnknown = positionUnknown;
      result.status = status;
      result.playing = playing;
      result.canPlay = canPlay;
      result.canPause = canPause;
      result.canSeek = canSeek;
      result.canNext = canNext;
      result.canPrevious = canPrevious;
      result.canShuffle = canShuffle;
      result.canRepeat = canRepeat;
      result.canRate = canRate;
      result.shuffle = shuffle;
      result.repeat = repeat;
      result.thumb = thumb;
      result.metadataPending = metadataPending;
      result.canJump = canJump;
      result.creators = creators;
      result.hasBackgroundVideo = hasBackgroundVideo;
      result.speedValues = speedValues;
      return result;
   }

   /**
    * Emits every field in the fixed order read expects. Booleans become one byte, 1 for true and 0
    * for false, and longs and doubles follow the buffer's byte order.
    */
   public final void write(NowPlaying value, ByteBuffer buf) {
      String packageName = value.packageName;
      StringConverter2 converter = StringConverter2.INSTANCE;
      converter.write(packageName, buf);
      converter.write(value.audioItemId, buf);
      converter.write(value.playbackSourceId, buf);
      converter.write(value.playerType, buf);
      converter.write(value.playbackSessionId, buf);
      converter.write(value.playRequestorType, buf);
      converter.write(value.mediaCategory, buf);
      converter.write(value.contentFormatType, buf);
      buf.putDouble(value.playbackSpeed);
      buf.put(value.canSpeed ? (byte) 1 : (byte) 0);
      converter.write(value.title, buf);
      converter.write(value.subtitle, buf);
      converter.write(value.collection, buf);
      converter.write(value.playingCollection, buf);
      converter.write(value.provider, buf);
      converter.write(value.providerLogo, buf);
      converter.write(value.artwork, buf);
      // Images go through IgListConverter.writeList, the same converter computeSize uses to size
      // them.
      IgListConverter.INSTANCE.writeList(value.images, buf);
      converter.write(value.background, buf);
      buf.putLong(value.durationMs);
      buf.putLong(value.positionMs);
      buf.putLong(value.positionAtMs);
      buf.put(value.positionUnknown ? (byte) 1 : (byte) 0);
      // enums are written as 1-based ordinals
      buf.putInt(value.status.ordinal() + 1);
      buf.put(value.playing ? (byte) 1 : (byte) 0);
      buf.put(value.canPlay ? (byte) 1 : (byte) 0);
      buf.put(value.canPause ? (byte) 1 : (byte) 0);
      buf.put(value.canSeek ? (byte) 1 : (byte) 0);
      buf.put(value.canNext ? (byte) 1 : (byte) 0);
      buf.put(value.canPrevious ? (byte) 1 : (byte) 0);
      buf.put(value.canShuffle ? (byte) 1 : (byte) 0);
      buf.put(value.canRepeat ? (byte) 1 : (byte) 0);
      buf.put(value.canRate ? (byte) 1 : (byte) 0);
      buf.put(value.shuffle ? (byte) 1 : (byte) 0);
      buf.putInt(value.repeat.ordinal() + 1);
      buf.putInt(value.thumb.ordinal() + 1);
      buf.put(value.metadataPending ? (byte) 1 : (byte) 0);
      buf.put(value.canJump ? (byte) 1 : (byte) 0);
      ArrayList creators = value.creators;
      // The int returned by writeSize bounds the loop. At this point read expects a 4-byte creator
      // count, then a name and a role for each creator.
      int creatorCount = UniffiHelpers.writeSize(creators, buf);
      // i is set aside for the speed loop further down, while j walks the creators.
      int i = 0;
      int j = 0;
      while (j < creatorCount) {
         Object element = creators.get(j);
         j++;
         Creator creator = (Creator) element;
         converter.write(creator.name, buf);
         converter.write(creator.role, buf);
      }
      buf.put(value.hasBackgroundVideo ? (byte) 1 : (byte) 0);
      ArrayList speedValues = value.speedValues;
      int speedCount = UniffiHelpers.writeSize(speedValues, buf);
      // Each speed value is unboxed through Number and written as an 8-byte double, matching the 8
      // bytes per entry in computeSize.
      while (i < speedCount) {
         Object element = speedValues.get(i);
         i++;
         buf.putDouble(((Number) element).doubleValue());
      }
   }
}
