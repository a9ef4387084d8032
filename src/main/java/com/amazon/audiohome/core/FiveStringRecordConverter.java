/*
 * Converts a record of five strings to and from a byte buffer, with each field handled by
 * StringConverter3 in the fixed order first through fifth. allocationSize sums the five per-string
 * sizes, write emits the strings in that order, and read consumes them in the same order before
 * filling a new record. A change to the field order must therefore be made in all three methods.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.FiveStringRecord;

public final class FiveStringRecordConverter implements FfiConverterChecked {
    public static final FiveStringRecordConverter INSTANCE = new FiveStringRecordConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue buffer) {
        return (FiveStringRecord) FfiConverterChecked.super.liftChecked(buffer);
    }

    @Override
    public final long allocationSize(Object obj) {
        FiveStringRecord value = (FiveStringRecord) obj;
        // getClass() here only forces a NullPointerException on a null record before any size is
        // computed.
        value.getClass();
        return StringConverter3.INSTANCE.computeSize(value.first) + StringConverter3.INSTANCE.computeSize(value.second) + StringConverter3.INSTANCE.computeSize(value.third) + StringConverter3.INSTANCE.computeSize(value.fourth) + StringConverter3.INSTANCE.computeSize(value.fifth);
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((FiveStringRecord) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue buffer) {
        return (FiveStringRecord) FfiConverterChecked.super.lift(buffer);
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        FiveStringRecord value = (FiveStringRecord) obj;
        value.getClass();
        StringConverter3.INSTANCE.writeString(value.first, buffer);
        StringConverter3.INSTANCE.writeString(value.second, buffer);
        StringConverter3.INSTANCE.writeString(value.third, buffer);
        StringConverter3.INSTANCE.writeString(value.fourth, buffer);
        StringConverter3.INSTANCE.writeString(value.fifth, buffer);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // The strings sit back to back with no field tags, so reads must follow exactly the order
        // write used.
        String first = StringConverter3.INSTANCE.read(buffer);
        String second = StringConverter3.INSTANCE.read(buffer);
        String third = StringConverter3.INSTANCE.read(buffer);
        String fourth = StringConverter3.INSTANCE.read(buffer);
        String fifth = StringConverter3.INSTANCE.read(buffer);
        // The fields are read into locals first, so the record is created only after all five
        // reads finish.
        FiveStringRecord record = new FiveStringRecord();
        record.first = first;
        record.second = second;
        record.third = third;
        record.fourth = fourth;
        record.fifth = fifth;
        return record;
    }
}
