/*
 * Converts an OperationalEvent to and from a byte buffer in a fixed field order: name, kind,
 * component, subcomponent, count, timerMs, requestId, contentId and playbackSessionId.
 * allocationSize delegates to metadataSize and write to writeMetadata, and read must consume
 * fields in the same order writeMetadata produces them. The name is a length-prefixed UTF-8
 * string, the kind a 1-based 4-byte ordinal, and each Timestamp a presence byte plus an optional
 * 8-byte value; the remaining strings go through StringConverter3.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.EventKind;
import unnamed.OperationalEvent;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class MetadataConverter2 implements FfiConverterChecked {
    public static final MetadataConverter2 INSTANCE = new MetadataConverter2();

    @Override
    public final Object liftChecked(RustBuffer.ByValue buffer) {
        return (OperationalEvent) FfiConverterChecked.super.liftChecked(buffer);
    }

    @Override
    public final long allocationSize(Object obj) {
        return metadataSize((OperationalEvent) obj);
    }

    /**
     * Returns an upper bound on the encoded size: the name counts 4 plus 3 bytes per char, because
     * a UTF-16 char needs at most three UTF-8 bytes, the kind counts 4, and each Timestamp counts
     * 1 when null or 9 when present.
     */
    public final long metadataSize(OperationalEvent value) {
        value.getClass();
        long size = 4;
        String name = value.name;
        name.getClass();
        size += name.length() * 3L;
        EventKind kind = value.kind;
        kind.getClass();
        size += 4;
        String component = value.component;
        size += StringConverter3.INSTANCE.computeSize(component);
        String subcomponent = value.subcomponent;
        size += StringConverter3.INSTANCE.computeSize(subcomponent);
        Timestamp count = value.count;
        // Example: count present and timerMs null add 9 + 1 = 10 bytes.
        size += (count == null ? 1 : 9);
        Timestamp timerMs = value.timerMs;
        size += (timerMs == null ? 1 : 9);
        String requestId = value.requestId;
        size += StringConverter3.INSTANCE.computeSize(requestId);
        String contentId = value.contentId;
        size += StringConverter3.INSTANCE.computeSize(contentId);
        String playbackSessionId = value.playbackSessionId;
        return size + StringConverter3.INSTANCE.computeSize(playbackSessionId);
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((OperationalEvent) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue buffer) {
        return (OperationalEvent) FfiConverterChecked.super.lift(buffer);
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        writeMetadata((OperationalEvent) obj, buffer);
    }

    @Override
    public final OperationalEvent read(ByteBuffer buffer) {
        String name = null;
        EventKind kind = null;
        String component = null;
        String subcomponent = null;
        Timestamp count = null;
        Timestamp timerMs = null;
        String requestId = null;
        String contentId = null;
        String playbackSessionId = null;
        // The name's length prefix is a byte count, so exactly that many bytes are read before
        // UTF-8 decoding.
        int i = buffer.getInt();
        byte[] bArr = new byte[i];
        buffer.get(bArr);
        name = new String(bArr, Charsets.UTF_8);
        try {
            int ordinal;
            // The stored value is 1-based; 0, or anything above the number of constants, yields an
            // index outside values() that is caught below.
            ordinal = buffer.getInt() - 1;
            kind = EventKind.values()[ordinal];
        }
        catch (IndexOutOfBoundsException e) {
            Assert.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }

        component = StringConverter3.INSTANCE.read(buffer);
        subcomponent = StringConverter3.INSTANCE.read(buffer);
        // A 0 tag byte means the Timestamp was absent; any other byte means an 8-byte long
        // follows.
        boolean bool = buffer.get() == (byte) 0;
        if (bool) {
            count = null;
        } else {
            long i2 = buffer.getLong();
            count = new Timestamp(i2);
        }
        boolean bool1 = buffer.get() == (byte) 0;
        if (bool1) {
            timerMs = null;
        } else {
            long i2 = buffer.getLong();
            timerMs = new Timestamp(i2);
        }
        requestId = StringConverter3.INSTANCE.read(buffer);
        contentId = StringConverter3.INSTANCE.read(buffer);
        playbackSessionId = StringConverter3.INSTANCE.read(buffer);
        return new OperationalEvent(name, kind, component, subcomponent, count, timerMs, requestId, contentId, playbackSessionId);
    }

    /**
     * Writes the fields in exactly the order read consumes them; the name is encoded with
     * CodingErrorAction.REPORT and passed to writeSizedBuffer, whose output read expects as a
     * 4-byte length followed by the bytes.
     */
    public final void writeMetadata(OperationalEvent event, ByteBuffer buffer) {
        event.getClass();
        String name = event.name;
        name.getClass();
        ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, name);
        UniffiHelpers.writeSizedBuffer(encoded, buffer, encoded);
        EventKind kind = event.kind;
        kind.getClass();
        // Shifted by one so that the first constant is written as 1, matching the minus one in
        // read.
        int ordinal = kind.ordinal() + 1;
        buffer.putInt(ordinal);
        String component = event.component;
        StringConverter3.INSTANCE.writeString(component, buffer);
        String subcomponent = event.subcomponent;
        StringConverter3.INSTANCE.writeString(subcomponent, buffer);
        Timestamp count = event.count;
        // Null writes a single 0 byte; non-null writes 1 and then the 8-byte long, the 1 or 9
        // bytes that metadataSize reserves.
        if (count == null) {
            buffer.put((byte) 0);
        } else {
            buffer.put((byte) 1);
            long value = count.millis;
            buffer.putLong(value);
        }
        Timestamp timerMs = event.timerMs;
        if (timerMs == null) {
            buffer.put((byte) 0);
        } else {
            buffer.put((byte) 1);
            long value = timerMs.millis;
            buffer.putLong(value);
        }
        String requestId = event.requestId;
        StringConverter3.INSTANCE.writeString(requestId, buffer);
        String contentId = event.contentId;
        StringConverter3.INSTANCE.writeString(contentId, buffer);
        String playbackSessionId = event.playbackSessionId;
        StringConverter3.INSTANCE.writeString(playbackSessionId, buffer);
    }
}
