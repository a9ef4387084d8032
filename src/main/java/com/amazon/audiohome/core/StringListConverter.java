/*
 * Encodes a nullable list of strings: a tag byte of 0 for null, or 1 followed by a 4-byte count
 * and each string as a 4-byte length plus its UTF-8 bytes.
 */
package com.amazon.audiohome.core;

import unnamed.CommonUtils;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.UniffiHelpers;

public final class StringListConverter implements FfiConverterChecked {
    public static final StringListConverter INSTANCE = new StringListConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        // A null list costs just the tag byte.
        List<String> list = (List) obj;
        if (list == null) {
            return 1L;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            str.getClass();
            // Each string counts at most three bytes per UTF-16 char plus its 4-byte length, and
            // the 5 below is the tag plus the count, so ["ab"] gives 15.
            UniffiHelpers.addLongElement(str.length() * 3L + 4L, arrayList);
        }
        return CollectionsKt.sumOfLong(arrayList) + 5L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        List<String> list = (List) obj;
        if (list == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        byteBuffer.putInt(list.size());
        for (String next : list) {
            // REPORT tells the encoder to flag malformed or unmappable characters instead of
            // replacing them.
            ByteBuffer buffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, next);
            UniffiHelpers.writeBuffers(buffer, byteBuffer, buffer);
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // A zero tag means a null list, and nothing more is read.
        if (byteBuffer.get() == 0) {
            return null;
        }
        int count = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // Each element is a 4-byte length followed by that many bytes decoded as UTF-8.
            byte[] bArr = new byte[byteBuffer.getInt()];
            byteBuffer.get(bArr);
            arrayList.add(new String(bArr, Charsets.UTF_8));
        }
        return arrayList;
    }
}
