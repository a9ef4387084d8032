/*
 * Serializes NowPlayingBiEvent as its four strings back to back, playQueueId, trackId,
 * providerName and mediaType, each handled by StringConverter3. The size is the sum of
 * StringConverter3's size for each string, with no extra header.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.NowPlayingBiEvent;

public final class FourStringRecordConverter implements FfiConverterChecked {
    public static final FourStringRecordConverter INSTANCE = new FourStringRecordConverter();

    @Override
    public final long allocationSize(Object obj) {
        NowPlayingBiEvent it = (NowPlayingBiEvent) obj;
        it.getClass();
        return StringConverter3.INSTANCE.computeSize(it.playQueueId) + StringConverter3.INSTANCE.computeSize(it.trackId) + StringConverter3.INSTANCE.computeSize(it.providerName) + StringConverter3.INSTANCE.computeSize(it.mediaType);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // The four reads run left to right, so the constructor must take its arguments in the
        // order write emits them.
        return new NowPlayingBiEvent(StringConverter3.INSTANCE.read(buf), StringConverter3.INSTANCE.read(buf), StringConverter3.INSTANCE.read(buf), StringConverter3.INSTANCE.read(buf));
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        NowPlayingBiEvent it = (NowPlayingBiEvent) obj;
        // A null event fails here, before any string is written.
        it.getClass();
        StringConverter3.INSTANCE.writeString(it.playQueueId, buf);
        StringConverter3.INSTANCE.writeString(it.trackId, buf);
        StringConverter3.INSTANCE.writeString(it.providerName, buf);
        StringConverter3.INSTANCE.writeString(it.mediaType, buf);
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((NowPlayingBiEvent) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (NowPlayingBiEvent) FfiConverterChecked.super.lift(byValue);
    }
}
