/*
 * Converts an optional PlaybackState2 to and from a byte buffer. Null is a single 0 byte. Any
 * other value is a 1 byte followed by a four-byte, one-based ordinal. allocationSize returns
 * exactly the byte count that write emits, so a buffer sized from it fits the encoding, and read
 * consumes the same layout in the same order. lift and liftChecked delegate to the interface
 * defaults and cast the result.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.PlaybackState2;

public final class OptionalEnumConverter2 implements FfiConverterChecked {
    /**
     * This shared instance holds no fields, so one object serves every caller.
     */
    public static final OptionalEnumConverter2 INSTANCE = new OptionalEnumConverter2();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (PlaybackState2) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object value) {
        // One presence byte, plus a four-byte ordinal when present.
        if ((PlaybackState2) value == null) {
            return 1L;
        }
        return 5L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (PlaybackState2) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        PlaybackState2 state = (PlaybackState2) value;
        if (state == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        // Ordinals are written one-based.
        buf.putInt(state.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        try {
            // Subtracting the one-based offset maps a stored 1 to the first constant. A stored 0,
            // or a value past the last constant, indexes outside the array and lands in the catch
            // below.
            return PlaybackState2.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.fail("invalid enum value, something is very wrong!!", e);
            // This return only satisfies the compiler after the fail call.
            return null;
        }
    }
}
