/*
 * Serialises Flags as a fixed 7-byte record: a 4-byte int level followed by three single-byte
 * booleans in the order enabled, visible, locked. read must consume the fields in exactly the
 * order write emits them, or every later field in the buffer shifts.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Flags;

public final class FlagsConverter2 implements FfiConverterChecked {
    public static final FlagsConverter2 INSTANCE = new FlagsConverter2();

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (Flags) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        ((Flags) obj).getClass();
        // 4 bytes for level plus 1 byte for each of the three booleans gives 4 + 3 = 7, whatever
        // the field values are.
        return 7;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (Flags) FfiConverterChecked.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        Flags flags = (Flags) obj;
        flags.getClass();
        byteBuffer.putInt(flags.level);
        byteBuffer.put(flags.enabled ? (byte) 1 : 0);
        byteBuffer.put(flags.visible ? (byte) 1 : 0);
        byteBuffer.put(flags.locked ? (byte) 1 : 0);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        int i = byteBuffer.getInt();
        // locked starts false and is set only when its byte is non-zero, which is the same != 0
        // test used for the other two flags.
        boolean locked = false;
        boolean enabled = byteBuffer.get() != 0;
        boolean visible = byteBuffer.get() != 0;
        if (byteBuffer.get() != 0) {
            locked = true;
        }
        Flags flags = new Flags();
        flags.level = i;
        flags.enabled = enabled;
        flags.visible = visible;
        flags.locked = locked;
        return flags;
    }
}
