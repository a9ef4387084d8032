/*
 * Serializes PlaybackOptions as a fixed run of fields: four PlaybackMode codes, single-byte
 * booleans, two optional enums each behind a presence byte, and a 4-byte bufferSizeSec.
 * readPlaybackOptions and writePlaybackOptions must visit the fields in the same order, and
 * allocationSize adds the fixed bytes to the variable optional parts. The instance methods only
 * cast and forward to the static pair or to the interface defaults.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.PlaybackOptions;
import unnamed.Equalizer;
import unnamed.SleepTimer;
import unnamed.PlaybackMode;
import unnamed.UniffiHelpers;

public final class PlaybackOptionsConverter implements FfiConverterChecked {
    public static final PlaybackOptionsConverter INSTANCE = new PlaybackOptionsConverter();

    public static PlaybackOptions readPlaybackOptions(ByteBuffer buf) {
        // Modes are read one at a time where write puts them, with autoPlay and muted between the
        // second and third, so these reads cannot be grouped.
        PlaybackMode primaryMode = AbstractEnumReader.readEnum(buf);
        PlaybackMode secondaryMode = AbstractEnumReader.readEnum(buf);
        boolean autoPlay = UniffiHelpers.readBoolean(buf);
        boolean muted = UniffiHelpers.readBoolean(buf);
        PlaybackMode fadeMode = AbstractEnumReader.readEnum(buf);
        PlaybackMode normalizeMode = AbstractEnumReader.readEnum(buf);
        SleepTimer sleepTimer = null;
        // A nonzero presence byte means a 4-byte sleepTimer code follows; an out-of-range code is
        // logged and the whole read returns null, leaving the rest of the record unread.
        if (buf.get() != (byte) 0) {
            try {
                sleepTimer = SleepTimer.values()[buf.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                Assert.logError("invalid enum value, something is very wrong!!", e);
                return null;
            }
        }

        boolean gapless = UniffiHelpers.readBoolean(buf);
        boolean crossfade = UniffiHelpers.readBoolean(buf);
        boolean resumeOnCall = UniffiHelpers.readBoolean(buf);
        Equalizer equalizer = null;
        // Same presence-byte handling as sleepTimer; a bad equalizer code likewise abandons the
        // whole record and returns null.
        if (buf.get() != (byte) 0) {
            try {
                equalizer = Equalizer.values()[buf.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                Assert.logError("invalid enum value, something is very wrong!!", e);
                return null;
            }
        }

        boolean loudnessEnabled = UniffiHelpers.readBoolean(buf);
        boolean repeatEnabled = UniffiHelpers.readBoolean(buf);
        boolean shuffleEnabled = UniffiHelpers.readBoolean(buf);
        // bufferSizeSec is the only raw int and is taken as-is with no range check.
        int bufferSizeSec = buf.getInt();
        boolean captionsEnabled = UniffiHelpers.readBoolean(buf);
        boolean highQuality = UniffiHelpers.readBoolean(buf);
        boolean downloadOnWifi = UniffiHelpers.readBoolean(buf);
        // Arguments are positional, so moving two adjacent booleans here would swap their values
        // without any compile error.
        return new PlaybackOptions(primaryMode, secondaryMode, autoPlay, muted, fadeMode, normalizeMode, sleepTimer, gapless, crossfade, resumeOnCall, equalizer, loudnessEnabled, repeatEnabled, shuffleEnabled, bufferSizeSec, captionsEnabled, highQuality, downloadOnWifi);
    }

    public static void writePlaybackOptions(PlaybackOptions playbackOptions, ByteBuffer buf) {
        // getClass makes a null options object or a null mode throw NullPointerException before
        // its bytes go out; sleepTimer and equalizer may be null.
        playbackOptions.getClass();
        PlaybackMode playbackMode = playbackOptions.primaryMode;
        playbackMode.getClass();
        // Codes are ordinal plus one, matching read's subtraction.
        buf.putInt(playbackMode.ordinal() + 1);
        PlaybackMode playbackMode2 = playbackOptions.secondaryMode;
        playbackMode2.getClass();
        buf.putInt(playbackMode2.ordinal() + 1);
        buf.put(playbackOptions.autoPlay ? (byte) 1 : (byte) 0);
        buf.put(playbackOptions.muted ? (byte) 1 : (byte) 0);
        PlaybackMode playbackMode3 = playbackOptions.fadeMode;
        playbackMode3.getClass();
        buf.putInt(playbackMode3.ordinal() + 1);
        PlaybackMode playbackMode4 = playbackOptions.normalizeMode;
        playbackMode4.getClass();
        buf.putInt(playbackMode4.ordinal() + 1);
        SleepTimer sleepTimer = playbackOptions.sleepTimer;
        if (sleepTimer == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putInt(sleepTimer.ordinal() + 1);
        }
        buf.put(playbackOptions.gapless ? (byte) 1 : (byte) 0);
        buf.put(playbackOptions.crossfade ? (byte) 1 : (byte) 0);
        buf.put(playbackOptions.resumeOnCall ? (byte) 1 : (byte) 0);
        Equalizer equalizer = playbackOptions.equalizer;
        if (equalizer == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putInt(equalizer.ordinal() + 1);
        }

        buf.put(playbackOptions.loudnessEnabled ? (byte) 1 : (byte) 0);
        buf.put(playbackOptions.repeatEnabled ? (byte) 1 : (byte) 0);
        buf.put(playbackOptions.shuffleEnabled ? (byte) 1 : (byte) 0);
        buf.putInt(playbackOptions.bufferSizeSec);
        buf.put(playbackOptions.captionsEnabled ? (byte) 1 : (byte) 0);
        buf.put(playbackOptions.highQuality ? (byte) 1 : (byte) 0);
        buf.put(playbackOptions.downloadOnWifi ? (byte) 1 : (byte) 0);
    }

    @Override
    public final RustBuffer.ByValue lower(Object playbackOptions) {
        return FfiConverterChecked.super.lower((PlaybackOptions) playbackOptions);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (PlaybackOptions) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (PlaybackOptions) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object value) {
        PlaybackOptions playbackOptions = (PlaybackOptions) value;
        playbackOptions.getClass();
        // Null modes fail here just as write would fail, instead of a size being returned for a
        // value that cannot be written.
        playbackOptions.primaryMode.getClass();
        playbackOptions.secondaryMode.getClass();
        playbackOptions.fadeMode.getClass();
        playbackOptions.normalizeMode.getClass();
        // 21 is the 18 bytes before sleepTimer (four 4-byte modes and two booleans) plus the 3
        // booleans between the optionals, and 10 is three booleans, bufferSizeSec's 4 bytes and
        // three more booleans; both optionals null gives 1+21+1+10 = 33, both present 41.
        return (playbackOptions.sleepTimer == null ? 1L : 5L) + 21L + (playbackOptions.equalizer == null ? 1L : 5L) + 10L;
    }

    @Override
    public final void write(Object playbackOptions, ByteBuffer byteBuffer) {
        writePlaybackOptions((PlaybackOptions) playbackOptions, byteBuffer);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        return readPlaybackOptions(byteBuffer);
    }
}
