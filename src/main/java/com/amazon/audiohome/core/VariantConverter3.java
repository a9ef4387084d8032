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

/**
 * Tagged union Lists: a 4-byte tag of 1, 2 or 3, followed by that variant's list.
 */
public abstract class VariantConverter3 implements FfiConverterChecked {
    public static Lists readVariant(ByteBuffer buf) {
        int i = buf.getInt();
        // Tags must match writeVariant: 1 is Queue, 2 is EntryListValue, 3 is ItemListValue.
        if (i == 1) {
            int i2 = buf.getInt();
            ArrayList arrayList = new ArrayList(i2);
            for (int i3 = 0; i3 < i2; i3++) {
                arrayList.add(MetadataConverter3.readMetadata(buf));
            }
            return new Queue(arrayList);
        }
        if (i == 2) {
            ArrayList arrayList2 = (ArrayList) EntryListConverter.INSTANCE.read(buf);
            return new EntryListValue(arrayList2);
        }
        // Any other tag throws, and nothing past the tag is consumed.
        if (i != 3) {
            throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
        int i6 = buf.getInt();
        ArrayList arrayList3 = new ArrayList(i6);
        for (int i7 = 0; i7 < i6; i7++) {
            arrayList3.add(DetailedRecordConverter2.INSTANCE.read(buf));
        }
        return new ItemListValue(arrayList3);
    }

    public static void writeVariant(Lists value, ByteBuffer buf) {
        value.getClass();
        if (value instanceof Queue) {
            buf.putInt(1);
            ArrayList arrayList = ((Queue) value).items;
            // Queue items are written by MetadataListConverter but read one by one through
            // MetadataConverter3, so both must keep the same byte layout.
            MetadataListConverter.INSTANCE.writeList(arrayList, buf);
            return;
        }
        if (value instanceof EntryListValue) {
            buf.putInt(2);
            ArrayList arrayList2 = ((EntryListValue) value).entries;
            int d2 = UniffiHelpers.writeListSize(arrayList2, buf);
            int i2 = 0;
            while (i2 < d2) {
                Object next2 = arrayList2.get(i2);
                i2++;
                RecordWriterBase.writeLyricLine((LyricLine) next2, buf);
            }
            return;
        }
        if (!(value instanceof ItemListValue)) {
            Assert.noWhenBranchMatched();
            return;
        }
        // Tag 3 entries are read back through DetailedRecordConverter2.read, so writeRecord must
        // stay in step with it.
        buf.putInt(3);
        ArrayList arrayList3 = ((ItemListValue) value).values;
        int d3 = UniffiHelpers.writeListSize(arrayList3, buf);
        int i3 = 0;
        while (i3 < d3) {
            Object next3 = arrayList3.get(i3);
            i3++;
            DetailedRecordConverter2.INSTANCE.writeRecord((Item) next3, buf);
        }
    }
}
