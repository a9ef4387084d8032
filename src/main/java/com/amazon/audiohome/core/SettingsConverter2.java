/*
 * Converts TransportFacts to and from buffers as a length-prefixed UTF-8 category label, a long
 * duration, three flag bytes, a double speed and two more flag bytes, with read taking the fields
 * in the same order write puts them.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.Objects;
import unnamed.CommonUtils;
import unnamed.TransportFacts;
import unnamed.UniffiHelpers;

public final class SettingsConverter2 implements FfiConverterChecked {
    public final static SettingsConverter2 INSTANCE = new SettingsConverter2();

    @Override
    public final long allocationSize(Object value) {
        TransportFacts transportFacts = (TransportFacts) value;
        Objects.requireNonNull(transportFacts);
        String str = transportFacts.categoryLabel;
        // A null categoryLabel fails here, both when sizing and when writing.
        Objects.requireNonNull(str);
        // 25 fixed bytes: 4 for the label prefix, 8 for durationMs, 8 for shownSpeed and 5 flag
        // bytes, plus up to three bytes per label char, so "News" gives 12 + 25 = 37.
        return str.length() * 3L + 25L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((TransportFacts) value);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue buf) {
        return (TransportFacts) FfiConverterChecked.super.liftFromRustBuffer(buf);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        TransportFacts transportFacts = (TransportFacts) value;
        Objects.requireNonNull(transportFacts);

        String str = transportFacts.categoryLabel;
        Objects.requireNonNull(str);
        // REPORT makes an unencodable label fail instead of being silently replaced.
        ByteBuffer encodeUtf8 = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, str);
        UniffiHelpers.writeSized(encodeUtf8, buf, encodeUtf8);
        buf.putLong(transportFacts.durationMs);
        // Booleans are written as 1 or 0 bytes; read treats any nonzero byte as true.
        buf.put(transportFacts.showsAlarmButtons ? (byte) 1 : (byte) 0);
        buf.put(transportFacts.positionKnownAndNotFailed ? (byte) 1 : (byte) 0);
        buf.put(transportFacts.showsPlayingIndicator ? (byte) 1 : (byte) 0);
        buf.putDouble(transportFacts.shownSpeed);
        buf.put(transportFacts.skipping ? (byte) 1 : (byte) 0);
        buf.put(transportFacts.launchHolding ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        boolean showsAlarmButtons;
        boolean positionKnownAndNotFailed;
        byte[] allocBuffer = new byte[buf.getInt()];
        buf.get(allocBuffer);
        String categoryLabel = new String(allocBuffer, Charsets.UTF_8);
        long durationMs = buf.getLong();
        boolean launchHolding = true;
        // Each flag is one byte read in write order; swapping two reads would exchange their
        // values without any error.
        if (buf.get() != 0) {
            showsAlarmButtons = true;
        } else {
            showsAlarmButtons = false;
        }
        if (buf.get() != 0) {
            positionKnownAndNotFailed = true;
        } else {
            positionKnownAndNotFailed = false;
        }
        boolean showsPlayingIndicator = buf.get() != 0;
        double shownSpeed = buf.getDouble();
        boolean skipping = buf.get() != 0;
        // launchHolding starts true and is cleared only on a zero byte, which gives the same nonzero-is-true
        // rule as the other flags.
        if (buf.get() == 0) {
            launchHolding = false;
        }
        // The constructor arguments follow the wire order, so any new field needs the same place
        // in write, in read and in this call.
        return new TransportFacts(categoryLabel, durationMs, showsAlarmButtons, positionKnownAndNotFailed, showsPlayingIndicator, shownSpeed, skipping, launchHolding);
    }
}
