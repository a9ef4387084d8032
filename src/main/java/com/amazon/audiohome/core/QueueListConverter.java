package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.Track2;
import unnamed.UniffiHelpers;

/**
 * Converts the list of media sessions the mini player resumes among (miniresume_resume_with) to
 * and from its wire form: a four-byte count, then each session as TrackConverter2 writes it.
 */
public final class QueueListConverter implements FfiConverterChecked {
    public static final QueueListConverter INSTANCE = new QueueListConverter();

    @Override
    public final long allocationSize(Object value) {
        Iterable sessions = (List) value;
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sessions, 10));
        for (Object session : sessions) {
            UniffiHelpers.addLong(TrackConverter2.INSTANCE.allocationSize(session), sizes);
        }
        // Sum of the element sizes plus the four-byte element count.
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        Iterator iterator = UniffiHelpers.writeSizeAndIterate((List) value, buf);
        while (iterator.hasNext()) {
            TrackConverter2.INSTANCE.write((Track2) iterator.next(), buf);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        int length = buf.getInt();
        ArrayList list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            list.add(TrackConverter2.INSTANCE.read(buf));
        }
        return list;
    }
}
