/*
 * Converts TrackOptions as a flat run of fields: a length-prefixed UTF-8 label, booleans as single
 * bytes, count and level as 4-byte ints, and three optional values. Each optional value (PlayMode,
 * IntText, DisplayMode) is a flag byte of 0 or 1, followed by a 4-byte int when present. Both
 * enums are sent as their ordinal plus one. write and read walk the fields in one fixed order, and
 * the TrackOptions constructor receives them in that order. Any field change must therefore update
 * write, read and allocationSize together.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.DisplayMode;
import unnamed.IntText;
import unnamed.PlayMode;
import unnamed.TrackOptions;
import unnamed.UniffiHelpers;

public final class OptionsConverter implements FfiConverterChecked {
    public static final OptionsConverter INSTANCE = new OptionsConverter();

    @Override
    public final long allocationSize(Object value) {
        TrackOptions value2 = (TrackOptions) value;
        value2.getClass();
        // The label is budgeted at 3 bytes per char plus its 4-byte prefix; the trailing +1 is the
        // active flag byte.
        long length = (value2.label.length() * 3L) + 4 + 1;
        PlayMode playMode = value2.mode;
        // A null mode needs only its flag byte; a present mode needs the flag plus a 4-byte
        // ordinal.
        long j = length + (playMode == null ? 1 : 5);
        IntText text = value2.text;
        // +1 is the muted byte and +4 is count, followed by the optional IntText.
        long j2 = j + 1 + 4 + (text == null ? 1 : 5);
        DisplayMode mode = value2.kind;
        // +1 is the visible byte. The final 9 bytes are pinned, locked, hidden and ready (4
        // bytes), level (4) and collapsed (1). With label "ab" and all three optionals null, the
        // total is 11+1+6+11 = 29.
        return j2 + 1 + (mode == null ? 1 : 5) + 9;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((TrackOptions) obj);
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        TrackOptions options = (TrackOptions) value;

        ByteBuffer encode = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, options.label);
        UniffiHelpers.writeBuffers(encode, buffer, encode);
        // Booleans are written as a single byte, 1 for true and 0 for false.
        buffer.put((byte) (options.active ? 1 : 0));

        PlayMode playMode = options.mode;
        if (playMode == null) {
            buffer.put((byte) 0);
        } else {
            buffer.put((byte) 1);
            buffer.putInt(playMode.ordinal() + 1);
        }

        buffer.put((byte) (options.muted ? 1 : 0));
        buffer.putInt(options.count);

        IntText text = options.text;
        if (text == null) {
            buffer.put((byte) 0);
        } else {
            buffer.put((byte) 1);
            buffer.putInt(text.value);
        }

        buffer.put((byte) (options.visible ? 1 : 0));

        DisplayMode displayMode = options.kind;
        if (displayMode == null) {
            buffer.put((byte) 0);
        } else {
            buffer.put((byte) 1);
            buffer.putInt(displayMode.ordinal() + 1);
        }

        buffer.put((byte) (options.pinned ? 1 : 0));
        buffer.put((byte) (options.locked ? 1 : 0));
        buffer.put((byte) (options.hidden ? 1 : 0));
        buffer.put((byte) (options.ready ? 1 : 0));
        buffer.putInt(options.level);
        buffer.put((byte) (options.collapsed ? 1 : 0));
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        byte[] bArr = new byte[buffer.getInt()];
        buffer.get(bArr);
        String label = new String(bArr, Charsets.UTF_8);

        boolean active = UniffiHelpers.readBoolean(buffer);

        PlayMode playMode = null;
        if (buffer.get() != 0) {
            try {
                playMode = PlayMode.values()[buffer.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                Assert.report("invalid enum value, something is very wrong!!", e);
                // An out-of-range PlayMode makes the whole read return null. The buffer is left
                // partway through the record.
                return null;
            }
        }

        boolean muted = UniffiHelpers.readBoolean(buffer);
        int count = buffer.getInt();

        DisplayMode displayMode = null;
        // IntText is read here, between count and visible, because write emits it at that point.
        // The earlier declaration of displayMode does not change the read order.
        IntText intText = buffer.get() == 0 ? null : new IntText(buffer.getInt());

        boolean visible = UniffiHelpers.readBoolean(buffer);
        if (buffer.get() != 0) {
            try {
                displayMode = DisplayMode.values()[buffer.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                Assert.report("invalid enum value, something is very wrong!!", e);
                // An out-of-range DisplayMode also abandons the record and returns null.
                return null;
            }
        }

        boolean pinned = UniffiHelpers.readBoolean(buffer);
        boolean locked = UniffiHelpers.readBoolean(buffer);
        boolean hidden = UniffiHelpers.readBoolean(buffer);
        boolean ready = UniffiHelpers.readBoolean(buffer);

        // Arguments are evaluated left to right, so level is read before the final collapsed byte,
        // matching write's last two puts.
        return new TrackOptions(label, active, playMode, muted, count, intText, visible, displayMode, pinned, locked, hidden, ready, buffer.getInt(), UniffiHelpers.readBoolean(buffer));
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return FfiConverterChecked.super.lift(byValue);
    }
}
