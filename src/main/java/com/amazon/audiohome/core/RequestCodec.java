/*
 * Writes a TrackRequest in wire order: a length-prefixed UTF-8 id, a 4-byte position, the track
 * via TrackRecordConverter, a 4-byte count, then an optional timestamp.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.TrackRequest;
import unnamed.UniffiHelpers;

public abstract class RequestCodec implements FfiConverterChecked {
    public static void write(TrackRequest value, ByteBuffer buf) {
        value.getClass();
        ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, value.id);
        UniffiHelpers.putEncoded(encoded, buf, encoded);
        buf.putInt(value.position);
        TrackRecordConverter.writeRecord(value.track, buf);
        buf.putInt(value.count);
        // A null timestamp is written as the single tag byte 0; otherwise tag 1 is followed by the
        // millis as an 8-byte long.
        if (value.timestamp == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        buf.putLong(value.timestamp.millis);
    }
}
