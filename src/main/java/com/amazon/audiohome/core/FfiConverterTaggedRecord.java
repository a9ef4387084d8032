/*
 * Converts a TaggedRecord as its tag and label strings, each length-prefixed UTF-8, followed by a
 * one-byte selected flag.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import unnamed.TaggedRecord;
import unnamed.UniffiHelpers;

public final class FfiConverterTaggedRecord implements FfiConverterChecked {
	public static final FfiConverterTaggedRecord INSTANCE = new FfiConverterTaggedRecord();

	@Override
	public final long allocationSize(Object obj) {
		TaggedRecord record = (TaggedRecord) obj;
		record.getClass();
		// The tag is budgeted at 3 bytes per char plus 4, the label length gets the same 3 and 4
		// terms, and the trailing 1 is the selected byte. For example, tag "a" and label "bc" give
		// 7+10+1 = 18.
		return UniffiHelpers.linearCombine5(record.label.length(), 3L, 4L,
			record.tag.length() * 3L + 4L, 1L);
	}

	@Override
	public final RustBuffer.ByValue lower(Object obj) {
		return FfiConverterChecked.super.lower((TaggedRecord) obj);
	}

	@Override
	public final Object lift(RustBuffer.ByValue byValue) {
		return (TaggedRecord) FfiConverterChecked.super.lift(byValue);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final void write(Object obj, ByteBuffer byteBuffer) {
		TaggedRecord record = (TaggedRecord) obj;
		record.getClass();
		String str = record.tag;
		StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
		// Tag goes first and label second; read relies on exactly this order.
		stringConverter2.writeString(str, byteBuffer);
		stringConverter2.writeString(record.label, byteBuffer);
		byteBuffer.put(record.selected ? (byte) 1 : (byte) 0);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final Object read(ByteBuffer byteBuffer) {
		// The first length-prefixed string in the buffer is the tag.
		byte[] bytes = new byte[byteBuffer.getInt()];
		byteBuffer.get(bytes);
		Charset charset = Charsets.UTF_8;
		String str = new String(bytes, charset);
		byte[] bytes2 = new byte[byteBuffer.getInt()];
		// The label is decoded before the flag is read, because arguments evaluate left to right,
		// which matches write's order.
		return new TaggedRecord(str, UniffiHelpers.readString(byteBuffer, bytes2, bytes2, charset), byteBuffer.get() != 0);
	}
}
