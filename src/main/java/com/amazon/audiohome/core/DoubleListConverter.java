/*
 * Encodes a list of numbers as a 4-byte count followed by one 8-byte double per element, and
 * decodes that back into a list of Double. allocationSize predicts the bytes that write produces,
 * and lower and lift defer to the interface defaults.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class DoubleListConverter implements FfiConverterChecked {
    public static final DoubleListConverter INSTANCE = new DoubleListConverter();

    @Override
    public final long allocationSize(Object obj) {
        List list = (List) obj;
        list.getClass();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((Number) it.next()).doubleValue();
            // Each element costs 8 bytes whatever its value. doubleValue is still called, so a
            // null or non-Number element fails here. Three elements size to 3*8+4 = 28.
            arrayList.add(Long.valueOf(8L));
        }
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((List) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        // read expects a 4-byte count before the doubles.
        Iterator iterator = UniffiHelpers.writeListIterator((List) obj, byteBuffer);
        while (iterator.hasNext()) {
            byteBuffer.putDouble(((Number) iterator.next()).doubleValue());
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        int count = byteBuffer.getInt();
        ArrayList values = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            values.add(Double.valueOf(byteBuffer.getDouble()));
        }
        return values;
    }
}
