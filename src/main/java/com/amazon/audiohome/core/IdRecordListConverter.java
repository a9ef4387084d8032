/*
 * Carries a list of IdRecord across a ByteBuffer, each record being an int id and an HttpRequest
 * whose bytes MetadataConverter handles. allocationSize sums the per-record sizes, read rebuilds
 * the records in order, and write walks the list through UniffiHelpers.writeListIterator. Nothing
 * marks where one record ends, so read, write and MetadataConverter must agree on the request
 * layout.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.IdRecord;
import unnamed.HttpRequest;
import unnamed.UniffiHelpers;

/**
 * List of IdRecord: a 4-byte count, then for each record its 4-byte id followed by its
 * HttpRequest.
 */
public final class IdRecordListConverter implements FfiConverterChecked {
    public static final IdRecordListConverter INSTANCE = new IdRecordListConverter();

    @Override
    public final long allocationSize(Object obj) {
        List list = (List) obj;
        list.getClass();
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            IdRecord idRecord = (IdRecord) it.next();
            idRecord.getClass();
            // The id takes 4 bytes in front of the request.
            UniffiHelpers.addLong(MetadataConverter.INSTANCE.metadataSize(idRecord.request) + 4L, arrayList);
        }
        // Adds the 4-byte count; for two records whose requests measure 10 bytes each, (10 + 4) ×
        // 2 + 4 = 32.
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // A zero count returns an empty list; a negative one makes the ArrayList constructor throw
        // IllegalArgumentException.
        int asInteger = buf.getInt();
        ArrayList arrayList = new ArrayList(asInteger);
        for (int i = 0; i < asInteger; i++) {
            // The id comes before the request, the same order write uses.
            int id = buf.getInt();
            HttpRequest request = MetadataConverter.INSTANCE.read(buf);
            IdRecord idRecord = new IdRecord();
            idRecord.id = id;
            idRecord.request = request;
            arrayList.add(idRecord);
        }
        return arrayList;
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        // read expects a 4-byte count before the first record and this loop writes none, so the
        // count has to be in the buffer before the loop starts.
        Iterator it = UniffiHelpers.writeListIterator((List) obj, buf);
        while (it.hasNext()) {
            IdRecord it2 = (IdRecord) it.next();
            it2.getClass();
            buf.putInt(it2.id);
            MetadataConverter.INSTANCE.writeMetadata(it2.request, buf);
        }
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.liftChecked(byValue);
    }
}
