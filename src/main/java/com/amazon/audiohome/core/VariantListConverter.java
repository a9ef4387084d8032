/*
 * Serializes a list of TrackChange variants as a 4-byte element count followed by one tagged entry
 * per element. Each entry starts with a 4-byte tag: 1 for FlagChange, 2 for TypeChange, 3 for
 * TrackChangeMetadata and 4 for NoChange. The tag is followed by the variant's payload: one
 * boolean byte, a 4-byte enum value, one boolean byte, or nothing. allocationSize, write and read
 * must use the same tags and payload sizes.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.FlagChange;
import unnamed.NoChange;
import unnamed.TrackChange;
import unnamed.TrackChangeMetadata;
import unnamed.SessionPlaybackState;
import unnamed.TypeChange;
import unnamed.UniffiHelpers;

public final class VariantListConverter implements FfiConverterChecked {
   public static final VariantListConverter INSTANCE = new VariantListConverter();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object value) {
      Iterable changes = (List)value;
      changes.getClass();
      // Per-element sizes are collected in a list and summed afterwards; the 10 is only a capacity
      // fallback for iterables whose size is unknown.
      ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(changes, 10));
      Iterator iterator = changes.iterator();

      long formatChange;
      while(iterator.hasNext()) {
         TrackChange it = (TrackChange)iterator.next();
         it.getClass();
         // Each size is a 4-byte tag plus its payload: FlagChange 5, TypeChange 8,
         // TrackChangeMetadata 5, NoChange 4.
         if (it instanceof FlagChange) {
            formatChange = 5L;
         } else if (it instanceof TypeChange) {
            ((TypeChange)it).trackType.getClass();
            formatChange = 8L;
         } else if (it instanceof TrackChangeMetadata) {
            formatChange = 5L;
         } else {
            // Any other subtype goes to Assert.fail.
            if (!(it instanceof NoChange)) {
               Assert.fail();
               return 0L;
            }

            formatChange = 4L;
         }

         UniffiHelpers.addLongElement(formatChange, sizes);
      }

      // 4 bytes for the element count
      formatChange = CollectionsKt.sumOfLong(sizes) + (long)4;
      // Example: [FlagChange, NoChange] gives 5 + 4 + 4 = 13 bytes.
      return formatChange;
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      // read expects the entries to be preceded by a 4-byte count, which allocationSize also
      // reserves.
      Iterator iterator = UniffiHelpers.writeListIterator((List)value, buf);

      while(iterator.hasNext()) {
         TrackChange change = (TrackChange)iterator.next();
         change.getClass();
         if (change instanceof FlagChange) {
            // The tag values here must match the switch cases in read.
            buf.putInt(1);
            boolean enabled = ((FlagChange)change).enabled;
            buf.put((byte)(enabled ? 1 : 0));
         } else if (change instanceof TypeChange) {
            buf.putInt(2);
            SessionPlaybackState trackType = ((TypeChange)change).trackType;
            trackType.getClass();
            // The track type is written as its ordinal plus one, so wire values start at 1.
            // Reordering SessionPlaybackState constants changes the encoded values.
            buf.putInt(trackType.ordinal() + 1);
         } else if (change instanceof TrackChangeMetadata) {
            buf.putInt(3);
            boolean trackChange = ((TrackChangeMetadata)change).trackChange;
            buf.put((byte)(trackChange ? 1 : 0));
         } else if (change instanceof NoChange) {
            // NoChange carries no payload; read returns the shared NoChange.INSTANCE for it.
            buf.putInt(4);
         } else {
            Assert.fail();
         }
      }

   }

   @Override
   public final Object read(ByteBuffer buf) {
      // The count sets both the list capacity and how many tagged entries are consumed.
      int count = buf.getInt();
      ArrayList changes = new ArrayList(count);

      for(int index = 0; index < count; ++index) {
         int tag = buf.getInt();
         TrackChange change;
         boolean value;
         switch (tag) {
            case 1:
               // Any non-zero byte decodes as true.
               value = buf.get() != 0;
               change = new FlagChange(value);
               break;
            case 2:
               SessionPlaybackState trackType;
               try {
                  // The stored enum value is ordinal + 1, so 1 is subtracted here; a value of 0 or
                  // one out of range goes to Assert.fail.
                  trackType = SessionPlaybackState.values()[buf.getInt() - 1];
               } catch (IndexOutOfBoundsException e) {
                  Assert.fail("invalid enum value, something is very wrong!!", e);
                  change = null;
                  break;
               }

               change = new TypeChange(trackType);
               break;
            case 3:
               value = buf.get() != 0;
               change = new TrackChangeMetadata(value);
               break;
            case 4:
               change = NoChange.INSTANCE;
               break;
            default:
               // An unknown tag throws, because its payload length cannot be known and every later
               // entry would be misread.
               throw new RuntimeException("invalid enum value, something is very wrong!!");
         }

         changes.add(change);
      }

      return changes;
   }
}
