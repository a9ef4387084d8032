/*
 * Encodes an optional CloudItem as a presence byte followed by the record's fields. It decodes by
 * reading that byte and handing the rest to RecordConverter4. Sizes come from
 * RecordConverter4.computeSize plus the one tag byte.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.CloudItem;

// The FfiConverter implementation for Option<CloudItem>
public final class NullableMediaItemConverter implements FfiConverterChecked {
  public static final NullableMediaItemConverter INSTANCE =
      new NullableMediaItemConverter();

  @Override
  public final long allocationSize(Object obj) {
    final CloudItem value = (CloudItem) obj;
    if (value == null) {
      return 1L;
    } else {
      return RecordConverter4.INSTANCE.computeSize(value) + 1L;
    }
  }

  @Override
  public final RustBuffer.ByValue lower(Object obj) {
    return FfiConverterChecked.super.lower((CloudItem) obj);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final CloudItem lift(RustBuffer.ByValue rbuf) {
    return (CloudItem) FfiConverterChecked.super.lift(rbuf);
  }

  @Override
  public final void write(Object obj, ByteBuffer buf) {
    writeOptional((CloudItem) obj, buf);
  }

  public final void writeOptional(CloudItem value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte) 0);
      return;
    }
    buf.put((byte) 1);

    // Fields go out in a fixed order: six strings, the genres list, two more strings, the duration
    // as a long, then sortKey. Read passes these bytes to RecordConverter4, so this order is the
    // layout it parses.
    StringConverter2 strings = StringConverter2.INSTANCE;
    strings.writeString(value.id, buf);
    strings.writeString(value.title, buf);
    strings.writeString(value.subtitle, buf);
    strings.writeString(value.imageUrl, buf);
    strings.writeString(value.artistName, buf);
    strings.writeString(value.albumName, buf);
    IgListConverter.INSTANCE.writeList(value.genres, buf);
    strings.writeString(value.providerId, buf);
    strings.writeString(value.contentType, buf);
    buf.putLong(value.durationMs);
    strings.writeString(value.sortKey, buf);
  }

  @Override
  public final CloudItem read(ByteBuffer buf) {
    byte idx = buf.get();
    // Null is returned only for a 0 tag; any other byte means a record follows.
    if (idx == 0) {
      return null;
    } else {
      return (CloudItem) RecordConverter4.INSTANCE.read(buf);
    }
  }
}
