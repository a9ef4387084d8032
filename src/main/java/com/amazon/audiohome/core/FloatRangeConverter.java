/*
 * Serializes a PageScrim as its float alpha followed by two optional ints, creator then times.
 * Each optional is written as a presence byte and, when present, its 4-byte value, and read
 * rebuilds PageScrim and ScrimInks in that same order.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.IntText;
import unnamed.PageScrim;
import unnamed.ScrimInks;

public final class FloatRangeConverter implements FfiConverterChecked {
    public static final FloatRangeConverter INSTANCE = new FloatRangeConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue rbuf) {
        return (PageScrim) FfiConverterChecked.super.liftChecked(rbuf);
    }

    @Override
    public final long allocationSize(Object value) {
        PageScrim pageScrim = (PageScrim) value;
        pageScrim.getClass();
        ScrimInks scrimInks = pageScrim.inks;
        // 4 bytes for the float plus 1 or 5 per optional: both present gives 5 + 5 + 4 = 14, and
        // both null gives 1 + 1 + 4 = 6.
        return (scrimInks.creator == null ? 1 : 5) + (scrimInks.times == null ? 1 : 5) + 4;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (PageScrim) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        PageScrim pageScrim = (PageScrim) value;
        pageScrim.getClass();
        buf.putFloat(pageScrim.alpha);
        ScrimInks scrimInks = pageScrim.inks;
        IntText creatorText = scrimInks.creator;
        if (creatorText == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putInt(creatorText.value);
        }
        IntText timesText = scrimInks.times;
        if (timesText == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putInt(timesText.value);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        float f = buf.getFloat();
        // A presence byte of 0 means null; any other byte value is treated as present and followed
        // by a 4-byte int.
        IntText creatorText = buf.get() == 0 ? null : new IntText(buf.getInt());
        IntText timesText = buf.get() == 0 ? null : new IntText(buf.getInt());
        ScrimInks scrimInks = new ScrimInks();
        scrimInks.creator = creatorText;
        scrimInks.times = timesText;
        PageScrim pageScrim = new PageScrim();
        pageScrim.alpha = f;
        pageScrim.inks = scrimInks;
        return pageScrim;
    }
}
