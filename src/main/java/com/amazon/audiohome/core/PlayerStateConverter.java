package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.PlaybackOptions;
import unnamed.PlaybackStatus;
import unnamed.PlayerState;
import unnamed.ScrollDirection;
import unnamed.SkipButtonState;
import unnamed.ToggleState;
import unnamed.TransportControls;

/**
 * Serializes PlayerState field by field. The order is four flags, options, five transport flags,
 * two skip buttons, status, position, two toggles, then optional scroll direction and progress,
 * and read must consume exactly that order.
 */
public final class PlayerStateConverter implements FfiConverterChecked {
    public static final PlayerStateConverter INSTANCE = new PlayerStateConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue value) {
        return (PlayerState) FfiConverterChecked.super.liftChecked(value);
    }

    @Override
    public final long allocationSize(Object value) {
        PlayerState v = (PlayerState) value;
        // The getClass calls throw NullPointerException on null required fields before anything is
        // counted.
        v.getClass();
        // Fixed-width fields are folded into the 21 and 41 constants, so only the optional fields
        // change the total.
        long sum = 21L;
        v.playbackOptions.getClass();
        v.playbackOptions.sourceId.getClass();
        v.playbackOptions.contextId.getClass();
        v.playbackOptions.mode.getClass();
        v.playbackOptions.format.getClass();
        // An optional Int costs 1 tag byte when null, else 1 + 4 = 5.
        sum += v.playbackOptions.startIndex == null ? 1L : 5L;
        sum += v.playbackOptions.pageSize == null ? 1L : 5L;
        v.transportControls.getClass();
        v.skipForward.getClass();
        v.skipBack.getClass();
        v.status.getClass();
        v.shuffle.getClass();
        v.repeat.getClass();
        sum += 41L;
        sum += v.scrollDirection == null ? 1L : 5L;
        // An optional Double costs 1 when null, else 1 + 8 = 9.
        sum += v.progress == null ? 1L : 9L;
        return sum;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((PlayerState) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (PlayerState) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        PlayerState v = (PlayerState) value;
        v.getClass();
        // Each boolean is one byte, 1 or 0. Read treats any nonzero byte as true.
        buf.put(v.isPlaying ? (byte) 1 : (byte) 0);
        buf.put(v.isPaused ? (byte) 1 : (byte) 0);
        buf.put(v.isBuffering ? (byte) 1 : (byte) 0);
        buf.put(v.isLive ? (byte) 1 : (byte) 0);
        PlaybackOptionsConverter.writePlaybackOptions(v.playbackOptions, buf);
        v.transportControls.getClass();
        buf.put(v.transportControls.canPlay ? (byte) 1 : (byte) 0);
        buf.put(v.transportControls.canPause ? (byte) 1 : (byte) 0);
        buf.put(v.transportControls.canNext ? (byte) 1 : (byte) 0);
        buf.put(v.transportControls.canPrevious ? (byte) 1 : (byte) 0);
        buf.put(v.transportControls.canSeek ? (byte) 1 : (byte) 0);
        v.skipForward.getClass();
        buf.put(v.skipForward.shown ? (byte) 1 : (byte) 0);
        buf.put(v.skipForward.enabled ? (byte) 1 : (byte) 0);
        v.skipBack.getClass();
        buf.put(v.skipBack.shown ? (byte) 1 : (byte) 0);
        buf.put(v.skipBack.enabled ? (byte) 1 : (byte) 0);
        v.status.getClass();
        // Enums go out as ordinal + 1, so reordering the PlaybackStatus constants changes the wire
        // values.
        buf.putInt(v.status.ordinal() + 1);
        buf.putLong(v.position);
        v.shuffle.getClass();
        buf.put(v.shuffle.visible ? (byte) 1 : (byte) 0);
        buf.put(v.shuffle.enabled ? (byte) 1 : (byte) 0);
        buf.put(v.shuffle.active ? (byte) 1 : (byte) 0);
        v.repeat.getClass();
        buf.put(v.repeat.visible ? (byte) 1 : (byte) 0);
        buf.put(v.repeat.enabled ? (byte) 1 : (byte) 0);
        buf.put(v.repeat.active ? (byte) 1 : (byte) 0);
        // A null is written as tag byte 0 alone. A present value is tag 1 followed by the value.
        if (v.scrollDirection == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putInt(v.scrollDirection.ordinal() + 1);
        }
        if (v.progress == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putDouble(v.progress);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        boolean isPlaying = buf.get() != 0;
        boolean isPaused = buf.get() != 0;
        boolean isBuffering = buf.get() != 0;
        boolean isLive = buf.get() != 0;
        PlaybackOptions playbackOptions = PlaybackOptionsConverter.readPlaybackOptions(buf);
        boolean canPlay = buf.get() != 0;
        boolean canPause = buf.get() != 0;
        boolean canNext = buf.get() != 0;
        boolean canPrevious = buf.get() != 0;
        boolean canSeek = buf.get() != 0;
        TransportControls transportControls = new TransportControls(canPlay, canPause, canNext, canPrevious, canSeek);
        boolean skipForwardShown = buf.get() != 0;
        boolean skipForwardEnabled = buf.get() != 0;
        SkipButtonState skipForward = new SkipButtonState(skipForwardShown, skipForwardEnabled);
        boolean skipBackShown = buf.get() != 0;
        boolean skipBackEnabled = buf.get() != 0;
        SkipButtonState skipBack = new SkipButtonState(skipBackShown, skipBackEnabled);
        PlaybackStatus status;
        try {
            // A wire value of 0 or past the last constant falls outside the array and is reported
            // as a runtime error. Null is returned if that call returns.
            status = PlaybackStatus.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.runtimeError("invalid enum value, something is very wrong!!", e);
            return null;
        }
        long position = buf.getLong();
        boolean shuffleVisible = buf.get() != 0;
        boolean shuffleEnabled = buf.get() != 0;
        boolean shuffleActive = buf.get() != 0;
        ToggleState shuffle = new ToggleState(shuffleVisible, shuffleEnabled, shuffleActive);
        boolean repeatVisible = buf.get() != 0;
        boolean repeatEnabled = buf.get() != 0;
        boolean repeatActive = buf.get() != 0;
        ToggleState repeat = new ToggleState(repeatVisible, repeatEnabled, repeatActive);
        ScrollDirection scrollDirection;
        if (buf.get() == 0) {
            scrollDirection = null;
        } else {
            try {
                scrollDirection = ScrollDirection.values()[buf.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                Assert.runtimeError("invalid enum value, something is very wrong!!", e);
                return null;
            }
        }
        // The tag is read first, and getDouble runs only when the tag is nonzero.
        Double progress = buf.get() == 0 ? null : buf.getDouble();
        return new PlayerState(isPlaying, isPaused, isBuffering, isLive, playbackOptions, transportControls, skipForward,
                skipBack, status, position, shuffle, repeat, scrollDirection, progress);
    }
}
