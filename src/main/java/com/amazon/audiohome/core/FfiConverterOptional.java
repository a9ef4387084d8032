/*
 * Converts a nullable InnerRecord as one presence byte, 0 for null and 1 otherwise, followed when
 * present by the entry that DocumentConverter2 writes and reads.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.InnerRecord;

public final class FfiConverterOptional implements FfiConverterChecked {
	public static final FfiConverterOptional INSTANCE = new FfiConverterOptional();

	@Override
	public final Object liftChecked(RustBuffer.ByValue byValue) {
		return (InnerRecord) FfiConverterChecked.super.liftChecked(byValue);
	}

	@Override
	public final long allocationSize(Object obj) {
		InnerRecord record = (InnerRecord) obj;
		if (record == null) {
			// A null record costs only its presence byte.
			return 1L;
		}
		// The extra 1 is the presence byte before the entry.
		return DocumentConverter2.INSTANCE.entryAllocationSize(record) + 1L;
	}

	@Override
	public final RustBuffer.ByValue lower(Object obj) {
		// Null passes through the cast, so lowering a null record is allowed and is encoded as the
		// single 0 byte.
		return FfiConverterChecked.super.lower((InnerRecord) obj);
	}

	@Override
	public final Object lift(RustBuffer.ByValue byValue) {
		return (InnerRecord) FfiConverterChecked.super.lift(byValue);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final void write(Object obj, ByteBuffer byteBuffer) {
		InnerRecord record = (InnerRecord) obj;
		if (record == null) {
			byteBuffer.put((byte) 0);
		} else {
			byteBuffer.put((byte) 1);
			DocumentConverter2.INSTANCE.writeEntry(record, byteBuffer);
		}
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final Object read(ByteBuffer byteBuffer) {
		// Only 0 means absent; any other byte is followed by an entry.
		if (byteBuffer.get() == 0) {
			return null;
		}
		return DocumentConverter2.INSTANCE.read(byteBuffer);
	}
}
