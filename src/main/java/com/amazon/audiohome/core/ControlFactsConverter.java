/*
 * Lays out ControlFacts in one fixed field order. write and read must walk that order identically,
 * since nothing in the bytes marks where a field begins. write handles the two optional enums
 * through writeIndex, while read unpacks them inline with the same presence byte and one-based
 * tag.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.ContentKind;
import unnamed.ControlFacts;
import unnamed.PanelKind;

/**
 * ControlFacts in field order: title (string), compact (i8), panel (PanelKind?), live (i8), alarm
 * count (i32), upsell (string?), captions visible, media kind (ContentKind?), device, casting, font
 * padding, rated (i8 each), queue count (i32), caption (i8).
 */
public final class ControlFactsConverter implements FfiConverterChecked {
    public static final ControlFactsConverter INSTANCE = new ControlFactsConverter();

    @Override
    public final long allocationSize(Object value) {
        ControlFacts facts = (ControlFacts) value;
        // A null upsell costs only its presence byte; otherwise it costs that byte plus the
        // string's size.
        long upsell = facts.upsell == null ? 1L : 1L + StringConverter2.INSTANCE.sizeOf(facts.upsell);
        return StringConverter2.INSTANCE.sizeOf(facts.title) + upsell + 34L;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        ControlFacts facts = (ControlFacts) value;
        StringConverter2.INSTANCE.writeString(facts.title, buf);
        buf.put((byte) (facts.compact ? 1 : 0));
        writeIndex(facts.panel, buf);
        buf.put((byte) (facts.live ? 1 : 0));
        buf.putInt(facts.alarmCount);
        if (facts.upsell == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            StringConverter2.INSTANCE.writeString(facts.upsell, buf);
        }
        buf.put((byte) (facts.captionsVisible ? 1 : 0));
        writeIndex(facts.mediaKind, buf);
        buf.put((byte) (facts.hasDevice ? 1 : 0));
        buf.put((byte) (facts.casting ? 1 : 0));
        buf.put((byte) (facts.fontPadding ? 1 : 0));
        buf.put((byte) (facts.rated ? 1 : 0));
        buf.putInt(facts.queueCount);
        buf.put((byte) (facts.hasCaption ? 1 : 0));
    }

    /**
     * A null enum writes only a 0 byte; otherwise it writes a 1 byte and the ordinal plus one, so
     * a present enum takes 5 bytes.
     */
    private static void writeIndex(Enum value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putInt(value.ordinal() + 1);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        String title = StringConverter2.INSTANCE.read(buf);
        boolean compact = buf.get() != 0;
        // A zero presence byte leaves panel null and skips the tag; otherwise tag 1 maps back to
        // the first PanelKind.
        PanelKind panel = buf.get() != 0 ? PanelKind.values()[buf.getInt() - 1] : null;
        boolean live = buf.get() != 0;
        int alarmCount = buf.getInt();
        String upsell = buf.get() != 0 ? StringConverter2.INSTANCE.read(buf) : null;
        boolean captionsVisible = buf.get() != 0;
        ContentKind mediaKind = buf.get() != 0 ? ContentKind.values()[buf.getInt() - 1] : null;
        // Java evaluates arguments left to right, so these inline reads take the device, casting,
        // font padding and rated bytes, the queue count and the caption byte in the order write
        // put them.
        return new ControlFacts(title, compact, panel, live, alarmCount, upsell, captionsVisible, mediaKind,
                buf.get() != 0, buf.get() != 0, buf.get() != 0, buf.get() != 0, buf.getInt(), buf.get() != 0);
    }
}
