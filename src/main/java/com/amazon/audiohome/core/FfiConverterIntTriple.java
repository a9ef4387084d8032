/*
 * Converts a TextInks to and from exactly 12 bytes: its hi, mid and lo ints, in that order.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.TextInks;

public final class FfiConverterIntTriple implements FfiConverterChecked {
	public static final FfiConverterIntTriple INSTANCE = new FfiConverterIntTriple();

	@Override
	public final long allocationSize(Object obj) {
		((TextInks) obj).getClass();
		// Three 4-byte ints, the same bytes that write puts.
		return 12L;
	}

	@Override
	public final RustBuffer.ByValue lower(Object obj) {
		// The cast makes a wrong argument type fail with ClassCastException before delegating.
		return FfiConverterChecked.super.lower((TextInks) obj);
	}

	@Override
	public final Object lift(RustBuffer.ByValue byValue) {
		return (TextInks) FfiConverterChecked.super.lift(byValue);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final void write(Object obj, ByteBuffer byteBuffer) {
		TextInks inks = (TextInks) obj;
		inks.getClass();
		byteBuffer.putInt(inks.hi);
		byteBuffer.putInt(inks.mid);
		byteBuffer.putInt(inks.lo);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final Object read(ByteBuffer byteBuffer) {
		// Java evaluates arguments left to right, so the three ints reach the constructor in the
		// order write put them.
		return new TextInks(byteBuffer.getInt(), byteBuffer.getInt(), byteBuffer.getInt());
	}
}
