/*
 * Converts a Flags record to and from a flat byte layout: four one-byte booleans, then an optional
 * float behind a presence byte, then a required float. allocationSize must agree with what write
 * emits. read must consume the fields in the same order write produces them.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Flags;

public final class FlagsConverter3 implements FfiConverterChecked {
    public static final FlagsConverter3 INSTANCE = new FlagsConverter3();

    @Override
    public final long allocationSize(Object value) {
        Flags flags = (Flags) value;
        flags.getClass();
        // Eight fixed bytes cover the four flag bytes and the trailing float. The optional float
        // adds one presence byte, or five when it is present, so a present optional gives 5 + 8 =
        // 13.
        return (flags.optionalValue == null ? 1L : 5L) + 8L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((Flags) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (Flags) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        Flags flags = (Flags) value;
        buf.put(flags.firstFlag ? (byte) 1 : (byte) 0);
        buf.put(flags.secondFlag ? (byte) 1 : (byte) 0);
        buf.put(flags.thirdFlag ? (byte) 1 : (byte) 0);
        buf.put(flags.fourthFlag ? (byte) 1 : (byte) 0);
        Float optionalValue = flags.optionalValue;
        // A zero byte marks absence, and the float follows only after a 1, so read must check this
        // byte before taking four more bytes.
        if (optionalValue == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putFloat(optionalValue.floatValue());
        }
        buf.putFloat(flags.value);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Any non-zero byte reads as true, not just 1.
        boolean firstFlag = buf.get() == 0 ? false : true;
        boolean secondFlag = buf.get() == 0 ? false : true;
        boolean thirdFlag = buf.get() == 0 ? false : true;
        boolean fourthFlag = buf.get() == 0 ? false : true;
        Float optionalValue = buf.get() == 0 ? null : Float.valueOf(buf.getFloat());
        float value = buf.getFloat();
        return new Flags(firstFlag, secondFlag, thirdFlag, fourthFlag, optionalValue, value);
    }
}
