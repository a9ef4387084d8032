/*
 * Encodes an optional record of five strings: a single 0 byte for null, or a 1 byte followed by
 * the five strings through StringConverter2 in the order first to fifth. read checks the tag byte
 * first and returns null for 0, so a null record costs only one byte.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.OptionalFiveStringRecord;

public final class OptionalFiveStringConverter implements FfiConverterChecked {
    public static final OptionalFiveStringConverter INSTANCE = new OptionalFiveStringConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue buffer) {
        return (OptionalFiveStringRecord) FfiConverterChecked.super.liftChecked(buffer);
    }

    @Override
    public final long allocationSize(Object obj) {
        OptionalFiveStringRecord value = (OptionalFiveStringRecord) obj;
        // Null needs only the tag byte; otherwise the size is the five string sizes plus 1 for the
        // tag.
        if (value == null) {
            return 1;
        } else {
            return StringConverter2.INSTANCE.sizeOf(value.first) + StringConverter2.INSTANCE.sizeOf(value.second) + StringConverter2.INSTANCE.sizeOf(value.third) + StringConverter2.INSTANCE.sizeOf(value.fourth) +
                    StringConverter2.INSTANCE.sizeOf(value.fifth) + 1;
        }
    }

    @Override
    public final Object lift(RustBuffer.ByValue buffer) {
        return (OptionalFiveStringRecord) FfiConverterChecked.super.lift(buffer);
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        OptionalFiveStringRecord value = (OptionalFiveStringRecord) obj;
        // There is no getClass() null check here, because null is a valid value encoded as the 0
        // tag.
        if (value == null) {
            buffer.put((byte) 0);
        } else {
            buffer.put((byte) 1);
            StringConverter2.INSTANCE.writeString(value.first, buffer);
            StringConverter2.INSTANCE.writeString(value.second, buffer);
            StringConverter2.INSTANCE.writeString(value.third, buffer);
            StringConverter2.INSTANCE.writeString(value.fourth, buffer);
            StringConverter2.INSTANCE.writeString(value.fifth, buffer);
        }
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // Only a 0 tag means absent; any other byte is treated as present and the five strings are
        // read.
        if (buffer.get() == (byte) 0) {
            return null;
        } else {
            // The strings are read into locals in the written order, so the record is built only
            // after all five reads finish.
            String first = StringConverter2.INSTANCE.read(buffer);
            String second = StringConverter2.INSTANCE.read(buffer);
            String third = StringConverter2.INSTANCE.read(buffer);
            String fourth = StringConverter2.INSTANCE.read(buffer);
            String fifth = StringConverter2.INSTANCE.read(buffer);
            OptionalFiveStringRecord record = new OptionalFiveStringRecord();
            record.first = first;
            record.second = second;
            record.third = third;
            record.fourth = fourth;
            record.fifth = fifth;
            return record;
        }
    }
}
