/*
 * Serializes a HomePage at the native boundary as a counted list of string pairs for the tabs, the
 * selected tab string, a counted list of section records, an optional content type and a one-byte
 * amlFragment flag. encodedSize computes the byte budget for that layout, write emits it field by
 * field, and read consumes it in the same order to build a new HomePage. allocationSize and the
 * interface write only cast and forward to the typed encodedSize and write. Section records go
 * through RecordConverter3 in all three paths.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import unnamed.RecordData;
import unnamed.CommonUtils;
import unnamed.HomePage;
import unnamed.StringPair;
import unnamed.UniffiHelpers;

public final class MetadataRecordConverter implements FfiConverterChecked {
   public static final MetadataRecordConverter INSTANCE = new MetadataRecordConverter();

   @Override
   public final long allocationSize(Object v) {
      return this.encodedSize((HomePage) v);
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return (HomePage) FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object v, ByteBuffer buf) {
      this.write((HomePage) v, buf);
   }

   public final long encodedSize(HomePage v) {
      v.getClass();
      // The tabs are sized by StringPairListConverter5, then the tab string adds three per char
      // plus four; e.g. tab "home" adds 4 × 3 + 4 = 16.
      long tabsSize = StringPairListConverter5.INSTANCE.sizeOfList(v.tabs);
      long withTab = UniffiHelpers.linearCombine4(v.tab.length(), 3L, 4L, tabsSize);
      ArrayList sections = v.sections;
      // Each section's size is collected into a list and summed below, and the extra 4 is the
      // section count prefix.
      ArrayList sectionSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
      int count = sections.size();
      for (int i = 0; i < count; i++) {
         UniffiHelpers.addLongElement(RecordConverter3.INSTANCE.computeSize((RecordData) sections.get(i)), sectionSizes);
      }

      long size = CollectionsKt.sumOfLong(sectionSizes) + 4L + withTab;
      // A content type of "json" adds 4 × 3 + 5 = 17 and null adds 1, before the final flag byte.
      String contentType = v.contentType;
      // optional string: a presence byte, plus length prefix and up to three bytes per char;
      // the trailing byte is the amlFragment flag
      return size + (contentType == null ? 1L : contentType.length() * 3L + 5L) + 1L;
   }

   public final void write(HomePage v, ByteBuffer buf) {
      v.getClass();
      ArrayList tabs = v.tabs;
      // The returned count bounds the loop; read expects an int count followed by that many first
      // and second string pairs.
      int tabCount = UniffiHelpers.writeListSize(tabs, buf);
      for (int i = 0; i < tabCount; i++) {
         StringPair pair = (StringPair) tabs.get(i);
         pair.getClass();
         StringConverter2 strings = StringConverter2.INSTANCE;
         strings.writeString(pair.first, buf);
         strings.writeString(pair.second, buf);
      }

      String tab = v.tab;
      // The tab goes after the pairs and before the sections, matching read; the encoder uses
      // REPORT, so malformed input is reported rather than replaced.
      ByteBuffer encodedTab = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, tab);
      UniffiHelpers.writeBuffers(encodedTab, buf, encodedTab);
      ArrayList sections = v.sections;
      int sectionCount = UniffiHelpers.writeListSize(sections, buf);
      for (int i = 0; i < sectionCount; i++) {
         RecordConverter3.INSTANCE.writeRecord((RecordData) sections.get(i), buf);
      }

      String contentType = v.contentType;
      if (contentType == null) {
         buf.put((byte) 0);
      } else {
         buf.put((byte) 1);
         ByteBuffer encodedContentType = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, contentType);
         UniffiHelpers.writeBuffers(encodedContentType, buf, encodedContentType);
      }

      // The flag is written last, after the optional content type, and read takes any nonzero byte
      // as true.
      buf.put(v.amlFragment ? (byte) 1 : (byte) 0);
   }

   @Override
   public final HomePage read(ByteBuffer buf) {
      int tabCount = buf.getInt();
      // A negative count from a corrupt buffer makes the ArrayList constructor throw
      // IllegalArgumentException.
      ArrayList tabs = new ArrayList<>(tabCount);
      for (int i = 0; i < tabCount; i++) {
         byte[] firstBytes = new byte[buf.getInt()];
         buf.get(firstBytes);
         Charset charset = Charsets.UTF_8;
         String first = new String(firstBytes, charset);
         byte[] secondBytes = new byte[buf.getInt()];
         String second = UniffiHelpers.readString(buf, secondBytes, secondBytes, charset);
         StringPair pair = new StringPair();
         pair.first = first;
         pair.second = second;
         tabs.add(pair);
      }

      byte[] tabBytes = new byte[buf.getInt()];
      buf.get(tabBytes);
      Charset charset = Charsets.UTF_8;
      String tab = new String(tabBytes, charset);
      int sectionCount = buf.getInt();
      ArrayList sections = new ArrayList<>(sectionCount);
      for (int i = 0; i < sectionCount; i++) {
         sections.add(RecordConverter3.INSTANCE.readRecord(buf));
      }

      String contentType;
      if (buf.get() == 0) {
         contentType = null;
      } else {
         byte[] contentTypeBytes = new byte[buf.getInt()];
         buf.get(contentTypeBytes);
         contentType = new String(contentTypeBytes, Charsets.UTF_8);
      }

      boolean amlFragment = buf.get() != 0;

      HomePage page = new HomePage();
      page.tabs = tabs;
      page.tab = tab;
      page.sections = sections;
      page.contentType = contentType;
      page.amlFragment = amlFragment;
      return page;
   }
}
