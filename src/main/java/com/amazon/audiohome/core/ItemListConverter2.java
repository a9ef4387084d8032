/*
 * Converts a list of TrackRecord values as a 4-byte count followed by each record. Sizing, writing
 * and reading of each record are delegated to TrackRecordConverter's static methods.
 * allocationSize, write and read must agree on this layout, because read relies on the leading
 * count to know how many records follow.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.TrackRecord;
import unnamed.UniffiHelpers;

public final class ItemListConverter2 implements FfiConverterChecked {
   public static final ItemListConverter2 INSTANCE = new ItemListConverter2();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return (List) FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object value) {
      // Each record's size is collected and then summed, so an empty list needs only the 4 count
      // bytes.
      Iterable items = (List) value;
      ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      for (TrackRecord item : (Iterable<TrackRecord>) items) {
         UniffiHelpers.addLongElement(TrackRecordConverter.computeSize(item), sizes);
      }
      // 4 bytes for the element count
      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   @Override
   public final RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((List) value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue buf) {
      return (List) FfiConverterChecked.super.lift(buf);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      Iterator iterator = UniffiHelpers.writeSizeAndIterate((List) value, buf);
      while (iterator.hasNext()) {
         TrackRecordConverter.writeRecord((TrackRecord) iterator.next(), buf);
      }
   }

   @Override
   public final Object read(ByteBuffer buf) {
      // The count read here sizes both the list and the loop; each readRecord call moves the
      // buffer past exactly one record.
      int size = buf.getInt();
      ArrayList list = new ArrayList<>(size);
      for (int i = 0; i < size; i++) {
         list.add(TrackRecordConverter.readRecord(buf));
      }
      return list;
   }
}
