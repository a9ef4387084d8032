/*
 * Converts lists of StringPair. The layout is a 4-byte count followed by each pair's key and value
 * as length-prefixed UTF-8 strings. The sizes from computeSize are upper bounds for allocation,
 * not exact lengths.
 */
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

public final class StringPairListConverter implements FfiConverterChecked {
    public static final StringPairListConverter INSTANCE = new StringPairListConverter();

    @Override
    public Object lift(RustBuffer.ByValue value) {
        return (List) FfiConverterChecked.super.lift(value);
    }

    @Override
    public Object read(ByteBuffer buf) {
        // A negative count makes the ArrayList constructor throw, and a count of 0 yields an empty
        // list.
        int len = buf.getInt();
        ArrayList arrayList = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            byte[] bytes = new byte[buf.getInt()];
            buf.get(bytes);
            Charset charset = Charsets.UTF_8;
            String first = new String(bytes, charset);
            byte[] bytes2 = new byte[buf.getInt()];
            // The value is read through UniffiHelpers.decode, while the key is read inline, but
            // both follow the same length-prefix layout.
            String second = UniffiHelpers.decode(buf, bytes2, bytes2, charset);
            StringPair pair = new StringPair();
            pair.key = first;
            pair.value = second;
            arrayList.add(pair);
        }
        return arrayList;
    }

    @Override
    public long allocationSize(Object value) {
        return computeSize((List) value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        // Key is written before value, the same order read expects.
        Iterator it = UniffiHelpers.writeListIterator((List) value, buf);
        while (it.hasNext()) {
            StringPair pair = (StringPair) it.next();
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            stringConverter2.writeString(pair.key, buf);
            stringConverter2.writeString(pair.value, buf);
        }
    }

    public final long computeSize(List list) {
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (StringPair pair : (List<StringPair>) list) {
            // Up to 3 bytes per char plus a 4-byte length prefix
            long firstSize = pair.key.length() * 3L + 4L;
            // The value term uses the same 3 and 4 factors as the key. A pair ("ab", "") counts 10
            // for the key plus the value's share.
            UniffiHelpers.addLong(UniffiHelpers.linearCombine4(pair.value.length(), 3L, 4L, firstSize), arrayList);
        }
        // Even an empty list counts 4 bytes, for its count.
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }
}
