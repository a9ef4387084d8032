/*
 * allocationSize delegates to computeSize, which reserves a worst-case size for each creator.
 * write walks the list through a helper iterator and emits each name and then role with
 * StringConverter2, and read rebuilds Creator objects in that same order.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.Creator;
import unnamed.UniffiHelpers;

/**
 * A list of creators (name, role), sent as a 4-byte count followed by each name and role as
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
            Creator stringPairItem = (Creator) iterator.next();
            stringPairItem.getClass();
            StringConverter2 ffiConverterString = StringConverter2.INSTANCE;
            ffiConverterString.writeString(stringPairItem.name, byteBuffer);
            ffiConverterString.writeString(stringPairItem.role, byteBuffer);
        }
    }

    public final long computeSize(List value) {
        // getClass() rejects a null list with NullPointerException before any sizing.
        value.getClass();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator it = value.iterator();
        while (it.hasNext()) {
            Creator value2 = (Creator) it.next();
            value2.getClass();
            // The name is sized at 3 bytes per char plus a 4-byte length, so a 4-char name
            // reserves 16 bytes. The role's length goes into linearCombine4 with the same 3 and 4,
            // together with that name size.
            long keySize = value2.name.length() * 3L + 4L;
            UniffiHelpers.addLongElement(UniffiHelpers.linearCombine4(value2.role.length(), 3L, 4L, keySize), arrayList);
        }
        // The list's own 4-byte count is added once, so an empty list sizes to 4.
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        int count = byteBuffer.getInt();
        ArrayList creators = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // The name is read before the role, matching write order.
            byte[] nameBytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(nameBytes);
            Charset charset = Charsets.UTF_8;
            String name = new String(nameBytes, charset);
            byte[] roleBytes = new byte[byteBuffer.getInt()];
            String role = UniffiHelpers.readBytesToString(byteBuffer, roleBytes, roleBytes, charset);
            Creator creator = new Creator();
            creator.name = name;
            creator.role = role;
            creators.add(creator);
        }
        return creators;
    }
}
