/*
 * Serializes a cloud item record as a fixed sequence of fields: six strings, a genre list, two
 * more strings, an eight-byte duration and a sort key. write and computeSize go field by field
 * through StringConverter2 and IgListConverter, while read decodes the genre list inline. The
 * field order and the genre entry layout must therefore stay the same across all three methods.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import unnamed.CloudItem;
import unnamed.IntText;
import unnamed.NamedIntText;

public final class RecordConverter4 implements FfiConverterChecked {
  public static final RecordConverter4 INSTANCE = new RecordConverter4();

  @Override
  public long allocationSize(Object value) {
    return this.computeSize((CloudItem) value);
  }

  @Override
  public RustBuffer.ByValue lower(Object value) {
    return FfiConverterChecked.super.lower((CloudItem) value);
  }

  @Override
  public Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    CloudItem it = (CloudItem) value;
    // A null item fails here with NullPointerException, before any output.
    it.getClass();
    StringConverter2.INSTANCE.writeString(it.id, buf);
    StringConverter2.INSTANCE.writeString(it.title, buf);
    StringConverter2.INSTANCE.writeString(it.subtitle, buf);
    StringConverter2.INSTANCE.writeString(it.imageUrl, buf);
    StringConverter2.INSTANCE.writeString(it.artistName, buf);
    StringConverter2.INSTANCE.writeString(it.albumName, buf);
    IgListConverter.INSTANCE.writeList(it.genres, buf);
    StringConverter2.INSTANCE.writeString(it.providerId, buf);
    StringConverter2.INSTANCE.writeString(it.contentType, buf);
    // The duration sits between contentType and sortKey; computeSize counts it as the fixed 8L.
    buf.putLong(it.durationMs);
    StringConverter2.INSTANCE.writeString(it.sortKey, buf);
  }

  public long computeSize(CloudItem it) {
    it.getClass();
    long total = StringConverter2.INSTANCE.sizeOf(it.id);
    total += StringConverter2.INSTANCE.sizeOf(it.title);
    total += StringConverter2.INSTANCE.sizeOf(it.subtitle);
    total += StringConverter2.INSTANCE.sizeOf(it.imageUrl);
    total += StringConverter2.INSTANCE.sizeOf(it.artistName);
    total += StringConverter2.INSTANCE.sizeOf(it.albumName);
    total += IgListConverter.INSTANCE.computeSize(it.genres);
    total += StringConverter2.INSTANCE.sizeOf(it.providerId);
    total += StringConverter2.INSTANCE.sizeOf(it.contentType);
    total += 8L;
    total += StringConverter2.INSTANCE.sizeOf(it.sortKey);
    return total;
  }

  @Override
  public CloudItem read(ByteBuffer buf) {
    String id = StringConverter2.INSTANCE.read(buf);
    String title = StringConverter2.INSTANCE.read(buf);
    String subtitle = StringConverter2.INSTANCE.read(buf);
    String imageUrl = StringConverter2.INSTANCE.read(buf);
    String artistName = StringConverter2.INSTANCE.read(buf);
    String albumName = StringConverter2.INSTANCE.read(buf);
    // The genre list is an int count, then for each entry a length-prefixed UTF-8 name, a flag
    // byte and, when the flag is nonzero, a four-byte int.
    int len = buf.getInt();
    ArrayList igs = new ArrayList(len);
    int index = 0;

    while (index < len) {
      ++index;
      byte[] bytes = new byte[buf.getInt()];
      buf.get(bytes);
      String text = new String(bytes, Charsets.UTF_8);
      IntText number;
      // A zero flag means no value and consumes nothing more for this entry.
      if (buf.get() == 0) {
        number = null;
      } else {
        number = new IntText(buf.getInt());
      }

      NamedIntText entry = new NamedIntText();
      entry.text = text;
      entry.value = number;
      igs.add(entry);
    }

    String providerId = StringConverter2.INSTANCE.read(buf);
    String contentType = StringConverter2.INSTANCE.read(buf);
    long durationMs = buf.getLong();
    String sortKey = StringConverter2.INSTANCE.read(buf);
    // The fields are assigned only after all reads, so the buffer position advances in wire order
    // whatever the assignment order.
    CloudItem item = new CloudItem();
    item.id = id;
    item.title = title;
    item.subtitle = subtitle;
    item.imageUrl = imageUrl;
    item.artistName = artistName;
    item.albumName = albumName;
    item.genres = igs;
    item.providerId = providerId;
    item.contentType = contentType;
    item.durationMs = durationMs;
    item.sortKey = sortKey;
    return item;
  }
}
