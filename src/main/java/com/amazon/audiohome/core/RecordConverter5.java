/*
 * Serializes an UpsellInfo as five consecutive strings, id, title, subtitle, imageUrl and
 * deepLink, each handled by StringConverter2. Field order is the only framing between them, so
 * allocationSize, write and read must list the fields identically.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.UpsellInfo;

// simple record with no variants
public final class RecordConverter5 implements FfiConverterChecked {
    public static final RecordConverter5 INSTANCE = new RecordConverter5();

    
    // sum of the five string sizes
    @Override
    public long allocationSize(Object value) {
        UpsellInfo it = (UpsellInfo) value;
        // Each sizeOf call gives one string's encoded size, and the record adds no header of its
        // own, so the total is just their sum.
        long sum = StringConverter2.INSTANCE.sizeOf(it.id);
        sum += StringConverter2.INSTANCE.sizeOf(it.title);
        sum += StringConverter2.INSTANCE.sizeOf(it.subtitle);
        sum += StringConverter2.INSTANCE.sizeOf(it.imageUrl);
        sum += StringConverter2.INSTANCE.sizeOf(it.deepLink);
        return sum;
    }
    
    @Override
    public RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((UpsellInfo) value);
    }
    
    @Override
    public Object lift(RustBuffer.ByValue buf) {
        return (UpsellInfo) FfiConverterChecked.super.lift(buf);
    }
    
    @Override
    public void write(Object value, ByteBuffer bb) {
        UpsellInfo it = (UpsellInfo) value;
        StringConverter2.INSTANCE.writeString(it.id, bb);
        StringConverter2.INSTANCE.writeString(it.title, bb);
        StringConverter2.INSTANCE.writeString(it.subtitle, bb);
        StringConverter2.INSTANCE.writeString(it.imageUrl, bb);
        StringConverter2.INSTANCE.writeString(it.deepLink, bb);
    }
    
    @Override
    public Object read(ByteBuffer buf) {
        UpsellInfo tmpDataVar = new UpsellInfo();
        // Each read consumes one string from the buffer's current position, which is why these
        // assignments must stay in write's order.
        tmpDataVar.id = StringConverter2.INSTANCE.read(buf);
        tmpDataVar.title = StringConverter2.INSTANCE.read(buf);
        tmpDataVar.subtitle = StringConverter2.INSTANCE.read(buf);
        tmpDataVar.imageUrl = StringConverter2.INSTANCE.read(buf);
        tmpDataVar.deepLink = StringConverter2.INSTANCE.read(buf);
        return tmpDataVar;
    }
}
