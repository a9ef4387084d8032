/*
 * Converts a SearchViewState to and from a ByteBuffer layout made of an enum kind, an id string, a
 * list of sections each holding a title and a list of Item records, and an optional label.
 * allocationSize estimates the size by walking the same structure that write emits, and read takes
 * the fields back in exactly the order write produces them, so a change to one of the three
 * methods must be mirrored in the other two. Item records are delegated to
 * DetailedRecordConverter2 in all three paths.
 */
package com.amazon.audiohome.core;

import unnamed.CommonUtils;
import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.Item;
import unnamed.SearchKind;
import unnamed.SearchSection;
import unnamed.SearchViewState;
import unnamed.UniffiHelpers;

public final class DocumentConverter implements FfiConverterChecked {
    public static final DocumentConverter INSTANCE = new DocumentConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue value) {
        return (SearchViewState) FfiConverterChecked.super.liftChecked(value);
    }

    @Override
    public final long allocationSize(Object obj) {
        SearchViewState value = (SearchViewState) obj;
        // Dereferencing the value makes a null argument fail here with a NullPointerException
        // before any size is counted.
        value.getClass();
        final String str = value.id;
        long sizeOfString = 0;
        // Kind ordinal, length prefix and up to three bytes per char.
        sizeOfString += str.length() * 3L + 8L;

        final ArrayList list = value.items;
        List items = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final SearchSection item = (SearchSection) iterator.next();
            item.getClass();

            // Each section costs a 4-byte title length plus up to three bytes per title char; a
            // title "Hi" gives 4 + 6 = 10 before its items are added.
            final long listArgsSize = item.title.length();
            long listSize = 4 + 3 * listArgsSize;

            final ArrayList list1 = item.items;
            List itemInner = new ArrayList(CollectionsKt.collectionSizeOrDefault(list1, 10));
            Iterator iterator1 = list1.iterator();
            while (iterator1.hasNext()) {
                final Item item1 = (Item) iterator1.next();
                UniffiHelpers.addSize(DetailedRecordConverter2.INSTANCE.computeSize(item1), itemInner);
            }

            // The inner list adds a 4-byte count plus the size each Item reports, so a section
            // with no items still costs 4 bytes here.
            listSize += 4 + CollectionsKt.sumOfLong(itemInner);
            UniffiHelpers.addSize(listSize, items);
        }
        sizeOfString += 4 + CollectionsKt.sumOfLong(items);

        final String optStr = value.label;
        // One flag byte is counted whether or not the label exists; a label "ok" adds 4 + 6,
        // giving 11.
        long sizeOfNullableString = 1;
        if (optStr != null) {
            sizeOfNullableString += 4 + 3L * optStr.length();
        }
        sizeOfString += sizeOfNullableString;

        return sizeOfString;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((SearchViewState) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue bufferValue) {
        return (SearchViewState) FfiConverterChecked.super.lift(bufferValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        SearchViewState value = (SearchViewState) obj;
        value.getClass();
        // The kind is stored 1-based and read subtracts one; ordinal 0 goes out as 1.
        buf.putInt(value.kind.ordinal() + 1);

        final String str = value.id;
        // CodingErrorAction.REPORT makes a string the UTF-8 encoder cannot encode raise an error
        // instead of being silently replaced.
        ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, str);
        UniffiHelpers.writeEncoded(encoded, buf, encoded);

        final ArrayList list = value.items;
        UniffiHelpers.putSize(list, buf);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final SearchSection item = (SearchSection) iterator.next();
            ByteBuffer encodedTitle = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, item.title);
            UniffiHelpers.writeEncoded(encodedTitle, buf, encodedTitle);

            final ArrayList list1 = item.items;
            UniffiHelpers.putSize(list1, buf);
            Iterator iterator1 = list1.iterator();
            while (iterator1.hasNext()) {
                final Item item1 = (Item) iterator1.next();
                DetailedRecordConverter2.INSTANCE.writeRecord(item1, buf);
            }
        }

        final String optStr = value.label;
        // A 0 flag marks an absent label and a 1 flag is followed by the encoded string, matching
        // the one-byte check in read.
        if (optStr == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            ByteBuffer encodedLabel = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, optStr);
            UniffiHelpers.writeEncoded(encodedLabel, buf, encodedLabel);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        final SearchKind kind;
        try {
            // A tag of 0, or one above the number of kinds, indexes outside values() and lands in
            // the catch; if Assert.fail returns, null is returned and the rest of the buffer is
            // left unread.
            kind = SearchKind.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }

        final byte[] strBytes = new byte[buf.getInt()];
        buf.get(strBytes);
        final Charset charset = Charsets.UTF_8;
        // The String constructor replaces malformed UTF-8 sequences rather than failing.
        final String id = new String(strBytes, charset);

        final int sectionCount = buf.getInt();
        final ArrayList sections = new ArrayList(sectionCount);
        for (int iter = 0; iter < sectionCount; iter++) {
            final byte[] argBytes = new byte[buf.getInt()];
            buf.get(argBytes);
            final String title = new String(argBytes, Charsets.UTF_8);

            final int itemCount = buf.getInt();
            final ArrayList items = new ArrayList(itemCount);
            for (int iter1 = 0; iter1 < itemCount; iter1++) {
                items.add(DetailedRecordConverter2.INSTANCE.read(buf));
            }

            final SearchSection section = new SearchSection();
            section.title = title;
            section.items = items;
            sections.add(section);
        }

        String label = null;
        // Any nonzero flag byte is taken as a present label.
        if (buf.get() != 0) {
            final byte[] optBytes = new byte[buf.getInt()];
            label = UniffiHelpers.readString(buf, optBytes, optBytes, charset);
        }

        final SearchViewState state = new SearchViewState();
        state.kind = kind;
        state.id = id;
        state.items = sections;
        state.label = label;
        return state;
    }
}
