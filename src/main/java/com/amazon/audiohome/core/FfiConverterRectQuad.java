/*
 * Converts a SearchResult as four rectangles in a fixed order (row, art, title, subtitle), writing
 * each one through RectConverter2.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Rect2;
import unnamed.SearchResult;

public final class FfiConverterRectQuad implements FfiConverterChecked {
	public static final FfiConverterRectQuad INSTANCE = new FfiConverterRectQuad();

	@Override
	public final Object liftChecked(RustBuffer.ByValue byValue) {
		return (SearchResult) FfiConverterChecked.super.liftChecked(byValue);
	}

	@Override
	public final long allocationSize(Object obj) {
		((SearchResult) obj).getClass();
		// Four rectangles at 16 bytes each: 4*16 = 64.
		return 64L;
	}

	@Override
	public final Object lift(RustBuffer.ByValue byValue) {
		return (SearchResult) FfiConverterChecked.super.lift(byValue);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final void write(Object obj, ByteBuffer byteBuffer) {
		SearchResult result = (SearchResult) obj;
		result.getClass();
		Rect2 rect = result.row;
		RectConverter2 rectConverter2 = RectConverter2.INSTANCE;
		// The order row, art, title, subtitle is the layout itself; nothing in the bytes marks
		// which rectangle is which.
		rectConverter2.writeRect(rect, byteBuffer);
		rectConverter2.writeRect(result.art, byteBuffer);
		rectConverter2.writeRect(result.title, byteBuffer);
		rectConverter2.writeRect(result.subtitle, byteBuffer);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final Object read(ByteBuffer byteBuffer) {
		RectConverter2 rectConverter2 = RectConverter2.INSTANCE;
		// Reads are positional, so the first rectangle becomes row. Changing write's order without
		// this one would swap fields without any error.
		Rect2 first = rectConverter2.read(byteBuffer);
		Rect2 second = rectConverter2.read(byteBuffer);
		Rect2 third = rectConverter2.read(byteBuffer);
		Rect2 fourth = rectConverter2.read(byteBuffer);
		SearchResult result = new SearchResult();
		result.row = first;
		result.art = second;
		result.title = third;
		result.subtitle = fourth;
		return result;
	}
}
