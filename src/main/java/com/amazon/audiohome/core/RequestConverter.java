/*
 * Serializes a now-playing background record: a one-based layer enum ordinal, a video filter that
 * is either none or named, an optional image tag, and three flag bytes. computeSize bounds the
 * size per filter variant and tag presence, and write emits the fields in order. read decodes them
 * back, handling bad enum ordinals through Assert.fail or a RuntimeException.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.Filter;
import unnamed.FilterNamed;
import unnamed.FilterNone;
import unnamed.MediaKind;
import unnamed.NpBackground;
import unnamed.Tag;
import unnamed.TagKind;
import unnamed.UniffiHelpers;

public final class RequestConverter implements FfiConverterChecked {
  public static final RequestConverter INSTANCE = new RequestConverter();

  @Override
  public Object liftChecked(RustBuffer.ByValue rbuf) {
    return FfiConverterChecked.super.liftChecked(rbuf);
  }

  @Override
  public long allocationSize(Object value) {
    return this.computeSize((NpBackground) value);
  }

  @Override
  public Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    NpBackground it = (NpBackground) value;
    it.getClass();
    // Ordinals go on the wire plus one, so the first constant is 1; read subtracts one.
    buf.putInt(it.layer.ordinal() + 1);
    FilterConverter.writeFilter(it.video, buf);
    Tag it2 = it.image;
    if (it2 == null) {
      buf.put((byte)0);
    } else {
      buf.put((byte)1);
      // REPORT is given as the coding error action, so the encoder signals malformed text instead
      // of replacing it.
      ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, it2.text);
      UniffiHelpers.writeBuffers(encoded, buf, encoded);
      buf.putInt(it2.kind.ordinal() + 1);
    }

    buf.put(it.glow ? (byte)1 : (byte)0);
    buf.put(it.fadesControls ? (byte)1 : (byte)0);
    buf.put(it.artLess ? (byte)1 : (byte)0);
  }

  private long computeSize(NpBackground it) {
    it.getClass();
    Filter video = it.video;
    long filterSize;
    if (video instanceof FilterNone) {
      // For the none filter, only the four-byte variant tag is counted.
      filterSize = 4L;
    } else {
      if (!(video instanceof FilterNamed)) {
        Assert.unreachable();
        return 0L;
      }
      // A named filter counts the variant tag 4, the name length 4, the name at up to three bytes
      // per char and one flag byte. Example: name "blur" gives 4*3+9 = 21.
      filterSize = ((FilterNamed) video).name.length() * 3L + 9L;
    }

    // enum ordinal, filter, optional tag and three flag bytes
    long total = 4L + filterSize;
    Tag image = it.image;
    // An absent tag costs its flag byte; a present tag adds the flag, the text length prefix and
    // the four-byte kind ordinal, hence 9. The closing 3 covers glow, fadesControls and artLess.
    return total + (image == null ? 1L : image.text.length() * 3L + 9L) + 3L;
  }

  @Override
  public NpBackground read(ByteBuffer buf) {
    Tag image = null;
    MediaKind layer;
    try {
      MediaKind[] kinds = MediaKind.values();
      int ordinal = buf.getInt();
      // An ordinal of 0, or one above the constant count, indexes out of range and lands in the
      // catch below.
      layer = kinds[ordinal - 1];
    } catch (IndexOutOfBoundsException e) {
      Assert.fail("invalid enum value, something is very wrong!!", e);
      return null;
    }

    int variant = buf.getInt();
    Filter video;
    // Variant 1 is the none filter and 2 a named filter carrying a string and a flag byte; any
    // other value throws.
    if (variant != 1) {
      if (variant != 2) {
        throw new RuntimeException("invalid enum value, something is very wrong!!");
      }
      byte[] bytes = new byte[buf.getInt()];
      buf.get(bytes);
      String name = new String(bytes, Charsets.UTF_8);
      boolean flag = buf.get() != 0;
      video = new FilterNamed(name, flag);
    } else {
      video = FilterNone.INSTANCE;
    }

    if (buf.get() != 0) {
      byte[] bytes = new byte[buf.getInt()];
      buf.get(bytes);
      String text = new String(bytes, Charsets.UTF_8);
      TagKind kind;
      try {
        kind = TagKind.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
        Assert.fail("invalid enum value, something is very wrong!!", e);
        return null;
      }
      image = new Tag();
      image.text = text;
      image.kind = kind;
    }

    boolean glow = buf.get() != 0;
    boolean fadesControls = buf.get() != 0;
    boolean artLess = buf.get() != 0;
    NpBackground background = new NpBackground();
    background.layer = layer;
    background.video = video;
    background.image = image;
    background.glow = glow;
    background.fadesControls = fadesControls;
    background.artLess = artLess;
    return background;
  }
}
