/*
 * Encodes a nullable NowPlaying as a 0/1 presence byte followed, when present, by the record in
 * DetailedRecordConverter3's format. allocationSize, read and write all branch on null the same
 * way, so the flag byte is counted, read and written in each case.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.NowPlaying;

public final class OptionalRecordConverter5 implements FfiConverterChecked {
    public static final OptionalRecordConverter5 INSTANCE = new OptionalRecordConverter5();

    @Override
    public final long allocationSize(Object obj) {
        NowPlaying nowPlaying = (NowPlaying) obj;
        // The flag adds 1 to DetailedRecordConverter3's size; a null record costs the flag alone.
        return nowPlaying == null ? 1L : DetailedRecordConverter3.INSTANCE.computeSize(nowPlaying) + 1L;
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // A zero flag means null; any other byte value means a record follows.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return DetailedRecordConverter3.INSTANCE.read(byteBuffer);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        NowPlaying nowPlaying = (NowPlaying) obj;
        if (nowPlaying == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        DetailedRecordConverter3.INSTANCE.write(nowPlaying, byteBuffer);
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((NowPlaying) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (NowPlaying) FfiConverterChecked.super.lift(byValue);
    }
}
