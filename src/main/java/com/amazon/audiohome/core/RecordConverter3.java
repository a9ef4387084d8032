/*
 * Serialises RecordData field by field: five strings (title, artist, album, genre, label), an
 * optional 8-byte timestamp, the source string, an explicit flag byte, and optional notes. Each
 * optional field has a presence byte before its payload. computeSize, writeRecord and readRecord
 * must agree on this order, and the interface methods only cast and delegate to them.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.RecordData;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class RecordConverter3 implements FfiConverterChecked {
    public static final RecordConverter3 INSTANCE = new RecordConverter3();

    /**
     * Adds StringConverter2.sizeOf for each plain string, 1 or 9 bytes for the timestamp, and 1
     * byte for the explicit flag. Notes add 1 byte when absent; otherwise they add 1 presence
     * byte, 4 length bytes and 3 bytes per UTF-16 char, the most UTF-8 needs per char. For
     * example, notes "ab" adds 2*3 + 5 = 11 bytes.
     */
    public static long computeSize(RecordData recordData) {
        recordData.getClass();
        String str = recordData.title;
        StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
        long utf8Size = stringConverter2.sizeOf(str);
        String str2 = recordData.source;
        long utf8Size2 = stringConverter2.sizeOf(recordData.label) + stringConverter2.sizeOf(recordData.genre) + stringConverter2.sizeOf(recordData.album) + stringConverter2.sizeOf(recordData.artist) + utf8Size;
        Timestamp timestamp = recordData.timestamp;
        // A timestamp costs 1 presence byte plus 8 bytes for the long millis, or just the presence
        // byte when it is null.
        long j = utf8Size2 + (timestamp == null ? 1 : 9);
        // The + 1 here is the explicit flag byte, which is written after source.
        long j2 = j + 1 + stringConverter2.sizeOf(str2);
        String str3 = recordData.notes;
        return j2 + (str3 == null ? 1L : (str3.length() * 3L) + 5);
    }

    public static RecordData readRecord(ByteBuffer byteBuffer) {
        Timestamp timestamp;
        StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
        String title = stringConverter2.read(byteBuffer);
        String artist = stringConverter2.read(byteBuffer);
        String album = stringConverter2.read(byteBuffer);
        String genre = stringConverter2.read(byteBuffer);
        String label = stringConverter2.read(byteBuffer);
        // Presence byte: 0 means there is no timestamp and no long follows.
        if (byteBuffer.get() == 0) {
            timestamp = null;
        } else {
            timestamp = new Timestamp(byteBuffer.getLong());
        }
        String source = stringConverter2.read(byteBuffer);
        boolean explicit = byteBuffer.get() != 0;
        String notes = null;
        // Notes are read inline as a 4-byte length followed by that many UTF-8 bytes, in the
        // layout writeRecord emits.
        if (byteBuffer.get() != 0) {
            byte[] bArr = new byte[byteBuffer.getInt()];
            byteBuffer.get(bArr);
            Charset charset = Charsets.UTF_8;
            notes = new String(bArr, charset);
        }
        RecordData recordData = new RecordData();
        recordData.title = title;
        recordData.artist = artist;
        recordData.album = album;
        recordData.genre = genre;
        recordData.label = label;
        recordData.timestamp = timestamp;
        recordData.source = source;
        recordData.explicit = explicit;
        recordData.notes = notes;
        return recordData;
    }

    public static void writeRecord(RecordData recordData, ByteBuffer byteBuffer) {
        recordData.getClass();
        StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
        stringConverter2.writeString(recordData.title, byteBuffer);
        stringConverter2.writeString(recordData.artist, byteBuffer);
        stringConverter2.writeString(recordData.album, byteBuffer);
        stringConverter2.writeString(recordData.genre, byteBuffer);
        stringConverter2.writeString(recordData.label, byteBuffer);
        Timestamp timestamp = recordData.timestamp;
        if (timestamp == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            byteBuffer.putLong(timestamp.millis);
        }
        stringConverter2.writeString(recordData.source, byteBuffer);
        // explicit is written as a single byte, 1 or 0, between source and notes, which is the
        // position readRecord expects.
        byteBuffer.put(recordData.explicit ? (byte) 1 : 0);
        String str = recordData.notes;
        if (str == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        ByteBuffer encodeWithAction = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, str);
        UniffiHelpers.writeBuffers(encodeWithAction, byteBuffer, encodeWithAction);
    }

    @Override
    public final long allocationSize(Object obj) {
        return computeSize((RecordData) obj);
    }

    @Override
    public final RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return FfiConverterChecked.super.lowerIntoRustBuffer((RecordData) obj);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (RecordData) FfiConverterChecked.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        writeRecord((RecordData) obj, byteBuffer);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        return readRecord(byteBuffer);
    }
}
