package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.StringPairItem;
import unnamed.UniffiHelpers;

/**
 * A list of key/value string pairs, sent as a 4-byte count followed by each key and value as
 * length-prefixed UTF-8.
 */
public final class StringPairListConverter3 implements FfiConverterChecked {
    public static final StringPairListConverter3 INSTANCE = new StringPairListConverter3();

    @Override
    public final long allocationSize(Object obj) {
        return computeSize((List) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        Iterator iterator = UniffiHelpers.writeListIterator((List) obj, byteBuffer);
        while (iterator.hasNext()) {
            StringPairItem stringPairItem = (StringPairItem) iterator.next();
            stringPairItem.getClass();
            StringConverter2 ffiConverterString = StringConverter2.INSTANCE;
            ffiConverterString.writeString(stringPairItem.key, byteBuffer);
            ffiConverterString.writeString(stringPairItem.value, byteBuffer);
        }
    }

    /**
     * Upper bound where each string reserves 3 bytes per UTF-16 char plus a 4-byte prefix. One
     * pair "id"/"42" costs 10 + 10, so the list totals 24.
     */
    public final long computeSize(List value) {
        // A null list throws here, and a null key or value throws on length().
        value.getClass();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator it = value.iterator();
        while (it.hasNext()) {
            StringPairItem value2 = (StringPairItem) it.next();
            value2.getClass();
            long keySize = value2.key.length() * 3L + 4L;
            UniffiHelpers.addLongElement(UniffiHelpers.linearCombine4(value2.value.length(), 3L, 4L, keySize), arrayList);
        }
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        int i = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            // The key is read before the value, matching write order.
            byte[] keyBytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(keyBytes);
            Charset charset = Charsets.UTF_8;
            String key = new String(keyBytes, charset);
            byte[] valueBytes = new byte[byteBuffer.getInt()];
            String value = UniffiHelpers.readBytesToString(byteBuffer, valueBytes, valueBytes, charset);
            StringPairItem stringPairItem = new StringPairItem();
            stringPairItem.key = key;
            stringPairItem.value = value;
            arrayList.add(stringPairItem);
        }
        return arrayList;
    }
}
