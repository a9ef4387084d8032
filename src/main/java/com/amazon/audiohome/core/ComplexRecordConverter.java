/*
 * Converts a mini-player view record to and from a flat byte buffer. computeSize gives an upper
 * bound on the bytes needed, writeRecord lays the fields out in one fixed order, and read takes
 * them back in that same order to rebuild the view. Strings are a 4-byte length followed by UTF-8
 * bytes. Optional values are a tag byte (0 absent, nonzero present) followed by the value, and
 * enums are a 4-byte int holding the ordinal plus one. The interface methods only cast the untyped
 * value and hand it to these typed methods.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import unnamed.ThumbState;
import unnamed.IntText;
import unnamed.SeekMode;
import unnamed.MiniPlayerView;
import unnamed.NamedIntText;
import unnamed.ToggleMode;
import unnamed.UniffiHelpers;

public final class ComplexRecordConverter implements FfiConverterChecked {
   public static final ComplexRecordConverter INSTANCE = new ComplexRecordConverter();

   @Override
   public long allocationSize(Object value) {
      return computeSize((MiniPlayerView) value);
   }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (MiniPlayerView) FfiConverterChecked.super.lift(value);
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      writeRecord((MiniPlayerView) value, buffer);
   }

   public final long computeSize(MiniPlayerView view) {
      // Each string is budgeted at a 4-byte length prefix plus 3 bytes per UTF-16 char, the most
      // one char can take in UTF-8, so the result is an upper bound: a title "Hi" reserves 2*3+4 =
      // 10 bytes but writes only 6.
      long size = view.title.length() * 3L + 4L;
      size = UniffiHelpers.linearCombine4(view.subtitle.length(), 3L, 4L, size);
      size = UniffiHelpers.linearCombine4(view.artwork.length(), 3L, 4L, size);
      // 6 bytes: toggle enum plus the two boolean flags
      return IgListConverter.INSTANCE.computeSize(view.images) + size + 6L + (view.progress == null ? 1L : 5L) + (view.thumbs == null ? 1L : 5L) + 4L;
   }

   @Override
   public MiniPlayerView read(ByteBuffer buffer) {
      // Fields are read in exactly the order writeRecord writes them, and the buffer has no field
      // markers, so any change to one side must be made to the other.
      byte[] bytes = new byte[buffer.getInt()];
      buffer.get(bytes);
      String title = new String(bytes, Charsets.UTF_8);
      byte[] subtitleBytes = new byte[buffer.getInt()];
      String subtitle = UniffiHelpers.readString(buffer, subtitleBytes, subtitleBytes, Charsets.UTF_8);
      byte[] artworkBytes = new byte[buffer.getInt()];
      String artwork = UniffiHelpers.readString(buffer, artworkBytes, artworkBytes, Charsets.UTF_8);
      int imageCount = buffer.getInt();
      ArrayList images = new ArrayList(imageCount);

      // Each image entry is decoded inline rather than through IgListConverter: length-prefixed
      // UTF-8 text, then a tag byte, then a 4-byte int only when that byte is nonzero.
      for (int index = 0; index < imageCount; ++index) {
         byte[] textBytes = new byte[buffer.getInt()];
         buffer.get(textBytes);
         String text = new String(textBytes, Charsets.UTF_8);
         IntText number = null;
         if (buffer.get() != 0) {
            int raw = buffer.getInt();
            number = new IntText(raw);
         }
         NamedIntText image = new NamedIntText();
         image.text = text;
         image.value = number;
         images.add(image);
      }

      ToggleMode toggle;
      try {
         // The wire value is the ordinal plus one, so 1 selects the first constant. A 0, or a
         // value past the last constant, indexes outside values(); it is reported and the whole
         // record comes back as null.
         toggle = ToggleMode.values()[buffer.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.report("invalid enum value, something is very wrong!!", e);
         return null;
      }

      boolean toggleEnabled = buffer.get() != 0;
      boolean nextEnabled = false;
      if (buffer.get() != 0) {
         nextEnabled = true;
      }
      // An absent progress is a single 0 byte; any nonzero tag is followed by a 4-byte float.
      Float progress = buffer.get() == 0 ? null : Float.valueOf(buffer.getFloat());
      ThumbState thumbs;
      if (buffer.get() == 0) {
         thumbs = null;
      } else {
         try {
            thumbs = ThumbState.values()[buffer.getInt() - 1];
         } catch (IndexOutOfBoundsException e) {
            Assert.report("invalid enum value, something is very wrong!!", e);
            return null;
         }
      }
      SeekMode jump;
      try {
         jump = SeekMode.values()[buffer.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.report("invalid enum value, something is very wrong!!", e);
         return null;
      }

      MiniPlayerView view = new MiniPlayerView();
      view.title = title;
      view.subtitle = subtitle;
      view.artwork = artwork;
      view.images = images;
      view.toggle = toggle;
      view.toggleEnabled = toggleEnabled;
      view.nextEnabled = nextEnabled;
      view.progress = progress;
      view.thumbs = thumbs;
      view.jump = jump;
      return view;
  }

   public final void writeRecord(MiniPlayerView view, ByteBuffer buffer) {
      StringConverter2 strings = StringConverter2.INSTANCE;
      String text = view.title;
      strings.writeString(text, buffer);
      text = view.subtitle;
      strings.writeString(text, buffer);
      text = view.artwork;
      strings.writeString(text, buffer);
      IgListConverter.INSTANCE.writeList(view.images, buffer);
      // toggle and jump are written with no null check, so both must be set. progress and thumbs
      // may be null and are each preceded by a tag byte.
      buffer.putInt(view.toggle.ordinal() + 1);
      buffer.put(view.toggleEnabled ? (byte) 1 : (byte) 0);
      buffer.put(view.nextEnabled ? (byte) 1 : (byte) 0);
      Float progress = view.progress;
      if (progress == null) {
         buffer.put((byte) 0);
      } else {
         buffer.put((byte) 1);
         buffer.putFloat(progress.floatValue());
      }

      ThumbState thumbs = view.thumbs;
      if (thumbs == null) {
         buffer.put((byte) 0);
      } else {
         buffer.put((byte) 1);
         buffer.putInt(thumbs.ordinal() + 1);
      }

      buffer.putInt(view.jump.ordinal() + 1);
    }
}
