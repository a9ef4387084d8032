package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.StringPair;
import unnamed.UniffiHelpers;

/**
 * Writes a four-byte count, then each pair as two length-prefixed strings, first before second.
 */
public final class StringPairListConverter implements FfiConverterChecked {
    public static final StringPairListConverter INSTANCE = new StringPairListConverter();

    @Override
    public final long allocationSize(Object o) {
        return computeSize((List) o);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (List) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        Iterator iterator = UniffiHelpers.writeSizeIterator((List) o, buffer);
        while (iterator.hasNext()) {
            StringPair pair = (StringPair) iterator.next();
            pair.getClass();
            String first = pair.first;
            StringConverter2 stringConverter = StringConverter2.INSTANCE;
            stringConverter.writeString(first, buffer);
            stringConverter.writeString(pair.second, buffer);
        }
    }

    public final long computeSize(List list) {
        // A null list throws here.
        list.getClass();
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (StringPair pair : (List<StringPair>) list) {
            pair.getClass();
            // Up to three bytes per char plus a four-byte length prefix per string.
            long firstSize = pair.first.length() * 3L + 4L;
            UniffiHelpers.addLong(UniffiHelpers.stringSizePlus(pair.second.length(), 3L, 4L, firstSize), sizes);
        }
        // The 4 is the count prefix, so an empty list sizes to 4.
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // The count read here becomes the list's initial capacity. A negative count makes the
        // ArrayList constructor throw IllegalArgumentException.
        int count = buffer.getInt();
        ArrayList list = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            // The prefix is a byte count, not a char count. A negative prefix throws
            // NegativeArraySizeException.
            byte[] firstBytes = new byte[buffer.getInt()];
            buffer.get(firstBytes);
            Charset charset = Charsets.UTF_8;
            // Decoding must use the same charset the writer encoded with.
            String first = new String(firstBytes, charset);
            byte[] secondBytes = new byte[buffer.getInt()];
            String second = UniffiHelpers.readString(buffer, secondBytes, secondBytes, charset);
            StringPair pair = new StringPair();
            pair.first = first;
            pair.second = second;
            list.add(pair);
        }
        return list;
    }
}
