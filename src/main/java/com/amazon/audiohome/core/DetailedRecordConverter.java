/*
 * Converts BiEvent records to and from the byte layout used across the native boundary. read
 * decodes fields in a fixed order, writeRecord writes them in the same order, and computeSize
 * gives the byte count to allocate before writing. The three must list the fields in the same
 * sequence and with the same encodings, or every field after a mismatch is read from the wrong
 * offset. Strings carry a 4-byte length prefix. Optional values carry a flag byte first: 0 for
 * absent, anything else for present.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import unnamed.BiEvent;
import unnamed.InteractionType;
import unnamed.UniffiHelpers;

public final class DetailedRecordConverter implements FfiConverterChecked {
    public static final DetailedRecordConverter INSTANCE = new DetailedRecordConverter();

    @Override
    public Object liftChecked(RustBuffer.ByValue byValue) {
        // The three overrides only cast, to fix the value type as BiEvent around the interface's
        // default behaviour. lower fails with ClassCastException on any other type.
        return (BiEvent) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public Object lift(RustBuffer.ByValue byValue) {
        return (BiEvent) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((BiEvent) value);
    }

    @Override
    public BiEvent read(ByteBuffer buf) {
        // The key is a 4-byte length followed by that many bytes, decoded as UTF-8. A negative
        // length makes the array allocation throw.
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        Charset charset = Charsets.UTF_8;
        String key = new String(bytes, charset);
        InteractionType interactionType;
        if (buf.get() == 0) {
            interactionType = null;
        } else {
            try {
                // The wire value is the ordinal plus one, so a 3 selects values()[2].
                interactionType = InteractionType.values()[buf.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                Assert.reportWithCause("invalid enum value, something is very wrong!!", e);
                // A value of 0 or one past the last constant makes the whole record read as null,
                // not just this field.
                return null;
            }
        }
        // Any nonzero byte counts as true.
        boolean active = buf.get() != 0;
        byte[] bytes2 = new byte[buf.getInt()];
        // Label and detail are each read through UniffiHelpers.decode into an array sized by their
        // own length prefix.
        String label = UniffiHelpers.decode(buf, bytes2, bytes2, charset);
        byte[] bytes3 = new byte[buf.getInt()];
        String detail = UniffiHelpers.decode(buf, bytes3, bytes3, charset);
        long time = buf.getLong();
        StringConverter3 stringConverter3 = StringConverter3.INSTANCE;
        String note = stringConverter3.read(buf);
        String tag = stringConverter3.read(buf);
        String category = stringConverter3.read(buf);
        // The count is a flag byte followed by an 8-byte long only when the flag is nonzero.
        Long count = buf.get() == 0 ? null : Long.valueOf(buf.getLong());
        String source = stringConverter3.read(buf);
        String target = stringConverter3.read(buf);
        String owner = stringConverter3.read(buf);
        String group = stringConverter3.read(buf);
        String region = stringConverter3.read(buf);
        String locale = stringConverter3.read(buf);
        String device = stringConverter3.read(buf);
        String context = stringConverter3.read(buf);
        String reference = stringConverter3.read(buf);
        String origin = stringConverter3.read(buf);
        // The score follows the same flag-then-value shape as count, with an 8-byte double.
        Double score = buf.get() == 0 ? null : Double.valueOf(buf.getDouble());
        String comment = stringConverter3.read(buf);
        String summary = stringConverter3.read(buf);
        String description = stringConverter3.read(buf);
        BiEvent record = new BiEvent();
        record.key = key;
        record.interactionType = interactionType;
        record.active = active;
        record.label = label;
        record.detail = detail;
        record.time = time;
        record.note = note;
        record.tag = tag;
        record.category = category;
        record.count = count;
        record.source = source;
        record.target = target;
        record.owner = owner;
        record.group = group;
        record.region = region;
        record.locale = locale;
        record.device = device;
        record.context = context;
        record.reference = reference;
        record.origin = origin;
        record.score = score;
        record.comment = comment;
        record.summary = summary;
        record.description = description;
        return record;
    }

    @Override
    public long allocationSize(Object value) {
        return computeSize((BiEvent) value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        writeRecord((BiEvent) value, buf);
    }

    /**
     * The first three strings go through StringConverter2, and the later optional strings go
     * through StringConverter3. read mirrors this split with plain decoding and
     * StringConverter3.read.
     */
    public final void writeRecord(BiEvent record, ByteBuffer buf) {
        StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
        stringConverter2.writeString(record.key, buf);
        InteractionType interactionType = record.interactionType;
        if (interactionType == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            // Writes the ordinal plus one, which read undoes with its minus one.
            buf.putInt(interactionType.ordinal() + 1);
        }
        buf.put(record.active ? (byte) 1 : (byte) 0);
        stringConverter2.writeString(record.label, buf);
        stringConverter2.writeString(record.detail, buf);
        buf.putLong(record.time);
        StringConverter3 stringConverter3 = StringConverter3.INSTANCE;
        stringConverter3.writeString(record.note, buf);
        stringConverter3.writeString(record.tag, buf);
        stringConverter3.writeString(record.category, buf);
        Long l = record.count;
        if (l == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putLong(l.longValue());
        }
        stringConverter3.writeString(record.source, buf);
        stringConverter3.writeString(record.target, buf);
        stringConverter3.writeString(record.owner, buf);
        stringConverter3.writeString(record.group, buf);
        stringConverter3.writeString(record.region, buf);
        stringConverter3.writeString(record.locale, buf);
        stringConverter3.writeString(record.device, buf);
        stringConverter3.writeString(record.context, buf);
        stringConverter3.writeString(record.reference, buf);
        stringConverter3.writeString(record.origin, buf);
        Double d = record.score;
        if (d == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putDouble(d.doubleValue());
        }
        stringConverter3.writeString(record.comment, buf);
        stringConverter3.writeString(record.summary, buf);
        stringConverter3.writeString(record.description, buf);
    }

    /**
     * Gives an upper bound rather than an exact size, since a UTF-16 char never takes more than 3
     * UTF-8 bytes. For example, the key "abc" counts 3×3+4 = 13 bytes.
     */
    public final long computeSize(BiEvent record) {
        // Strings are sized at up to 3 bytes per char plus a 4-byte length prefix
        long size = record.key.length() * 3L + 4L;
        InteractionType interactionType = record.interactionType;
        // The enum adds 5 bytes (flag and int) or 1 byte (flag alone), and the extra 1 is the
        // active byte.
        long withFlag = size + (interactionType == null ? 1L : 5L) + 1L;
        long withLabel = UniffiHelpers.linearCombine4(record.label.length(), 3L, 4L, withFlag);
        // Detail is folded in with the same 3 and 4 factors as label, plus the 8 bytes of time.
        long withTime = UniffiHelpers.linearCombine5(record.detail.length(), 3L, 4L, withLabel, 8L);
        StringConverter3 stringConverter3 = StringConverter3.INSTANCE;
        long a = stringConverter3.computeSize(record.note) + withTime;
        long a2 = stringConverter3.computeSize(record.tag) + a;
        // The count adds 9 bytes when present (flag and long) or 1 byte when absent.
        long a3 = stringConverter3.computeSize(record.category) + a2 + (record.count == null ? 1L : 9L);
        long a4 = stringConverter3.computeSize(record.source) + a3;
        long a5 = stringConverter3.computeSize(record.target) + a4;
        long a6 = stringConverter3.computeSize(record.owner) + a5;
        long a7 = stringConverter3.computeSize(record.group) + a6;
        long a8 = stringConverter3.computeSize(record.region) + a7;
        long a9 = stringConverter3.computeSize(record.locale) + a8;
        long a10 = stringConverter3.computeSize(record.device) + a9;
        long a11 = stringConverter3.computeSize(record.context) + a10;
        long a12 = stringConverter3.computeSize(record.reference) + a11;
        // The score is sized like count: 9 bytes with a value, 1 byte without.
        long a13 = stringConverter3.computeSize(record.origin) + a12 + (record.score != null ? 9L : 1L);
        long a14 = stringConverter3.computeSize(record.comment) + a13;
        long a15 = stringConverter3.computeSize(record.summary) + a14;
        return stringConverter3.computeSize(record.description) + a15;
    }
}
