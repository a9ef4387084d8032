/*
 * Serializes SelectionRecord, whose label and nowPlaying may be null, encoding the label as UTF-8
 * here and handing the NowPlaying part to DetailedRecordConverter3. read consumes the pieces in
 * the sequence write produces them, and allocationSize reserves room for each piece.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

import unnamed.CommonUtils;
import unnamed.NowPlaying;
import unnamed.SelectionRecord;
import unnamed.UniffiHelpers;

/**
 * SelectionRecord as a nullable label and a nullable nowPlaying, each led by a 0/1 presence flag, then
 * active as one byte.
 */
public final class OptionalStringRecordConverter implements FfiConverterChecked {
    public static final OptionalStringRecordConverter INSTANCE = new OptionalStringRecordConverter();

    @Override
    public final long allocationSize(Object obj) {
        SelectionRecord selection = (SelectionRecord) obj;
        selection.getClass();
        String label = selection.label;
        // A present label reserves 1 flag byte, 4 length bytes and 3 bytes per UTF-16 char, the
        // most UTF-8 needs for one; "abc" reserves 1 + 4 + 9 = 14 bytes though its text encodes to
        // 3.
        long labelSize = label == null ? 1L : (label.length() * 3L) + 4L + 1L;
        NowPlaying nowPlaying = selection.nowPlaying;
        // The leading 1 is the active byte, whose size never varies.
        return 1L + labelSize + (nowPlaying == null ? 1L : DetailedRecordConverter3.INSTANCE.computeSize(nowPlaying) + 1L);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        String labelVal;
        if (buf.get() == 0) {
            labelVal = null;
        } else {
            // The 4-byte value is taken as the UTF-8 byte count of the label; a negative count
            // throws NegativeArraySizeException, and one above the bytes left makes get throw
            // BufferUnderflowException.
            byte[] labelBytes = new byte[buf.getInt()];
            buf.get(labelBytes);
            Charset charset = Charsets.UTF_8;
            labelVal = new String(labelBytes, charset);
        }

        // Read after the label and before active; changing this order without changing write would
        // misparse every later field.
        NowPlaying nowPlayingVal = buf.get() == 0 ? null : DetailedRecordConverter3.INSTANCE.read(buf);

        // Any nonzero byte reads as true.
        boolean activeVal = buf.get() != 0;

        SelectionRecord selection = new SelectionRecord();
        selection.label = labelVal;
        selection.nowPlaying = nowPlayingVal;
        selection.active = activeVal;
        return selection;
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        SelectionRecord selection = (SelectionRecord) obj;
        selection.getClass();
        String str = selection.label;
        if (str == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            // With CodingErrorAction.REPORT, a malformed or unmappable label, such as one holding
            // a lone surrogate, is reported as an error instead of being replaced.
            ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, str);
            UniffiHelpers.writeBuffers(encoded, buf, encoded);
        }
        NowPlaying nowPlaying = selection.nowPlaying;
        if (nowPlaying == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            DetailedRecordConverter3.INSTANCE.write(nowPlaying, buf);
        }
        // active goes last, as 1 or 0.
        buf.put(selection.active ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (SelectionRecord) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (SelectionRecord) FfiConverterChecked.super.liftChecked(byValue);
    }
}
