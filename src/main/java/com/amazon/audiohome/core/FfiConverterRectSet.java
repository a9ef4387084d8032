/*
 * Converts XRayBoxes as an optional art rectangle behind a presence byte, then the eyebrow, fact
 * and list rectangles. Those three are written unconditionally. read rebuilds all four rectangles
 * inline from floats in the same order.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.Rect2;
import unnamed.XRayBoxes;

public final class FfiConverterRectSet implements FfiConverterChecked {
	public static final FfiConverterRectSet INSTANCE = new FfiConverterRectSet();

	@Override
	public final Object liftChecked(RustBuffer.ByValue byValue) {
		return (XRayBoxes) FfiConverterChecked.super.liftChecked(byValue);
	}

	@Override
	public final long allocationSize(Object obj) {
		XRayBoxes boxes = (XRayBoxes) obj;
		boxes.getClass();
		Rect2 art = boxes.art;
		// 48 is the three required rectangles at 16 bytes each. Art adds 17 (its flag plus four
		// floats) when present, or 1 when absent, for a total of 65 or 49.
		return (art != null ? 17L : 1L) + 48L;
	}

	@Override
	public final Object lift(RustBuffer.ByValue byValue) {
		return (XRayBoxes) FfiConverterChecked.super.lift(byValue);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final void write(Object obj, ByteBuffer byteBuffer) {
		XRayBoxes boxes = (XRayBoxes) obj;
		boxes.getClass();
		Rect2 art = boxes.art;
		if (art == null) {
			byteBuffer.put((byte) 0);
		} else {
			byteBuffer.put((byte) 1);
			// art is written inline as left, top, right, bottom, the order read passes to the
			// Rect2 constructor.
			byteBuffer.putFloat(art.left);
			byteBuffer.putFloat(art.top);
			byteBuffer.putFloat(art.right);
			byteBuffer.putFloat(art.bottom);
		}
		Rect2 eyebrow = boxes.eyebrow;
		RectConverter2 rectConverter2 = RectConverter2.INSTANCE;
		// These go through RectConverter2 but are read back inline as four floats each, so both
		// sides rely on the same left, top, right, bottom layout.
		rectConverter2.writeRect(eyebrow, byteBuffer);
		rectConverter2.writeRect(boxes.fact, byteBuffer);
		rectConverter2.writeRect(boxes.list, byteBuffer);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final Object read(ByteBuffer byteBuffer) {
		Rect2 art;
		// Only 0 means no art; any other byte means four floats follow.
		if (byteBuffer.get() == 0) {
			art = null;
		} else {
			art = new Rect2(
				byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
		}
		Rect2 eyebrow = new Rect2(
			byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
		Rect2 fact = new Rect2(
			byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
		Rect2 list = new Rect2(
			byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
		XRayBoxes boxes = new XRayBoxes();
		boxes.art = art;
		boxes.eyebrow = eyebrow;
		boxes.fact = fact;
		boxes.list = list;
		return boxes;
	}
}
