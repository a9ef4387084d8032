/*
 * Sizes, writes and reads lists of BiEvent records. Each element is delegated to
 * DetailedRecordConverter, so the layout of a single record lives in that one converter.
 * allocationSize must agree with what write produces, because it sizes the buffer that write
 * fills.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.BiEvent;
import unnamed.UniffiHelpers;

/**
 * Converts a list of BiEvent to and from its wire form: a four-byte count, then each record
 * in list order as DetailedRecordConverter writes it.
 */
public final class SequenceConverter implements FfiConverterChecked {
    public static final SequenceConverter INSTANCE = new SequenceConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object value) {
        Iterable records = (List) value;
        // Gathers each element's size into a list presized from the input and then sums them. For
        // two records of 10 and 14 bytes, the total is 10 + 14 + 4 = 28.
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(records, 10));
        for (BiEvent record : (Iterable<BiEvent>) records) {
            UniffiHelpers.addLong(DetailedRecordConverter.INSTANCE.computeSize(record), sizes);
        }
        // Sum of the element sizes plus the four-byte element count.
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        // The count must come before the records, because read takes the length before decoding
        // any element.
        Iterator iterator = UniffiHelpers.writeSizeAndIterate((List) value, buf);
        while (iterator.hasNext()) {
            BiEvent record = (BiEvent) iterator.next();
            DetailedRecordConverter.INSTANCE.writeRecord(record, buf);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // A stored count of 0 yields an empty list. The count also presizes the ArrayList, which
        // throws IllegalArgumentException if the count is negative.
        int length = buf.getInt();
        ArrayList list = new ArrayList<>(length);
        for (int i2 = 0; i2 < length; i2++) {
            list.add(DetailedRecordConverter.INSTANCE.read(buf));
        }
        return list;
    }
}
