/*
 * Converts SeekControls to and from the native buffer. Booleans go out as single bytes, enums as a
 * 4-byte ordinal plus one, and the step as an 8-byte long. The optional rating and speed are
 * written as a presence byte followed by the value. PlaybackOptionsConverter handles the nested
 * options in allocationSize, write and read alike, and allocationSize adds up the same widths so
 * that the buffer it sizes fits what write emits.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import unnamed.ButtonStates;
import java.nio.ByteBuffer;
import unnamed.PlaybackOptions;
import unnamed.SeekControls;
import unnamed.SeekMode;
import unnamed.ScrollDirection;
import unnamed.SkipButtonState;
import unnamed.ToggleState;

/**
 * Serializes SeekControls field by field. The order is four flags, options, five button flags,
 * two skip buttons, seek mode, step, two toggles, then optional rating and speed,
 * and read must consume exactly that order.
 */
public final class PlayerStateConverter implements FfiConverterChecked {
    public static final PlayerStateConverter INSTANCE = new PlayerStateConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue value) {
        return (SeekControls) FfiConverterChecked.super.liftChecked(value);
    }

    @Override
    public final long allocationSize(Object value) {
        SeekControls v = (SeekControls) value;
        v.getClass();
        // The fixed-width fields come to 31 bytes: four flags, five button flags, two skip buttons of
        // two flags, the 4-byte seek mode, the 8-byte step and two toggles of three flags. The
        // options are sized by their own converter, so only the optional fields change the total.
        long sum = 31L + PlaybackOptionsConverter.INSTANCE.allocationSize(v.seekInfo);
        // These calls dereference the nested objects that write also uses, so a null part fails
        // with a NullPointerException during sizing rather than partway through writing.
        v.buttons.getClass();
        v.back.getClass();
        v.forward.getClass();
        v.seekMode.getClass();
        v.rewind.getClass();
        v.fastForward.getClass();
        // Rating takes a tag byte plus a 4-byte enum int, and speed takes a tag byte plus an
        // 8-byte double. With the options sized O and both values present, the total is 31 + O + 5
        // + 9 = 45 + O.
        sum += v.rating == null ? 1L : 5L;
        sum += v.speed == null ? 1L : 9L;
        return sum;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((SeekControls) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (SeekControls) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        SeekControls v = (SeekControls) value;
        v.getClass();
        // Each boolean is one byte, 1 for true and 0 for false; read treats any nonzero byte as
        // true.
        buf.put(v.seekable ? (byte) 1 : (byte) 0);
        buf.put(v.canPlay ? (byte) 1 : (byte) 0);
        buf.put(v.canShuffle ? (byte) 1 : (byte) 0);
        buf.put(v.canRepeat ? (byte) 1 : (byte) 0);
        // The options sit between the four flags and the button flags, so moving this call would
        // shift every later field for read.
        PlaybackOptionsConverter.writePlaybackOptions(v.seekInfo, buf);
        v.buttons.getClass();
        buf.put(v.buttons.playVisible ? (byte) 1 : (byte) 0);
        buf.put(v.buttons.pauseVisible ? (byte) 1 : (byte) 0);
        buf.put(v.buttons.stopVisible ? (byte) 1 : (byte) 0);
        buf.put(v.buttons.nextVisible ? (byte) 1 : (byte) 0);
        buf.put(v.buttons.previousVisible ? (byte) 1 : (byte) 0);
        v.back.getClass();
        buf.put(v.back.shown ? (byte) 1 : (byte) 0);
        buf.put(v.back.enabled ? (byte) 1 : (byte) 0);
        v.forward.getClass();
        buf.put(v.forward.shown ? (byte) 1 : (byte) 0);
        buf.put(v.forward.enabled ? (byte) 1 : (byte) 0);
        v.seekMode.getClass();
        // Enums go out as ordinal + 1, so reordering the SeekMode constants changes the wire
        // values.
        buf.putInt(v.seekMode.ordinal() + 1);
        // The step is always a full 8 bytes and is part of the fixed 31 counted in allocationSize.
        buf.putLong(v.stepMs);
        v.rewind.getClass();
        buf.put(v.rewind.visible ? (byte) 1 : (byte) 0);
        buf.put(v.rewind.enabled ? (byte) 1 : (byte) 0);
        buf.put(v.rewind.active ? (byte) 1 : (byte) 0);
        v.fastForward.getClass();
        buf.put(v.fastForward.visible ? (byte) 1 : (byte) 0);
        buf.put(v.fastForward.enabled ? (byte) 1 : (byte) 0);
        buf.put(v.fastForward.active ? (byte) 1 : (byte) 0);
        // An absent rating is written as tag byte 0; otherwise tag 1 is followed by the rating's
        // ordinal plus one.
        if (v.rating == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putInt(v.rating.ordinal() + 1);
        }
        // Speed is written as an 8-byte IEEE 754 double after its tag.
        if (v.speed == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putDouble(v.speed);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        boolean seekable = buf.get() != 0;
        boolean canPlay = buf.get() != 0;
        boolean canShuffle = buf.get() != 0;
        boolean canRepeat = buf.get() != 0;
        PlaybackOptions seekInfo = PlaybackOptionsConverter.readPlaybackOptions(buf);
        boolean playVisible = buf.get() != 0;
        boolean pauseVisible = buf.get() != 0;
        boolean stopVisible = buf.get() != 0;
        boolean nextVisible = buf.get() != 0;
        boolean previousVisible = buf.get() != 0;
        // The ButtonStates arguments follow the wire order play, pause, stop, next, previous,
        // which write uses too.
        ButtonStates buttons = new ButtonStates(playVisible, pauseVisible, stopVisible, nextVisible, previousVisible);
        boolean backShown = buf.get() != 0;
        boolean backEnabled = buf.get() != 0;
        SkipButtonState back = new SkipButtonState(backShown, backEnabled);
        boolean forwardShown = buf.get() != 0;
        boolean forwardEnabled = buf.get() != 0;
        SkipButtonState forward = new SkipButtonState(forwardShown, forwardEnabled);
        SeekMode seekMode;
        try {
            // The wire value minus one indexes the constants. A 0 or too large a value is
            // reported, and read returns null instead of a partial record.
            seekMode = SeekMode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.runtimeError("invalid enum value, something is very wrong!!", e);
            return null;
        }
        long stepMs = buf.getLong();
        boolean rewindVisible = buf.get() != 0;
        boolean rewindEnabled = buf.get() != 0;
        boolean rewindActive = buf.get() != 0;
        ToggleState rewind = new ToggleState(rewindVisible, rewindEnabled, rewindActive);
        boolean fastForwardVisible = buf.get() != 0;
        boolean fastForwardEnabled = buf.get() != 0;
        boolean fastForwardActive = buf.get() != 0;
        ToggleState fastForward = new ToggleState(fastForwardVisible, fastForwardEnabled, fastForwardActive);
        ScrollDirection rating;
        // Only a nonzero tag consumes the enum int, matching write, which emits that int only when
        // rating is set.
        if (buf.get() == 0) {
            rating = null;
        } else {
            try {
                rating = ScrollDirection.values()[buf.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                Assert.runtimeError("invalid enum value, something is very wrong!!", e);
                return null;
            }
        }
        // Speed is boxed into a Double so an absent value stays null rather than becoming 0.0.
        Double speed = buf.get() == 0 ? null : buf.getDouble();
        return new SeekControls(seekable, canPlay, canShuffle, canRepeat, seekInfo, buttons, back,
                forward, seekMode, stepMs, rewind, fastForward, rating, speed);
    }
}
