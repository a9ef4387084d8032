/*
 * Encodes a PlaybackSnapshot as a state enum, an enabled byte and an optional RailHold, which
 * holds a second enum and a millisecond long. Enums travel as ordinal + 1, so 0 never names a
 * constant. read reports an out-of-range enum value through Assert.report and returns null for the
 * whole snapshot.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.PlaybackSnapshot;
import unnamed.PlaybackState2;
import unnamed.RailHold;

public final class OptionalEnumRecordConverter implements FfiConverterChecked {
    public static final OptionalEnumRecordConverter INSTANCE = new OptionalEnumRecordConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (PlaybackSnapshot) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object value) {
        PlaybackSnapshot snapshot = (PlaybackSnapshot) value;
        // The 4-byte state and 1 enabled byte make 5. The hold adds 1 presence byte when null, or
        // 1 + 4 (enum) + 8 (atMs) = 13 when present, giving 6 or 18 in total.
        return 5L + (snapshot.railHold == null ? 1L : 13L);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (PlaybackSnapshot) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        PlaybackSnapshot snapshot = (PlaybackSnapshot) value;
        // Adding 1 keeps the encoding 1-based, and read subtracts 1, so reordering the enum's
        // constants changes what stored values mean.
        buf.putInt(snapshot.state.ordinal() + 1);
        buf.put(snapshot.enabled ? (byte) 1 : (byte) 0);
        RailHold railHold = snapshot.railHold;
        if (railHold == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        buf.putInt(railHold.look.ordinal() + 1);
        buf.putLong(railHold.atMs);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        RailHold railHold = null;
        PlaybackState2 state;
        try {
            // A 0 on the wire gives index -1 and a value above the constant count overruns the
            // array; both land in the catch below.
            state = PlaybackState2.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.report("invalid enum value, something is very wrong!!", e);
            // A bad state abandons the whole snapshot with only the 4 state bytes consumed.
            return null;
        }
        boolean enabled = buf.get() != 0;
        if (buf.get() != 0) {
            PlaybackState2 holdState;
            try {
                holdState = PlaybackState2.values()[buf.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                Assert.report("invalid enum value, something is very wrong!!", e);
                return null;
            }
            // atMs is read only after the hold's enum decodes successfully, matching write's order
            // of enum then long.
            long atMs = buf.getLong();
            railHold = new RailHold();
            railHold.look = holdState;
            railHold.atMs = atMs;
        }
        PlaybackSnapshot snapshot = new PlaybackSnapshot();
        snapshot.state = state;
        snapshot.enabled = enabled;
        snapshot.railHold = railHold;
        return snapshot;
    }
}
