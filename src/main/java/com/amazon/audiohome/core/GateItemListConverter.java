/*
 * Converts lists of GateItem to and from the byte form passed across the native boundary. The form
 * is a 4-byte count, then for each item a 4-byte tag from 1 to 6, with an 8-byte value following
 * tag 4 only. allocationSize, write and read must agree on this layout, and EmpDialogGate.cancel
 * lifts its result through this converter.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.GateItem;
import unnamed.GateItemFive;
import unnamed.GateItemOne;
import unnamed.GateItemSix;
import unnamed.GateItemThree;
import unnamed.GateItemTwo;
import unnamed.GateItemValued;
import unnamed.UniffiHelpers;

public final class GateItemListConverter implements FfiConverterChecked {
    public static final GateItemListConverter INSTANCE = new GateItemListConverter();

    @Override
    public long allocationSize(Object value) {
        Iterable items = (List) value;
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            GateItem item = (GateItem) iterator.next();
            if ((item instanceof GateItemOne)
                    || (item instanceof GateItemTwo)
                    || (item instanceof GateItemThree)) {
                // Items that carry only a tag take 4 bytes each.
                UniffiHelpers.addLongElement(4L, sizes);
            } else if (item instanceof GateItemValued) {
                // The valued item needs its 4-byte tag plus its 8-byte long.
                UniffiHelpers.addLongElement(4 + 8, sizes);
            } else {
                if (!(item instanceof GateItemFive) && !(item instanceof GateItemSix)) {
                    Assert.unexpectedBranch();
                    return 0L;
                }
                UniffiHelpers.addLongElement(4L, sizes);
            }
        }
        // Adds 4 for the count prefix. Example: [GateItemOne, GateItemValued(7)] sizes to 4 + 12 +
        // 4 = 20 bytes.
        return CollectionsKt.sumOfLong(sizes) + 4;
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue buf) {
        return (List) FfiConverterChecked.super.liftChecked(buf);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (List) FfiConverterChecked.super.lift(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        Iterator it = UniffiHelpers.putSizeAndIterate((List) value, buf);
        while (it.hasNext()) {
            GateItem item = (GateItem) it.next();
            if (item instanceof GateItemOne) {
                buf.putInt(1);
            } else if (item instanceof GateItemTwo) {
                buf.putInt(2);
            } else if (item instanceof GateItemThree) {
                buf.putInt(3);
            } else if (item instanceof GateItemValued) {
                buf.putInt(4);
                // The long goes right after tag 4, which is where read expects it.
                buf.putLong(((GateItemValued) item).value);
            } else if (item instanceof GateItemFive) {
                buf.putInt(5);
            } else if (item instanceof GateItemSix) {
                buf.putInt(6);
            } else {
                Assert.unexpectedBranch();
            }
        }
    }

    @Override
    public Object read(ByteBuffer buf) {
        // The count comes first and sets the list capacity, and a count of 0 yields an empty list
        // without reading further.
        int size = buf.getInt();
        ArrayList list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            GateItem item;
            // The tags must match those used in write. Any other value throws RuntimeException
            // after earlier items have already been consumed from the buffer.
            switch (buf.getInt()) {
                case 1:
                    // Items that carry only a tag map back to their shared INSTANCE, so equal
                    // items read back as the same object.
                    item = GateItemOne.INSTANCE;
                    break;
                case 2:
                    item = GateItemTwo.INSTANCE;
                    break;
                case 3:
                    item = GateItemThree.INSTANCE;
                    break;
                case 4:
                    item = new GateItemValued(buf.getLong());
                    break;
                case 5:
                    item = GateItemFive.INSTANCE;
                    break;
                case 6:
                    item = GateItemSix.INSTANCE;
                    break;
                default:
                    throw new RuntimeException("invalid enum value, something is very wrong!!");
            }
            list.add(item);
        }
        return list;
    }
}
