/*
 * Serializes a list of CarouselTile as a 4-byte count followed by a fixed 32-byte block per tile:
 * the int index, the art rectangle's four floats, opacity, alpha and the int zIndex. read rebuilds
 * each tile field by field in the same order writeItems writes them.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CarouselTile;
import unnamed.Rect2;
import unnamed.UniffiHelpers;

// simple list type (1 level only)
public final class ItemListConverter4 implements FfiConverterChecked {
    public static final ItemListConverter4 INSTANCE = new ItemListConverter4();

    
    @Override
    public long allocationSize(Object value) {
        List<CarouselTile> sequence = (List<CarouselTile>) value;
        // Each tile is 4 + 16 + 4 + 4 + 4 = 32 bytes, so two tiles need 2 * 32 + 4 = 68 bytes
        // including the count.
        return sequenceSize(sequence) + (long) 4;
    }
    
    private long sequenceSize(List<CarouselTile> value) {
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));

        for (CarouselTile element : value) {
            sizes.add(Long.valueOf(32L));
        }
        return CollectionsKt.sumOfLong(sizes);
    }
    
    @Override
    public Object lift(RustBuffer.ByValue buf) {
        return (List) FfiConverterChecked.super.lift(buf);
    }
    
    @Override
    public void write(Object value, ByteBuffer bb) {
        writeItems((List<CarouselTile>) value, bb);
    }
    
    public void writeItems(List<CarouselTile> sequence, ByteBuffer bb) {
        // writes the element count and returns an iterator over the list
        Iterator iterator = UniffiHelpers.putSizeIterator(sequence, bb);

        while (iterator.hasNext()) {
            CarouselTile value = (CarouselTile) iterator.next();
            bb.putInt(value.index);
            // art is dereferenced without a check, so every tile passed in needs a non-null art
            // rectangle.
            Rect2 v1 = value.art;
            bb.putFloat(v1.left);
            bb.putFloat(v1.top);
            bb.putFloat(v1.right);
            bb.putFloat(v1.bottom);
            bb.putFloat(value.opacity);
            bb.putFloat(value.alpha);
            bb.putInt(value.zIndex);
        }
    }
    
    @Override
    public Object read(ByteBuffer buf) {
        int count = buf.getInt();
        // The count sizes the ArrayList up front; zero produces an empty list.
        ArrayList<CarouselTile> sink = new ArrayList<>(count);

        for (int i = 0; i < count; i++) {
            int index = buf.getInt();
            float left = buf.getFloat();
            float top = buf.getFloat();
            float right = buf.getFloat();
            float bottom = buf.getFloat();
            // The rectangle is decoded inline, so its float order must match the four putFloat
            // calls in writeItems.
            Rect2 art = new Rect2(left, top, right, bottom);
            float opacity = buf.getFloat();
            float alpha = buf.getFloat();
            int zIndex = buf.getInt();
            CarouselTile tmpDataVar = new CarouselTile();
            tmpDataVar.index = index;
            tmpDataVar.art = art;
            tmpDataVar.opacity = opacity;
            tmpDataVar.alpha = alpha;
            tmpDataVar.zIndex = zIndex;
            sink.add(tmpDataVar);
        }
        return sink;
    }
}
