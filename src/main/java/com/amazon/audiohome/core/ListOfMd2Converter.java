/*
 * Serialises a List of OperationalEvent as a 4-byte count followed by each event encoded by
 * MetadataConverter2. Sizing, writing and reading all go through that converter, so the byte size
 * computed for lowering agrees with the bytes write produces. read restores the events in the
 * order they appear in the buffer.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.OperationalEvent;
import unnamed.UniffiHelpers;

public final class ListOfMd2Converter implements FfiConverterChecked {
    public static final ListOfMd2Converter INSTANCE = new ListOfMd2Converter();

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        Iterable iterable = (List) obj;
        iterable.getClass();
        // Each event's metadata size is gathered into a list and summed afterwards. The default of
        // 10 applies only when the iterable does not report its size.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            UniffiHelpers.addLongElement(MetadataConverter2.INSTANCE.metadataSize((OperationalEvent) it.next()), arrayList);
        }
        // The 4 added bytes are the count prefix, so for example an empty list lowers to exactly 4
        // bytes.
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        Iterator writeListIterator = UniffiHelpers.writeListIterator((List) obj, byteBuffer);
        while (writeListIterator.hasNext()) {
            MetadataConverter2.INSTANCE.writeMetadata((OperationalEvent) writeListIterator.next(), byteBuffer);
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // The signed count drives the loop, and each MetadataConverter2.read continues from where
        // the previous event ended.
        int count = byteBuffer.getInt();
        ArrayList events = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            events.add(MetadataConverter2.INSTANCE.read(byteBuffer));
        }
        return events;
    }
}
