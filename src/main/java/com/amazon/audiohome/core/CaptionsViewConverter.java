/*
 * Reads and writes a CaptionsView, delegating the selection to CaptionSelectionConverter and
 * handling the options and button state inline. allocationSize must match write byte for byte. A
 * new field therefore needs a matching step at the same position in all three methods.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.CaptionOption;
import unnamed.CaptionSelection;
import unnamed.CaptionsView;
import unnamed.ControlState;

/**
 * CaptionsView: showText (one byte), the selection (CaptionSelectionConverter), the options (a
 * 4-byte count, then each option's language tag and label, and its custom-label and selected
 * flags as one byte each) and the button state as a 1-based ControlState ordinal.
 */
public final class CaptionsViewConverter implements FfiConverterChecked {
    public static final CaptionsViewConverter INSTANCE = new CaptionsViewConverter();

    @Override
    public final long allocationSize(Object obj) {
        CaptionsView value = (CaptionsView) obj;
        StringConverter2 strings = StringConverter2.INSTANCE;
        // The 1 is showText, and the two 4s are the options count and the button-state tag; the
        // selection adds the size its own converter reports.
        long size = 1L + CaptionSelectionConverter.INSTANCE.allocationSize(value.selection) + 4L + 4L;
        for (Object item : value.options) {
            CaptionOption option = (CaptionOption) item;
            // Each option adds its two string sizes, plus 2 for the hasCustomLabel and selected
            // bytes.
            size += strings.sizeOf(option.languageTag) + strings.sizeOf(option.label) + 2L;
        }
        return size;
    }

    @Override
    public final Object read(ByteBuffer buf) {
        StringConverter2 strings = StringConverter2.INSTANCE;
        CaptionsView value = new CaptionsView();
        value.showText = buf.get() != 0;
        // The selection sits between showText and the options count, so reading it fully through
        // its converter is what brings the buffer to the count.
        value.selection = (CaptionSelection) CaptionSelectionConverter.INSTANCE.read(buf);
        int count = buf.getInt();
        value.options = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            CaptionOption option = new CaptionOption();
            option.languageTag = strings.read(buf);
            option.label = strings.read(buf);
            option.hasCustomLabel = buf.get() != 0;
            option.selected = buf.get() != 0;
            value.options.add(option);
        }
        // The button state follows every option, so it can only be read once the loop has consumed
        // all of them.
        value.buttonState = ControlState.values()[buf.getInt() - 1];
        return value;
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        CaptionsView value = (CaptionsView) obj;
        StringConverter2 strings = StringConverter2.INSTANCE;
        buf.put(value.showText ? (byte) 1 : (byte) 0);
        CaptionSelectionConverter.INSTANCE.write(value.selection, buf);
        List options = value.options;
        buf.putInt(options.size());
        for (Object item : options) {
            CaptionOption option = (CaptionOption) item;
            strings.writeString(option.languageTag, buf);
            strings.writeString(option.label, buf);
            buf.put(option.hasCustomLabel ? (byte) 1 : (byte) 0);
            buf.put(option.selected ? (byte) 1 : (byte) 0);
        }
        // Written last, as read expects, as a one-based ordinal.
        buf.putInt(value.buttonState.ordinal() + 1);
    }
}
