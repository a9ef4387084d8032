/*
 * Writes a list of FloatRect as a 4-byte element count followed by four floats per rectangle
 * (left, top, right, bottom), and reads the same layout back into an ArrayList.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.FloatRect;
import unnamed.UniffiHelpers;

// simple list type (1 level only)
public final class FloatRectListConverter implements FfiConverterChecked {
    public static final FloatRectListConverter INSTANCE = new FloatRectListConverter();

    
    @Override
    public long allocationSize(Object value) {
        List<FloatRect> sequence = (List<FloatRect>) value;
        // Each rectangle is 16 bytes and the count prefix adds 4, so three rectangles need 3 * 16
        // + 4 = 52 bytes.
        return sequenceSize(sequence) + (long) 4;
    }
    
    @Override
    public RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((List) value);
    }
    
    @Override
    public Object lift(RustBuffer.ByValue buf) {
        return (List) FfiConverterChecked.super.lift(buf);
    }
    
    @Override
    public void write(Object value, ByteBuffer bb) {
        // writes the element count and returns an iterator over the list
        Iterator iterator = UniffiHelpers.putSizeIterator((List) value, bb);

        while (iterator.hasNext()) {
            FloatRect rect = (FloatRect) iterator.next();
            bb.putFloat(rect.left);
            bb.putFloat(rect.top);
            bb.putFloat(rect.right);
            bb.putFloat(rect.bottom);
        }
    }
    
    @Override
    public Object read(ByteBuffer buf) {
        int count = buf.getInt();
        // The count from the buffer sizes the list up front; a count of 0 yields an empty
        // ArrayList.
        ArrayList<FloatRect> sink = new ArrayList<>(count);

        for (int i = 0; i < count; i++) {
            // Java evaluates constructor arguments left to right, so the four reads land in left,
            // top, right, bottom order, matching write.
            FloatRect var = new FloatRect(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
            sink.add(var);
        }
        return sink;
    }
    
    /**
     * Builds one size entry per element, each 16, and sums them; an empty list gives 0.
     */
    private long sequenceSize(List<FloatRect> value) {
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));

        for (FloatRect element : value) {
            sizes.add(Long.valueOf(16L));
        }
        return CollectionsKt.sumOfLong(sizes);
    }
}
