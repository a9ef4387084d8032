/*
 * Converts an OptionalRecord whose label may be null. It writes a presence byte, the label as
 * length-prefixed UTF-8 when present, the enabled and selected flags as single bytes, and then an
 * 8-byte value.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.OptionalRecord;
import unnamed.UniffiHelpers;

public final class FfiConverterOptionalRecord implements FfiConverterChecked {
	public static final FfiConverterOptionalRecord INSTANCE = new FfiConverterOptionalRecord();

	@Override
	public final long allocationSize(Object obj) {
		OptionalRecord record = (OptionalRecord) obj;
		record.getClass();
		String str = record.label;
		// The two flags and the 8-byte value give the fixed 10. A present label adds its presence
		// byte, a 4-byte length and up to 3 bytes per char, so "ab" gives 2*3+5+10 = 21 and null
		// gives 11.
		return (str != null ? str.length() * 3L + 5L : 1L) + 10L;
	}

	@Override
	public final RustBuffer.ByValue lower(Object obj) {
		return FfiConverterChecked.super.lower((OptionalRecord) obj);
	}

	@Override
	public final Object lift(RustBuffer.ByValue byValue) {
		return (OptionalRecord) FfiConverterChecked.super.lift(byValue);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final void write(Object obj, ByteBuffer byteBuffer) {
		OptionalRecord record = (OptionalRecord) obj;
		record.getClass();
		String str = record.label;
		if (str == null) {
			byteBuffer.put((byte) 0);
		} else {
			byteBuffer.put((byte) 1);
			ByteBuffer encodeWithAction = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, str);
			UniffiHelpers.writeBuffers(encodeWithAction, byteBuffer, encodeWithAction);
		}
		// These three fields always follow the label section, whether or not a label was written.
		byteBuffer.put(record.enabled ? (byte) 1 : (byte) 0);
		byteBuffer.put(record.selected ? (byte) 1 : (byte) 0);
		byteBuffer.putLong(record.value);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final Object read(ByteBuffer byteBuffer) {
		String label;
		if (byteBuffer.get() == 0) {
			label = null;
		} else {
			// Reached only for a nonzero presence byte; the length read here sizes the label's
			// bytes.
			byte[] bytes = new byte[byteBuffer.getInt()];
			byteBuffer.get(bytes);
			label = new String(bytes, Charsets.UTF_8);
		}
		// Arguments evaluate left to right, so enabled, selected and value are read in the order
		// write put them.
		return new OptionalRecord(label, byteBuffer.get() != 0, byteBuffer.get() != 0, byteBuffer.getLong());
	}
}
