/*
 * Sizes, writes and reads a BiRow field by field through StringConverter2. Its size is the sum of
 * the three string sizes, with no count or null flag around the record.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.BiRow;

/**
 * BiRow as three length-prefixed strings: rowId, rowName, rowType.
 */
public final class BiRowRecordConverter implements FfiConverterChecked {
    public static final BiRowRecordConverter INSTANCE = new BiRowRecordConverter();

    @Override
    public final long allocationSize(Object obj) {
        BiRow value = (BiRow) obj;
        return StringConverter2.INSTANCE.sizeOf(value.rowId) + StringConverter2.INSTANCE.sizeOf(value.rowName) + StringConverter2.INSTANCE.sizeOf(value.rowType);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        StringConverter2 strings = StringConverter2.INSTANCE;
        // Java evaluates constructor arguments left to right, so the three reads fill rowId,
        // rowName and rowType in the order write put them.
        return new BiRow(strings.read(buf), strings.read(buf), strings.read(buf));
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        BiRow value = (BiRow) obj;
        StringConverter2.INSTANCE.writeString(value.rowId, buf);
        StringConverter2.INSTANCE.writeString(value.rowName, buf);
        StringConverter2.INSTANCE.writeString(value.rowType, buf);
    }
}
