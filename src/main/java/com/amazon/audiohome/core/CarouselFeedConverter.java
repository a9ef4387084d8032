/*
 * Encodes the feed by its class: write picks the tag with instanceof checks and read switches on
 * it. Only the ROWS case carries data, which is read back through StringConverter2 and
 * DetailedRecordConverter2. The three variants without data are returned as their shared INSTANCE
 * objects, so read allocates nothing for them.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import unnamed.Assert;
import unnamed.CarouselFeed;
import unnamed.FeedEmpty;
import unnamed.FeedLoading;
import unnamed.FeedRows;
import unnamed.FeedUnavailable;
import unnamed.Item;

/**
 * The carousel feed of a browse view: an i32 variant from 1 (UNAVAILABLE, EMPTY, LOADING, ROWS);
 * ROWS goes on with the section id and its items (DetailedRecordConverter2 records).
 */
public final class CarouselFeedConverter implements FfiConverterChecked {
    public static final CarouselFeedConverter INSTANCE = new CarouselFeedConverter();

    @Override
    public final long allocationSize(Object value) {
        if (!(value instanceof FeedRows)) {
            // UNAVAILABLE, EMPTY and LOADING consist of their 4-byte tag alone.
            return 4L;
        }
        FeedRows rows = (FeedRows) value;
        // The 8 is the tag plus the item count, so an empty ROWS feed costs 8 plus the size of its
        // section id.
        long size = 8L + StringConverter2.INSTANCE.sizeOf(rows.sectionId);
        for (Object item : rows.items) {
            size += DetailedRecordConverter2.INSTANCE.computeSize((Item) item);
        }
        return size;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        if (value instanceof FeedUnavailable) {
            buf.putInt(1);
        } else if (value instanceof FeedEmpty) {
            buf.putInt(2);
        } else if (value instanceof FeedLoading) {
            buf.putInt(3);
        } else {
            // Anything not matched above is treated as ROWS and cast to FeedRows.
            FeedRows rows = (FeedRows) value;
            buf.putInt(4);
            StringConverter2.INSTANCE.writeString(rows.sectionId, buf);
            buf.putInt(rows.items.size());
            for (Object item : rows.items) {
                DetailedRecordConverter2.INSTANCE.writeRecord((Item) item, buf);
            }
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        switch (buf.getInt()) {
            case 1:
                return FeedUnavailable.INSTANCE;
            case 2:
                return FeedEmpty.INSTANCE;
            case 3:
                return FeedLoading.INSTANCE;
            case 4: {
                String sectionId = StringConverter2.INSTANCE.read(buf);
                // The count comes after the section id, as write puts it, and sizes the list
                // before the items are read.
                int count = buf.getInt();
                ArrayList items = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    items.add(DetailedRecordConverter2.INSTANCE.read(buf));
                }
                return new FeedRows(sectionId, items);
            }
            default:
                // A tag outside 1 to 4 reaches Assert.fail; the null below is returned only if
                // that call returns.
                Assert.fail("invalid enum value, something is very wrong!!");
                return null;
        }
    }
}
