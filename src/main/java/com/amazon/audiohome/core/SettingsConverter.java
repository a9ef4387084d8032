/*
 * Converts PlayerSettings to and from a buffer layout made of a counted list of PlayerControl
 * entries, a counted list of FormatOption values, an enabled flag and an optional AspectMode. Each
 * enum is written as its ordinal plus one in a 4-byte int, each boolean as one byte and each
 * optional as a presence byte followed by the value. allocationSize, write and read walk the
 * fields in the same order, so a field added to one must be added at the same position in the
 * other two.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AspectMode;
import unnamed.ControlGroup;
import unnamed.ControlKind;
import unnamed.ControlStyle;
import unnamed.FormatOption;
import unnamed.PlayerControl;
import unnamed.PlayerSettings;
import unnamed.Side;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class SettingsConverter implements FfiConverterChecked {
    public static final SettingsConverter instance = new SettingsConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue value) {
        return (PlayerSettings) FfiConverterChecked.super.liftChecked(value);
    }

    @Override
    public final long allocationSize(Object obj) {
        PlayerSettings value = (PlayerSettings) obj;
        value.getClass();
        Iterable controls = value.controls;
        List destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(controls, 10));
        Iterator iterator = controls.iterator();
        while (iterator.hasNext()) {
            PlayerControl control = (PlayerControl) iterator.next();
            control.getClass();
            // Three enums and two flags take 14 bytes, plus the optional side.
            long size = 5;
            // The optional side costs one flag byte when absent and one flag byte plus a 4-byte
            // enum when present, so a control takes 15 or 19 bytes in total.
            if (control.side == null) {
                size = 1;
            }
            UniffiHelpers.addSize(size + 14, destination);
        }
        // The list adds its 4-byte count; two controls, one with a side, give 4 + 19 + 15 = 38.
        long sizeOfControls = 4 + CollectionsKt.sumOfLong(destination);

        Iterable formats = value.formats;
        List formatsDestination = new ArrayList(CollectionsKt.collectionSizeOrDefault(formats, 10));
        Iterator formatsIterator = formats.iterator();
        while (formatsIterator.hasNext()) {
            ((FormatOption) formatsIterator.next()).getClass();
            // Each format is one 4-byte enum tag.
            formatsDestination.add(Long.valueOf(4L));
        }
        long sizeOfFormats = 4 + CollectionsKt.sumOfLong(formatsDestination);

        long size = 0;
        size += sizeOfControls;
        size += sizeOfFormats;
        // This byte is the top-level enabled flag, and the aspect after it costs 1 byte when null
        // or 5 when set; adding 8 bytes for one format gives 38 + 8 + 1 + 5 = 52 for the example.
        size += 1;
        if (value.aspect == null) {
            size += 1;
        } else {
            size += 5;
        }
        return size;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((PlayerSettings) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue bufferValue) {
        return (PlayerSettings) FfiConverterChecked.super.lift(bufferValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        PlayerSettings value = (PlayerSettings) obj;
        value.getClass();

        ArrayList controls = value.controls;
        UniffiHelpers.putSize(controls, buf);
        Iterator controlsIterator = controls.iterator();
        while (controlsIterator.hasNext()) {
            PlayerControl control = (PlayerControl) controlsIterator.next();
            control.getClass();
            // Kind, group and style are written in this order and read back in the same order.
            buf.putInt(control.kind.ordinal() + 1);
            buf.putInt(control.group.ordinal() + 1);
            buf.putInt(control.style.ordinal() + 1);
            Object side = control.side;
            if (side == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                buf.putInt(((Side) side).ordinal() + 1);
            }
            // Booleans go out as 1 or 0; read treats any nonzero byte as true.
            buf.put((byte) (control.enabled ? 1 : 0));
            buf.put((byte) (control.visible ? 1 : 0));
        }

        ArrayList formats = value.formats;
        UniffiHelpers.putSize(formats, buf);
        Iterator formatsIterator = formats.iterator();
        while (formatsIterator.hasNext()) {
            buf.putInt(((FormatOption) formatsIterator.next()).ordinal() + 1);
        }

        buf.put((byte) (value.enabled ? 1 : 0));

        Object aspect = value.aspect;
        if (aspect == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putInt(((AspectMode) aspect).ordinal() + 1);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // The control count bounds the loop and presizes the list; a count of zero produces an
        // empty control list.
        int count = buf.getInt();
        ArrayList controls = new ArrayList(count);
        for (int iter = 0; iter < count; iter++) {
            ControlKind kind;
            ControlGroup group;
            ControlStyle style;
            try {
                kind = ControlKind.values()[buf.getInt() - 1];
                group = ControlGroup.values()[buf.getInt() - 1];
                style = ControlStyle.values()[buf.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                Assert.fail("invalid enum value, something is very wrong!!", e);
                controls.add(null);
                continue;
            }
            Side side = null;
            // A side is read only when its flag byte is nonzero, and stays null otherwise.
            if (buf.get() != 0) {
                try {
                    side = Side.values()[buf.getInt() - 1];
                } catch (IndexOutOfBoundsException e) {
                    Assert.fail("invalid enum value, something is very wrong!!", e);
                    controls.add(null);
                    continue;
                }
            }
            boolean enabled = buf.get() != 0;
            boolean visible = buf.get() != 0;
            PlayerControl control = new PlayerControl();
            control.kind = kind;
            control.group = group;
            control.style = style;
            control.side = side;
            control.enabled = enabled;
            control.visible = visible;
            controls.add(control);
        }

        count = buf.getInt();
        ArrayList formats = new ArrayList(count);
        for (int iter = 0; iter < count; iter++) {
            FormatOption format;
            try {
                // An out-of-range format tag makes read return null for the whole settings object
                // if Assert.fail returns, leaving the rest of the buffer unread.
                format = FormatOption.values()[buf.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                Assert.fail("invalid enum value, something is very wrong!!", e);
                return null;
            }
            formats.add(format);
        }

        // The top-level enabled flag follows the formats list, matching the position write gives
        // it.
        boolean enabled = buf.get() != 0;

        AspectMode aspect = null;
        if (buf.get() != 0) {
            try {
                // An aspect tag outside AspectMode.values() is handled like a bad format tag: null
                // is returned if Assert.fail returns.
                aspect = AspectMode.values()[buf.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                Assert.fail("invalid enum value, something is very wrong!!", e);
                return null;
            }
        }

        PlayerSettings settings = new PlayerSettings();
        settings.controls = controls;
        settings.formats = formats;
        settings.enabled = enabled;
        settings.aspect = aspect;
        return settings;
    }
}
