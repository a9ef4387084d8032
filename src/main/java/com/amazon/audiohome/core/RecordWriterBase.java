/*
 * Supplies a static writer that serializes a LyricLine as its UTF-8 text followed by optional
 * start and end timestamps. Each timestamp is a flag byte and, when set, an eight-byte millisecond
 * value.
 */
package com.amazon.audiohome.core;

import unnamed.CommonUtils;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import unnamed.LyricLine;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public abstract class RecordWriterBase implements FfiConverterChecked {
    public static void writeLyricLine(LyricLine line, ByteBuffer buffer) {
        line.getClass();
        String text = line.text;
        // The encoder is set to report malformed input, such as an unpaired surrogate, rather than
        // replace it.
        ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, text);
        UniffiHelpers.putSizedBytes(encoded, buffer, encoded);
        Timestamp startTime = line.startMs;
        if (startTime == null) {
            buffer.put((byte) 0);
        } else {
            buffer.put((byte) 1);
            buffer.putLong(startTime.millis);
        }
        // endMs follows startMs, and both use a zero flag for null or a 1 followed by the long for
        // a value.
        Timestamp endTime = line.endMs;
        if (endTime == null) {
            buffer.put((byte) 0);
            return;
        }
        buffer.put((byte) 1);
        buffer.putLong(endTime.millis);
    }
}
