/*
 * Converts a BackgroundStyle to and from a 4-byte integer equal to its ordinal plus one. Unknown
 * integers fail an assertion.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.BackgroundStyle;

public final class FfiConverterEnum implements FfiConverterChecked {
	public static final FfiConverterEnum INSTANCE = new FfiConverterEnum();

	@Override
	public final Object liftChecked(RustBuffer.ByValue byValue) {
		return (BackgroundStyle) FfiConverterChecked.super.liftChecked(byValue);
	}

	@Override
	public final long allocationSize(Object obj) {
		((BackgroundStyle) obj).getClass();
		return 4L;
	}

	@Override
	public final Object lift(RustBuffer.ByValue byValue) {
		return (BackgroundStyle) FfiConverterChecked.super.lift(byValue);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final void write(Object obj, ByteBuffer byteBuffer) {
		BackgroundStyle style = (BackgroundStyle) obj;
		style.getClass();
		// Values are 1-based in the buffer, so ordinal 0 is written as 1.
		byteBuffer.putInt(style.ordinal() + 1);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final Object read(ByteBuffer byteBuffer) {
		try {
			// Subtracting 1 undoes write's offset. A 0, a negative value or a value past the last
			// constant throws and reaches the catch.
			return BackgroundStyle.values()[byteBuffer.getInt() - 1];
		} catch (IndexOutOfBoundsException e) {
			Assert.fail("invalid enum value, something is very wrong!!", e);
			// Reached only if Assert.fail returns.
			return null;
		}
	}
}
