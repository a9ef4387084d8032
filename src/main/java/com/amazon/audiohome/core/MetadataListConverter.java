/*
 * Sizes, writes and reads lists of Metadata, writing each item's fields inline and reading them
 * back through MetadataConverter3.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.SaveTarget;
import unnamed.Metadata;
import unnamed.UniffiHelpers;

/**
 * A list of Metadata is a 4-byte count followed by each item. Items are written inline here
 * but read through MetadataConverter3.readMetadata, so the two layouts must match.
 */
public final class MetadataListConverter implements FfiConverterChecked {
   public static final MetadataListConverter INSTANCE = new MetadataListConverter();

   @Override
   public final long allocationSize(Object value) {
      Iterable items = (List)value;
      ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      for (Metadata item : (Iterable<Metadata>)items) {
         UniffiHelpers.addSize(MetadataConverter3.sizeOfMetadata(item), sizes);
      }
      // The extra 4 bytes are the count prefix that read consumes first, so an empty list sizes to
      // just 4.
      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   @Override
   public final Object lift(RustBuffer.ByValue byValue) {
      return (List)FfiConverterChecked.super.lift(byValue);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      this.writeList((List)value, buf);
   }

   public final void writeList(List v, ByteBuffer b) {
      // The helper gets the buffer before any item is written, so whatever it puts there comes
      // before the items; read expects the 4-byte count in that spot.
      Iterator iterator = UniffiHelpers.writeListIterator(v, b);
      while (iterator.hasNext()) {
         Metadata item = (Metadata)iterator.next();
         String primaryText = item.title;
         StringConverter2 strings = StringConverter2.INSTANCE;
         strings.writeString(primaryText, b);
         strings.writeString(item.artist, b);
         strings.writeString(item.album, b);
         SaveTarget details = item.tag;
         // A null tag is encoded as a single 0 byte with nothing after it, so continue goes
         // straight to the next item.
         if (details == null) {
            b.put((byte)0);
            continue;
         }
         b.put((byte)1);
         strings.writeString(details.id, b);
         strings.writeString(details.label, b);
         String url = details.url;
         // The url and path go through StringConverter3 rather than StringConverter2, so their
         // encoding follows that converter.
         StringConverter3 optionalStrings = StringConverter3.INSTANCE;
         optionalStrings.writeString(url, b);
         optionalStrings.writeString(details.path, b);
      }
   }

   @Override
   public final Object read(ByteBuffer buf) {
      int count = buf.getInt();
      // A count of 0 gives an empty list, and each later item starts right where the previous one
      // ended.
      ArrayList list = new ArrayList<>(count);
      for (int index = 0; index < count; index++) {
         list.add(MetadataConverter3.readMetadata(buf));
      }
      return list;
   }
}
