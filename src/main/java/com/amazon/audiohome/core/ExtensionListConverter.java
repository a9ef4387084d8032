/*
 * Serializes a list of extensions and reads the same layout back. Each extension is an id string,
 * a title string and a content value that is one of three list variants. write walks the list with
 * writeListIterator and hands content to VariantConverter3. sizeOfList estimates bytes from
 * character counts and per-variant converters. read rebuilds each Extension from an int count
 * followed by id, title and content, in that order.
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
import unnamed.EntryListValue;
import unnamed.Extension;
import unnamed.ItemListValue;
import unnamed.Item;
import unnamed.Metadata;
import unnamed.Queue;
import unnamed.UniffiHelpers;

public final class ExtensionListConverter implements FfiConverterChecked {
  public static final ExtensionListConverter INSTANCE = new ExtensionListConverter();

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public final long allocationSize(Object value) {
    return this.sizeOfList((List) value);
  }

  @Override
  public final RustBuffer.ByValue lower(Object value) {
    return FfiConverterChecked.super.lower(value);
  }

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    // read expects a 4-byte element count first, then each extension's id, title and content. The
    // loop below must keep that field order.
    Iterator iterator = UniffiHelpers.writeListIterator((List) value, buf);

    while(iterator.hasNext()) {
      Extension extension = (Extension) iterator.next();
      String id = extension.id;
      StringConverter2 strings = StringConverter2.INSTANCE;
      strings.writeString(id, buf);
      strings.writeString(extension.title, buf);
      VariantConverter3.writeVariant(extension.content, buf);
    }
  }

  /**
   * Returns an upper-bound byte estimate and never encodes anything. Each extension adds an id of
   * chars×3+4, for example 10 for "ab". scaledSum then folds the title length, with factor 3 and
   * prefix 4, onto that id size, and the size of the content variant is added last.
   */
  public final long sizeOfList(List list) {
    ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
    for (Extension extension : (List<Extension>) list) {
      // Strings are sized at up to three UTF-8 bytes per char plus a length prefix.
      long idSize = extension.id.length() * 3L + 4L;
      long headerSize = UniffiHelpers.scaledSum(extension.title.length(), 3L, 4L, idSize);
      Lists content = extension.content;
      int index = 0;
      long contentSize;
      // The Queue variant sums MetadataConverter3's size for each item and adds 8 bytes of fixed
      // overhead.
      if(content instanceof Queue) {
        ArrayList items = ((Queue) content).items;
        ArrayList itemSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        int size = items.size();
        while(index < size) {
          Object item = items.get(index);
          index++;
          UniffiHelpers.addLong(MetadataConverter3.sizeOfMetadata((Metadata) item), itemSizes);
        }
        contentSize = CollectionsKt.sumOfLong(itemSizes) + 8L;
      } else if(content instanceof EntryListValue) {
        ArrayList items = ((EntryListValue) content).entries;
        // The EntryListValue variant hands its sizing to EntryListConverter and adds 4.
        contentSize = EntryListConverter.INSTANCE.computeSize(items) + 4L;
      } else if(!(content instanceof ItemListValue)) {
        // Any content type outside the three known variants is treated as an internal error rather
        // than sized.
        Assert.fail();
        contentSize = 0L;
      } else {
        ArrayList items = ((ItemListValue) content).values;
        ArrayList itemSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        int size = items.size();
        while(index < size) {
          Object item = items.get(index);
          index++;
          UniffiHelpers.addLong(DetailedRecordConverter2.INSTANCE.computeSize((Item) item), itemSizes);
        }
        // The ItemListValue variant sums DetailedRecordConverter2's size for each item and adds 8,
        // the same shape as the Queue branch.
        contentSize = CollectionsKt.sumOfLong(itemSizes) + 8L;
      }
      UniffiHelpers.addLong(contentSize + headerSize, sizes);
    }
    // The added 4 covers the list count, so an empty list sizes to exactly 4.
    return CollectionsKt.sumOfLong(sizes) + 4L;
  }

  @Override
  public final Object read(ByteBuffer buf) {
    int count = buf.getInt();
    ArrayList list = new ArrayList<>(count);
    for (int i = 0; i < count; i++) {
      // The id is a 4-byte length followed by that many UTF-8 bytes, decoded directly here.
      byte[] idBytes = new byte[buf.getInt()];
      buf.get(idBytes);
      Charset charset = Charsets.UTF_8;
      String id = new String(idBytes, charset);
      byte[] titleBytes = new byte[buf.getInt()];
      // The title has the same length-prefixed UTF-8 form, read through the helper with the same
      // charset.
      String title = UniffiHelpers.readString(buf, titleBytes, titleBytes, charset);
      Lists content = VariantConverter3.readVariant(buf);
      Extension extension = new Extension();
      extension.id = id;
      extension.title = title;
      extension.content = content;
      list.add(extension);
    }
    return list;
  }
}
