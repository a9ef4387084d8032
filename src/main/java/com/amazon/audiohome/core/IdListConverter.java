/*
 * Serializes a list of IntText values as a 4-byte element count followed by each wrapped int as 4
 * bytes; read rebuilds the list in the same order.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.IntText;
import unnamed.UniffiHelpers;

public final class IdListConverter implements FfiConverterChecked {
    public static final IdListConverter INSTANCE = new IdListConverter();

    @Override
    public final long allocationSize(Object obj) {
        List value = (List) obj;
        value.getClass();
        // Collects one 4-byte entry per element and then adds 4 for the count prefix; for example,
        // three ids give 3*4 + 4 = 16 bytes.
        ArrayList computedSizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator iterator = value.iterator();
        while (iterator.hasNext()) {
            IntText it = (IntText) iterator.next();
            int id = it.value;
            UniffiHelpers.addLongElement(4L, computedSizes); // 4 bytes for int
        }
        return CollectionsKt.sumOfLong(computedSizes) + 4;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((List) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue buffer) {
        return (List) FfiConverterChecked.super.lift(buffer);
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        // read expects an int count ahead of the elements, which this call has to supply before
        // the loop writes each id.
        Iterator iterator = UniffiHelpers.writeListIterator((List) obj, buffer);
        while (iterator.hasNext()) {
            IntText it = (IntText) iterator.next();
            int id = it.value;
            buffer.putInt(id);
        }
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int i = buffer.getInt();
        // The count is used as the initial capacity, so a negative count makes the ArrayList
        // constructor throw IllegalArgumentException.
        List arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            int value = buffer.getInt();
            arrayList.add(new IntText(value));
        }
        return arrayList;
    }
}
