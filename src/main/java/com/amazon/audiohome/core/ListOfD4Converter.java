/*
 * Serialises a List of Item as a 4-byte element count followed by each element, written by
 * DetailedRecordConverter2. Sizing sums the per-element sizes from the same converter, so the
 * space reserved for lowering fits what write emits. read rebuilds the list in buffer order.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.Item;
import unnamed.UniffiHelpers;

public final class ListOfD4Converter implements FfiConverterChecked {
    public static final ListOfD4Converter INSTANCE = new ListOfD4Converter();

    @Override
    public final long allocationSize(Object obj) {
        Iterable iterable = (List) obj;
        iterable.getClass();
        // Per-element sizes are collected into a list and summed afterwards. The value 10 is only
        // the starting capacity, used when the iterable is not a Collection with a known size.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            UniffiHelpers.addLongElement(DetailedRecordConverter2.INSTANCE.computeSize((Item) it.next()), arrayList);
        }
        // The extra 4 bytes hold the element count, so an empty list needs exactly 4 bytes.
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public final RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return FfiConverterChecked.super.lowerIntoRustBuffer((List) obj);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        Iterator writeListIterator = UniffiHelpers.writeListIterator((List) obj, byteBuffer);
        while (writeListIterator.hasNext()) {
            DetailedRecordConverter2.INSTANCE.writeRecord((Item) writeListIterator.next(), byteBuffer);
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // The count is read as a signed int. Elements are then read one after another, each read
        // advancing the buffer position past the previous element.
        int count = byteBuffer.getInt();
        ArrayList items = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            items.add(DetailedRecordConverter2.INSTANCE.read(byteBuffer));
        }
        return items;
    }
}
