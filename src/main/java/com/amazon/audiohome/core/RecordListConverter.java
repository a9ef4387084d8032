/*
 * Converts lists of TimingRecord. The layout is a 4-byte count, then for each record a name
 * string, a double ms, a long byte count, a request-id string and a short status. read, write and
 * computeSize must keep this field order in step.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.TimingRecord;
import unnamed.UniffiHelpers;

public final class RecordListConverter implements FfiConverterChecked {
    public static final RecordListConverter INSTANCE = new RecordListConverter();

    @Override
    public Object lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public List read(ByteBuffer buf) {
        // A negative count makes the ArrayList constructor throw before any record is read.
        int len = buf.getInt();
        ArrayList records = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            byte[] bytes = new byte[buf.getInt()];
            buf.get(bytes);
            Charset charset = Charsets.UTF_8;
            String name = new String(bytes, charset);
            // After the name come the 8-byte duration and then the 8-byte byte count, in that
            // order.
            double ms = buf.getDouble();
            long byteCount = buf.getLong();
            byte[] bytes2 = new byte[buf.getInt()];
            String requestId = UniffiHelpers.decode(buf, bytes2, bytes2, charset);
            short status = buf.getShort();
            TimingRecord timingRecord = new TimingRecord();
            timingRecord.name = name;
            timingRecord.ms = ms;
            timingRecord.bytes = byteCount;
            timingRecord.requestId = requestId;
            timingRecord.status = status;
            records.add(timingRecord);
        }
        return records;
    }

    @Override
    public long allocationSize(Object value) {
        return computeSize((List) value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        // The iterator comes from UniffiHelpers.writeListIterator, which is handed the buffer
        // before any record is written. The reader expects the 4-byte count in that position.
        Iterator it = UniffiHelpers.writeListIterator((List) value, buf);
        while (it.hasNext()) {
            TimingRecord timingRecord = (TimingRecord) it.next();
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            stringConverter2.writeString(timingRecord.name, buf);
            buf.putDouble(timingRecord.ms);
            buf.putLong(timingRecord.bytes);
            stringConverter2.writeString(timingRecord.requestId, buf);
            buf.putShort(timingRecord.status);
        }
    }

    public final long computeSize(List list) {
        // collectionSizeOrDefault sizes the list of per-record sizes from the list's size.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (TimingRecord timingRecord : (List<TimingRecord>) list) {
            // The 20 is the name's 4-byte prefix plus the 8-byte double and the 8-byte long. A
            // 4-char name therefore gives 20 + 12 = 32.
            long nameSize = 20L + timingRecord.name.length() * 3L;
            // The request-id term uses the same 3 and 4 factors, and the 2 is the short status.
            UniffiHelpers.addLong(UniffiHelpers.linearCombine5(timingRecord.requestId.length(), 3L, 4L, nameSize, 2L), arrayList);
        }
        // The final 4 bytes are for the list count.
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }
}
