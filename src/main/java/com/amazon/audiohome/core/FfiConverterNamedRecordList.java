/*
 * Serializes a List of NamedRecord as a 4-byte count, then for each record its name, label and
 * value as length-prefixed UTF-8, an 8-byte time and a one-byte enabled flag. read walks that same
 * layout field by field, so write and read must change together. allocationSize adds up a
 * per-record estimate plus the count.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.NamedRecord;
import unnamed.UniffiHelpers;

public final class FfiConverterNamedRecordList implements FfiConverterChecked {
	public static final FfiConverterNamedRecordList INSTANCE = new FfiConverterNamedRecordList();

	@Override
	public final Object liftChecked(RustBuffer.ByValue byValue) {
		return (List) FfiConverterChecked.super.liftChecked(byValue);
	}

	@Override
	public final long allocationSize(Object obj) {
		Iterable iterable = (List) obj;
		iterable.getClass();
		ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		Iterator it = iterable.iterator();
		while (it.hasNext()) {
			NamedRecord record = (NamedRecord) it.next();
			record.getClass();
			// Each string's length is paired with the constants 3 and 4, the same 3-bytes-per-char
			// plus 4-byte-length budget the other converters use. The 9 matches the 8-byte time
			// plus the 1-byte flag.
			UniffiHelpers.addLongElement(
				UniffiHelpers.linearCombine5(record.value.length(), 3L, 4L,
					UniffiHelpers.linearCombine4(record.label.length(), 3L, 4L,
						record.name.length() * 3L + 4L),
					9L),
				list);
		}
		// The extra 4 is for the list count, so an empty list sizes to 4.
		return CollectionsKt.sumOfLong(list) + 4L;
	}

	@Override
	public final Object lift(RustBuffer.ByValue byValue) {
		return (List) FfiConverterChecked.super.lift(byValue);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final void write(Object obj, ByteBuffer byteBuffer) {
		Iterator it = UniffiHelpers.writeListIterator((List) obj, byteBuffer);
		while (it.hasNext()) {
			NamedRecord record = (NamedRecord) it.next();
			record.getClass();
			String str = record.name;
			StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
			// The strings go out as name, label, value; read decodes them in that order, so
			// reordering one side misassigns the fields.
			stringConverter2.writeString(str, byteBuffer);
			stringConverter2.writeString(record.label, byteBuffer);
			stringConverter2.writeString(record.value, byteBuffer);
			// time takes a full 8 bytes and is read back with getLong just before the flag.
			byteBuffer.putLong(record.time);
			byteBuffer.put(record.enabled ? (byte) 1 : (byte) 0);
		}
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final Object read(ByteBuffer byteBuffer) {
		int count = byteBuffer.getInt();
		ArrayList records = new ArrayList(count);
		for (int i = 0; i < count; i++) {
			// name is decoded inline, while label and value go through readString; each is sized
			// by its own 4-byte length read just before it.
			byte[] bytes = new byte[byteBuffer.getInt()];
			byteBuffer.get(bytes);
			Charset charset = Charsets.UTF_8;
			String name = new String(bytes, charset);
			byte[] bytes2 = new byte[byteBuffer.getInt()];
			String label = UniffiHelpers.readString(byteBuffer, bytes2, bytes2, charset);
			byte[] bytes3 = new byte[byteBuffer.getInt()];
			String value = UniffiHelpers.readString(byteBuffer, bytes3, bytes3, charset);
			long time = byteBuffer.getLong();
			// Any nonzero byte counts as enabled.
			boolean enabled = byteBuffer.get() != 0;
			NamedRecord record = new NamedRecord();
			record.name = name;
			record.label = label;
			record.value = value;
			record.time = time;
			record.enabled = enabled;
			records.add(record);
		}
		return records;
	}
}
