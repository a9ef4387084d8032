/*
 * Converts PaginationState records to and from buffers: six rectangles, a float scale and a
 * count-prefixed list of items, each item being two enum codes, two rectangles and four flag
 * bytes. allocationSize gives a fixed-formula size, write lays out the fields, and read rebuilds
 * them in the same order.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import unnamed.ItemAlign;
import unnamed.ItemKind;
import unnamed.PaginationItem;
import unnamed.PaginationState;
import unnamed.Rect2;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class PaginationStyle implements FfiConverterChecked {
    public final static PaginationStyle INSTANCE = new PaginationStyle();

    @Override
    public final Object lift(RustBuffer.ByValue buf) {
        // lift, lower and liftFromRustBuffer only cast around the interface defaults; the real
        // work is in allocationSize, write and read.
        return (PaginationState) FfiConverterChecked.super.lift(buf);
    }

    @Override
    public final long allocationSize(Object value) {
        PaginationState paginationState = (PaginationState) value;
        Objects.requireNonNull(paginationState);
        Iterable iterable = paginationState.items;
        // The list only collects one fixed 44 per item to be summed below, so item contents never
        // change the size.
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            PaginationItem paginationItem = (PaginationItem) next;
            Objects.requireNonNull(paginationItem);
            // 44 bytes per item: two 4-byte enum codes, eight 4-byte floats for rect and bounds,
            // and four flag bytes.
            arrayList.add(Long.valueOf(44L));
        }
        // Adds a 4-byte item count and 100 bytes for the six rectangles and the scale; three items
        // give 132 + 4 + 100 = 236.
        return CollectionsKt.sumOfLong(arrayList) + 4L + 100L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((PaginationState) value);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue buf) {
        return (PaginationState) FfiConverterChecked.super.liftFromRustBuffer(buf);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        PaginationState paginationState = (PaginationState) value;
        // A null state fails here before anything is written.
        Objects.requireNonNull(paginationState);

        // The field order here is the wire order and must match read.
        RectConverter2.INSTANCE.writeRect(paginationState.frame, buf);
        RectConverter2.INSTANCE.writeRect(paginationState.header, buf);
        RectConverter2.INSTANCE.writeRect(paginationState.footer, buf);
        RectConverter2.INSTANCE.writeRect(paginationState.left, buf);
        RectConverter2.INSTANCE.writeRect(paginationState.right, buf);
        RectConverter2.INSTANCE.writeRect(paginationState.padding, buf);
        buf.putFloat(paginationState.scale);
        ArrayList arrayList = paginationState.items;
        // The returned size bounds the loop, so the iterator is advanced exactly that many times.
        int size = UniffiHelpers.writeSize(arrayList, buf);
        Iterator it = arrayList.iterator();
        for (int i = 0; i < size; i++) {
            Object next = it.next();
            PaginationItem paginationItem = (PaginationItem) next;
            Objects.requireNonNull(paginationItem);
            // Enums go out as ordinal plus one, matching read's minus one.
            buf.putInt(paginationItem.kind.ordinal() + 1);
            buf.putInt(paginationItem.align.ordinal() + 1);
            Rect2 rect = paginationItem.rect;
            buf.putFloat(rect.left);
            buf.putFloat(rect.top);
            buf.putFloat(rect.right);
            buf.putFloat(rect.bottom);
            Rect2 bounds = paginationItem.bounds;
            buf.putFloat(bounds.left);
            buf.putFloat(bounds.top);
            buf.putFloat(bounds.right);
            buf.putFloat(bounds.bottom);
            // Each boolean takes one byte: 1 for true, 0 for false.
            buf.put(paginationItem.selected ? (byte) 1 : (byte) 0);
            buf.put(paginationItem.focused ? (byte) 1 : (byte) 0);
            buf.put(paginationItem.enabled ? (byte) 1 : (byte) 0);
            buf.put(paginationItem.visible ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Reads the six rectangles in the order write emitted them: frame, header, footer, left,
        // right, padding.
        Rect2 frame = RectConverter2.INSTANCE.read(buf);
        Rect2 header = RectConverter2.INSTANCE.read(buf);
        Rect2 footer = RectConverter2.INSTANCE.read(buf);
        Rect2 left = RectConverter2.INSTANCE.read(buf);
        Rect2 right = RectConverter2.INSTANCE.read(buf);
        Rect2 padding = RectConverter2.INSTANCE.read(buf);
        float scale = buf.getFloat();
        // The item count prefix; it also presizes the list.
        int itemCount = buf.getInt();
        ArrayList items = new ArrayList(itemCount);
        for (int i = 0; i < itemCount; i++) {
            PaginationItem paginationItem;
            // An unknown enum value leaves a null entry and skips reading the rest of that item.
            readItem: {
                ItemKind itemKind;
                ItemAlign itemAlign;
                try {
                    // The align code is read only if the kind code is valid.
                    itemKind = ItemKind.values()[buf.getInt() - 1];
                    itemAlign = ItemAlign.values()[buf.getInt() - 1];
                } catch (IndexOutOfBoundsException e) {
                    Assert.logError("invalid enum value, something is very wrong!!", e);
                    paginationItem = null;
                    break readItem;
                }
                // Java evaluates the four getFloat calls left to right, so they consume left, top,
                // right, bottom in write order.
                Rect2 rect = new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
                Rect2 bounds = new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
                // Any nonzero byte reads as true.
                boolean selected = buf.get() != 0;
                boolean focused = buf.get() != 0;
                boolean enabled = buf.get() != 0;
                boolean visible = buf.get() != 0;
                Objects.requireNonNull(itemKind);
                Objects.requireNonNull(itemAlign);
                paginationItem = new PaginationItem();
                paginationItem.kind = itemKind;
                paginationItem.align = itemAlign;
                paginationItem.rect = rect;
                paginationItem.bounds = bounds;
                paginationItem.selected = selected;
                paginationItem.focused = focused;
                paginationItem.enabled = enabled;
                paginationItem.visible = visible;
            }
            // The item is added even when it is null, so the list keeps one entry per counted
            // item.
            items.add(paginationItem);
        }
        PaginationState paginationState = new PaginationState();
        paginationState.frame = frame;
        paginationState.header = header;
        paginationState.footer = footer;
        paginationState.left = left;
        paginationState.right = right;
        paginationState.padding = padding;
        paginationState.scale = scale;
        paginationState.items = items;
        return paginationState;
    }
}
