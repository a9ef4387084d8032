/*
 * Carries a list of StringPair, each holding two strings, through a ByteBuffer. read expects a
 * 4-byte count and then, per pair, first and second, each as a 4-byte length followed by UTF-8
 * bytes; write emits both strings through StringConverter2. The public sizeOfList backs
 * allocationSize and estimates the bytes from the string lengths.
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

public final class StringPairListConverter5 implements FfiConverterChecked {
    public static final StringPairListConverter5 INSTANCE = new StringPairListConverter5();

    @Override
    public final long allocationSize(Object obj) {
        return sizeOfList((List) obj);
    }

    /**
     * Each pair's estimate starts from 3 bytes per char of first plus 4 for its length prefix, and
     * linearCombine4 folds in the length of second; the final + 4 is the count, so an empty list
     * gives 4. A null list throws at getClass, and a null string throws when its length is taken.
     */
    public final long sizeOfList(List list) {
        list.getClass();
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            StringPair stringPair = (StringPair) it.next();
            stringPair.getClass();
            String str = stringPair.first;
            String str2 = stringPair.second;
            UniffiHelpers.addLong(UniffiHelpers.linearCombine4(str2.length(), 3L, 4L, (3L * str.length()) + 4L), arrayList);
        }
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // A zero count yields an empty list; a negative one makes new ArrayList throw
        // IllegalArgumentException.
        int count = buf.getInt();
        ArrayList pairs = new ArrayList(count);
        int i = 0;
        while (i < count) {
            // The length prefix sizes the array; a length above the bytes left makes get throw
            // BufferUnderflowException.
            byte[] bArr = new byte[buf.getInt()];
            buf.get(bArr);
            Charset charset = Charsets.UTF_8;
            String first = new String(bArr, charset);
            byte[] bArr2 = new byte[buf.getInt()];
            String second = UniffiHelpers.readString(buf, bArr2, bArr2, charset);
            StringPair stringPair = new StringPair();
            stringPair.first = first;
            stringPair.second = second;
            pairs.add(stringPair);
            i++;
        }
        return pairs;
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        // The loop writes only the pairs; read needs the count ahead of them, so it has to be in
        // the buffer when the loop starts.
        Iterator it = UniffiHelpers.writeListIterator((List) obj, buf);
        while (it.hasNext()) {
            StringPair stringPair = (StringPair) it.next();
            stringPair.getClass();
            String str = stringPair.first;
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            stringConverter2.writeString(str, buf);
            stringConverter2.writeString(stringPair.second, buf);
        }
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.lift(byValue);
    }
}
