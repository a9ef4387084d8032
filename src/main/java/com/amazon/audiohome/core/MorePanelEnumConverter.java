/*
 * One converter class serves two enums. Each instance holds its own enum's values array, write
 * encodes any Enum as ordinal + 1, and read maps the tag back through that instance's array.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Assert;
import unnamed.ControlMark;
import unnamed.NpCommand;

/**
 * An enum the core takes and gives as ordinal + 1 in a 4-byte int (the "more" panel's command and
 * mark).
 */
public final class MorePanelEnumConverter implements FfiConverterChecked {
    public static final MorePanelEnumConverter NP_COMMAND = new MorePanelEnumConverter(NpCommand.values());
    public static final MorePanelEnumConverter CONTROL_MARK = new MorePanelEnumConverter(ControlMark.values());

    /**
     * read indexes this array by tag − 1, so the array's order is the wire order.
     */
    private final Enum[] values;

    private MorePanelEnumConverter(Enum[] values) {
        this.values = values;
    }

    @Override
    public final long allocationSize(Object obj) {
        obj.getClass();
        return 4L;
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        byteBuffer.putInt(((Enum) obj).ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        try {
            // Tag 1 gives values[0]. A tag of 0, a negative tag, or one above the array length
            // throws, and the catch routes it to Assert.fail.
            return values[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
