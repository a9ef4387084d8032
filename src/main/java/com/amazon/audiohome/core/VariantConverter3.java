/*
 * Encodes the Lists variants as a 4-byte tag followed by a payload: 1 for Queue, 2 for
 * EntryListValue and 3 for ItemListValue. writeVariant chooses the tag by instanceof and passes
 * the elements to the matching writer. readVariant switches on the tag and rebuilds the variant
 * with the matching reader, so both methods must keep the tag numbers and payload layouts in step.
 */
package com.amazon.audiohome.core;
import unnamed.Lists;
import unnamed.Assert;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import unnamed.EntryListValue;
import unnamed.Item;
import unnamed.ItemListValue;
import unnamed.LyricLine;
import unnamed.Queue;
import unnamed.UniffiHelpers;

public abstract class VariantConverter3 implements FfiConverterChecked {
    public static Lists readVariant(ByteBuffer buf) {
        int tag = buf.getInt();
        // For a Queue, the items are counted and then read one metadata record at a time.
        if (tag == 1) {
            int itemCount = buf.getInt();
            ArrayList items = new ArrayList(itemCount);
            for (int i = 0; i < itemCount; i++) {
                items.add(MetadataConverter3.readMetadata(buf));
            }
            return new Queue(items);
        }
        if (tag == 2) {
            // Entry lists are read whole by EntryListConverter, and the result is cast to
            // ArrayList.
            ArrayList entries = (ArrayList) EntryListConverter.INSTANCE.read(buf);
            return new EntryListValue(entries);
        }
        // Any tag other than 1, 2 or 3, including 0, throws a RuntimeException.
        if (tag != 3) {
            throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
        int valueCount = buf.getInt();
        ArrayList values = new ArrayList(valueCount);
        for (int i = 0; i < valueCount; i++) {
            values.add(DetailedRecordConverter2.INSTANCE.read(buf));
        }
        return new ItemListValue(values);
    }

    public static void writeVariant(Lists value, ByteBuffer buf) {
        value.getClass();
        if (value instanceof Queue) {
            buf.putInt(1);
            ArrayList items = ((Queue) value).items;
            // Queue items are written by MetadataListConverter but read one by one through
            // MetadataConverter3, so both must keep the same byte layout.
            MetadataListConverter.INSTANCE.writeList(items, buf);
            return;
        }
        if (value instanceof EntryListValue) {
            buf.putInt(2);
            ArrayList entries = ((EntryListValue) value).entries;
            // After the list size, entries are written one by one as LyricLine records.
            // readVariant reads them back through EntryListConverter, so both sides must share one
            // layout.
            int count = UniffiHelpers.writeListSize(entries, buf);
            int i = 0;
            while (i < count) {
                Object entry = entries.get(i);
                i++;
                RecordWriterBase.writeLyricLine((LyricLine) entry, buf);
            }
            return;
        }
        // A Lists value that matches none of the three variants goes to
        // Assert.noWhenBranchMatched, and no tag or payload is written.
        if (!(value instanceof ItemListValue)) {
            Assert.noWhenBranchMatched();
            return;
        }
        buf.putInt(3);
        ArrayList values = ((ItemListValue) value).values;
        // Values are written with DetailedRecordConverter2.writeRecord and read back with its
        // read, one per counted element.
        int count = UniffiHelpers.writeListSize(values, buf);
        int i = 0;
        while (i < count) {
            Object item = values.get(i);
            i++;
            DetailedRecordConverter2.INSTANCE.writeRecord((Item) item, buf);
        }
    }
}
