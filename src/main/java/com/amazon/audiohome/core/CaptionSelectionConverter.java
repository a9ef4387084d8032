/*
 * Each optional field is a presence byte, followed by its value only when it is set.
 * allocationSize, write and read test the same null conditions, so their byte counts agree. The
 * track's bytes come from CaptionTrackListConverter's static entry helpers, so a CaptionEntry has
 * one layout in both places.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.CaptionKind;
import unnamed.CaptionSelection;

/**
 * CaptionSelection: the chosen track as an optional CaptionEntry (a presence byte, then the
 * CaptionTrackListConverter entry layout), then its kind as an optional 1-based ordinal.
 */
public final class CaptionSelectionConverter implements FfiConverterChecked {
    public static final CaptionSelectionConverter INSTANCE = new CaptionSelectionConverter();

    @Override
    public final long allocationSize(Object value) {
        CaptionSelection selection = (CaptionSelection) value;
        // Both presence bytes are always counted, so a selection with no track but a kind costs 1
        // + 0 + 1 + 4 = 6 bytes.
        return 1L + (selection.track != null ? CaptionTrackListConverter.entrySize(selection.track) : 0L)
                + 1L + (selection.trackKind != null ? 4L : 0L);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        CaptionSelection selection = (CaptionSelection) value;
        buf.put(selection.track != null ? (byte) 1 : (byte) 0);
        if (selection.track != null) {
            CaptionTrackListConverter.writeEntry(selection.track, buf);
        }
        buf.put(selection.trackKind != null ? (byte) 1 : (byte) 0);
        if (selection.trackKind != null) {
            buf.putInt(selection.trackKind.ordinal() + 1);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        CaptionSelection selection = new CaptionSelection();
        selection.track = buf.get() != 0 ? CaptionTrackListConverter.readEntry(buf) : null;
        // A zero presence byte leaves the kind null without reading the int; a nonzero one reads
        // the tag and shifts it back by one.
        selection.trackKind = buf.get() != 0 ? CaptionKind.values()[buf.getInt() - 1] : null;
        return selection;
    }
}
