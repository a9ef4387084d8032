/*
 * Converts lists of TypedEntry records to and from the byte buffer passed across the native
 * boundary. The layout is a 4-byte count, then for each entry a length-prefixed UTF-8 name and its
 * EntryType as a 4-byte ordinal plus one. allocationSize estimates the buffer that write and
 * writeList fill, and read consumes the same layout in the same order.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.CommonUtils;
import unnamed.EntryType;
import unnamed.TypedEntry;
import unnamed.UniffiHelpers;

public final class ItemListConverter3 implements FfiConverterChecked {
    public static final ItemListConverter3 INSTANCE = new ItemListConverter3();

    @Override
    public final long allocationSize(Object value) {
        List v = (List) value;
        v.getClass();
        ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(v, 10));
        for (TypedEntry item : (List<TypedEntry>) v) {
            item.getClass();
            // A name can take up to 3 UTF-8 bytes per UTF-16 char, plus 4 for its length prefix
            // and 4 for the enum int. A 2-char name therefore reserves 2*3+8 = 14 bytes.
            UniffiHelpers.addSize(item.name.length() * 3L + 8L, sizes);
        }
        // The extra 4 covers the list count.
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((List) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (List) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        writeList((List) value, buf);
    }

    @Override
    public final List read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            byte[] bytes = new byte[buf.getInt()];
            buf.get(bytes);
            String name = new String(bytes, Charsets.UTF_8);
            EntryType type;
            try {
                // Wire value 1 maps to the first constant. A 0, or a value above the constant
                // count, falls outside the array and is reported instead of being mapped.
                type = EntryType.values()[buf.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                Assert.runtimeError("invalid enum value, something is very wrong!!", e);
                return null;
            }
            type.getClass();
            TypedEntry entry = new TypedEntry();
            entry.name = name;
            entry.type = type;
            list.add(entry);
        }
        return list;
    }

    public final void writeList(List items, ByteBuffer buf) {
        Iterator it = UniffiHelpers.writeListIterator(items, buf);
        while (it.hasNext()) {
            TypedEntry item = (TypedEntry) it.next();
            item.getClass();
            // With REPORT, a name holding malformed UTF-16 such as a lone surrogate makes the
            // encoder report an error instead of substituting a replacement character.
            ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, item.name);
            UniffiHelpers.putEncoded(encoded, buf, encoded);
            // Ordinal plus one mirrors the minus one in read.
            buf.putInt(item.type.ordinal() + 1);
        }
    }
}
