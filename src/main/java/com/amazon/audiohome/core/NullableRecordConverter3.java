/*
 * Converts a GateDecision record as two optional fields in a fixed order. First comes a presence
 * byte for shown, followed when set by the NowPlaying encoded with DetailedRecordConverter3. Then
 * comes recheckAtMs as a presence byte and, when set, an eight-byte millisecond count. read builds
 * a new GateDecision from the same layout, so write and read must keep this field order.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.GateDecision;
import unnamed.NowPlaying;
import unnamed.Timestamp;

public final class NullableRecordConverter3 implements FfiConverterChecked {
    public static final NullableRecordConverter3 INSTANCE = new NullableRecordConverter3();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return (GateDecision) FfiConverterChecked.super.liftFromRustBuffer(value);
    }

    @Override
    public final long allocationSize(Object o) {
        GateDecision decision = (GateDecision) o;
        decision.getClass();
        NowPlaying nowPlaying = decision.shown;
        // Each field costs one flag byte, plus the nested record's size when shown is set and
        // eight bytes when recheckAtMs is set. With both null the size is 2; with only a timestamp
        // it is 1 + 9 = 10.
        return (nowPlaying == null ? 1L : DetailedRecordConverter3.INSTANCE.computeSize(nowPlaying) + 1L) + (decision.recheckAtMs != null ? 9L : 1L);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (GateDecision) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        GateDecision decision = (GateDecision) o;
        decision.getClass();
        NowPlaying nowPlaying = decision.shown;
        if (nowPlaying == null) {
            buffer.put((byte) 0);
        } else {
            buffer.put((byte) 1);
            DetailedRecordConverter3.INSTANCE.write(nowPlaying, buffer);
        }
        Timestamp timestamp = decision.recheckAtMs;
        if (timestamp == null) {
            buffer.put((byte) 0);
            return;
        }
        buffer.put((byte) 1);
        buffer.putLong(timestamp.millis);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        byte nowPlayingTag = buffer.get();
        Timestamp timestamp = null;
        // The NowPlaying is read before the timestamp flag because its bytes sit between the two
        // flags.
        NowPlaying nowPlaying = nowPlayingTag == 0 ? null : DetailedRecordConverter3.INSTANCE.read(buffer);
        // Any nonzero flag counts as present, though write only emits 1.
        if (buffer.get() != 0) {
            long value = buffer.getLong();
            timestamp = new Timestamp(value);
        }
        GateDecision decision = new GateDecision();
        decision.shown = nowPlaying;
        decision.recheckAtMs = timestamp;
        return decision;
    }
}
