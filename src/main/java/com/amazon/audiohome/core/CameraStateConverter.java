/*
 * Serializes a VideoViewState record to and from a byte buffer as one-byte booleans, an optional
 * timestamp and an 8-byte fadeMs. allocationSize, write and read must agree on the field order and
 * widths, or a read will pick up fields from the wrong offsets. lift and liftChecked call the
 * interface defaults and cast the result. The converter is exposed as a shared INSTANCE.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Timestamp;
import unnamed.UniffiHelpers;
import unnamed.VideoViewState;

public final class CameraStateConverter implements FfiConverterChecked {
    public static final CameraStateConverter INSTANCE = new CameraStateConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (VideoViewState) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        VideoViewState value = (VideoViewState) obj;
        // getClass() serves as a null check, so a null record throws NullPointerException before
        // anything is sized.
        value.getClass();
        // Nine one-byte booleans plus the 8-byte fadeMs give 17. The optional timestamp adds 1
        // byte when null, or 9 (tag plus long) when present, so a record with a timestamp sizes to
        // 26.
        return (value.recheckAtMs == null ? 1L : 9L) + 17L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (VideoViewState) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        VideoViewState value = (VideoViewState) obj;
        value.getClass();
        byteBuffer.put(value.video ? (byte) 1 : (byte) 0);
        byteBuffer.put(value.controls ? (byte) 1 : (byte) 0);
        byteBuffer.put(value.canSwitch ? (byte) 1 : (byte) 0);
        byteBuffer.put(value.audioMode ? (byte) 1 : (byte) 0);
        Timestamp timestamp = value.recheckAtMs;
        // The optional timestamp is a tag byte, 0 when absent, or 1 followed by its millis as a
        // long. read decodes it the same way.
        if (timestamp == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            byteBuffer.putLong(timestamp.millis);
        }
        byteBuffer.put(value.press ? (byte) 1 : (byte) 0);
        byteBuffer.put(value.fades ? (byte) 1 : (byte) 0);
        byteBuffer.putLong(value.fadeMs);
        byteBuffer.put(value.mounted ? (byte) 1 : (byte) 0);
        byteBuffer.put(value.holdsPage ? (byte) 1 : (byte) 0);
        byteBuffer.put(value.hidesClock ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        boolean video = UniffiHelpers.readBoolean(byteBuffer);
        boolean controls = UniffiHelpers.readBoolean(byteBuffer);
        boolean canSwitch = UniffiHelpers.readBoolean(byteBuffer);
        boolean audioMode = UniffiHelpers.readBoolean(byteBuffer);
        Timestamp timestamp;
        // Any nonzero tag counts as present, not only 1.
        if (byteBuffer.get() == 0) {
            timestamp = null;
        } else {
            timestamp = new Timestamp(byteBuffer.getLong());
        }
        boolean press = UniffiHelpers.readBoolean(byteBuffer);
        boolean fades = UniffiHelpers.readBoolean(byteBuffer);
        long fadeMs = byteBuffer.getLong();
        boolean mounted = UniffiHelpers.readBoolean(byteBuffer);
        boolean holdsPage = UniffiHelpers.readBoolean(byteBuffer);
        boolean hidesClock = UniffiHelpers.readBoolean(byteBuffer);
        // The argument order follows the order of the fields on the wire.
        return new VideoViewState(video, controls, canSwitch, audioMode, timestamp, press, fades, fadeMs, mounted, holdsPage, hidesClock);
    }
}
