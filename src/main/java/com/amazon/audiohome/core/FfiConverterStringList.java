/*
 * Converts a List of String as a 4-byte count, then each string as a 4-byte length and its UTF-8
 * bytes. calculateSize and writeStrings are public and hold the real logic, while the interface
 * methods just cast and forward to them.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.CommonUtils;
import unnamed.UniffiHelpers;

public final class FfiConverterStringList implements FfiConverterChecked {
	public static final FfiConverterStringList INSTANCE = new FfiConverterStringList();

	@Override
	public final Object liftChecked(RustBuffer.ByValue byValue) {
		return (List) FfiConverterChecked.super.liftChecked(byValue);
	}

	@Override
	public final long allocationSize(Object obj) {
		return calculateSize((List) obj);
	}

	@Override
	public final RustBuffer.ByValue lower(Object obj) {
		return FfiConverterChecked.super.lower((List) obj);
	}

	@Override
	public final Object lift(RustBuffer.ByValue byValue) {
		return (List) FfiConverterChecked.super.lift(byValue);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final void write(Object obj, ByteBuffer byteBuffer) {
		writeStrings((List) obj, byteBuffer);
	}

	public final long calculateSize(List list) {
		list.getClass();
		ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
		Iterator it = list.iterator();
		while (it.hasNext()) {
			String str = (String) it.next();
			// A null element throws NullPointerException here, before anything is added to the
			// size.
			str.getClass();
			// Budgets 3 bytes per UTF-16 char plus a 4-byte length, so "hi" gives 10.
			UniffiHelpers.addLongElement(str.length() * 3L + 4L, list2);
		}
		// The extra 4 is the count, so ["hi"] totals 14 and an empty list totals 4.
		return CollectionsKt.sumOfLong(list2) + 4L;
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final List read(ByteBuffer byteBuffer) {
		int count = byteBuffer.getInt();
		ArrayList strings = new ArrayList(count);
		for (int i = 0; i < count; i++) {
			// Each string's own 4-byte length sizes its array, and get advances past the bytes.
			byte[] bytes = new byte[byteBuffer.getInt()];
			byteBuffer.get(bytes);
			strings.add(new String(bytes, Charsets.UTF_8));
		}
		return strings;
	}

	public final void writeStrings(List list, ByteBuffer byteBuffer) {
		Iterator it = UniffiHelpers.writeListIterator(list, byteBuffer);
		while (it.hasNext()) {
			String str = (String) it.next();
			// A null element throws here, after writeListIterator has already been called with the
			// list.
			str.getClass();
			ByteBuffer encodeWithAction = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, str);
			UniffiHelpers.writeBuffers(encodeWithAction, byteBuffer, encodeWithAction);
		}
	}
}
