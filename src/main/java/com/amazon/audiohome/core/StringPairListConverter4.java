/*
 * Converts a list of PageLink values as a 4-byte count followed by each link's page id and title,
 * both as length-prefixed UTF-8 strings. computeSize sets an upper bound on the bytes needed,
 * write emits the strings through StringConverter2, and read decodes the same pairs inline in the
 * same order.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.PageLink;
import unnamed.UniffiHelpers;

public final class StringPairListConverter4 implements FfiConverterChecked {
   public static final StringPairListConverter4 INSTANCE = new StringPairListConverter4();

   @Override
   public final long allocationSize(Object value) {
      return computeSize((List) value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue buf) {
      return (List) FfiConverterChecked.super.lift(buf);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      // For each link the page id is written before the title, which is the order read relies on.
      Iterator iterator = UniffiHelpers.writeSizeAndIterate((List) value, buf);
      while (iterator.hasNext()) {
         PageLink link = (PageLink) iterator.next();
         String pageId = link.pageId;
         StringConverter2 converter = StringConverter2.INSTANCE;
         converter.write(pageId, buf);
         converter.write(link.title, buf);
      }
   }

   public final long computeSize(List value) {
      ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
      for (PageLink link : (List<PageLink>) value) {
         // worst case of 3 bytes per char plus a 4-byte length prefix
         long pageIdSize = link.pageId.length() * 3L + 4L;
         // The title's length goes through addScaledSize with the same 3 and 4 factors and is
         // added to the page id bound; for example, a 2-char page id alone accounts for 2 * 3 + 4
         // = 10 bytes.
         UniffiHelpers.addLongElement(UniffiHelpers.addScaledSize(link.title.length(), 3L, 4L, pageIdSize), sizes);
      }
      // The extra 4 covers the leading count, so an empty list needs 4 bytes.
      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   @Override
   public final Object read(ByteBuffer buf) {
      // The count read first sets how many page id and title pairs follow.
      int size = buf.getInt();
      ArrayList list = new ArrayList<>(size);
      for (int i = 0; i < size; i++) {
         byte[] pageIdBytes = new byte[buf.getInt()];
         buf.get(pageIdBytes);
         Charset charset = Charsets.UTF_8;
         String pageId = new String(pageIdBytes, charset);
         byte[] titleBytes = new byte[buf.getInt()];
         String title = UniffiHelpers.readString(buf, titleBytes, titleBytes, charset);
         PageLink link = new PageLink();
         link.pageId = pageId;
         link.title = title;
         list.add(link);
      }
      return list;
   }
}
