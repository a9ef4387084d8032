/*
 * Serializes FeatureGates as a 4-byte weblab count followed by each Weblab in list order. read
 * expects each one as a 4-byte length, that many UTF-8 bytes of name, then one enabled byte, and
 * it rebuilds the list in that order. allocationSize gives an upper bound rather than the exact
 * size.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.CommonUtils;
import unnamed.FeatureGates;
import unnamed.UniffiHelpers;
import unnamed.Weblab;

public final class FfiConverterItemList implements FfiConverterChecked {
	public static final FfiConverterItemList INSTANCE = new FfiConverterItemList();

	@Override
	public final Object liftChecked(RustBuffer.ByValue byValue) {
		return (FeatureGates) FfiConverterChecked.super.liftChecked(byValue);
	}

	@Override
	public final long allocationSize(Object obj) {
		FeatureGates gates = (FeatureGates) obj;
		gates.getClass();
		Iterable iterableWeblabs = gates.weblabs;
		ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableWeblabs, 10));
		Iterator it = iterableWeblabs.iterator();
		while (it.hasNext()) {
			Weblab weblab = (Weblab) it.next();
			weblab.getClass();
			// Each name is budgeted at 3 bytes per UTF-16 char, plus 4 for its length and 1 for
			// the flag. For example, "beta" gives 4*3+5 = 17.
			UniffiHelpers.addLongElement(weblab.name.length() * 3L + 5L, list);
		}
		// The extra 4 covers the count written first, so an empty list sizes to 4.
		return CollectionsKt.sumOfLong(list) + 4L;
	}

	@Override
	public final RustBuffer.ByValue lower(Object obj) {
		return FfiConverterChecked.super.lower((FeatureGates) obj);
	}

	@Override
	public final Object lift(RustBuffer.ByValue byValue) {
		return (FeatureGates) FfiConverterChecked.super.lift(byValue);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final void write(Object obj, ByteBuffer byteBuffer) {
		FeatureGates gates = (FeatureGates) obj;
		gates.getClass();
		List list = gates.weblabs;
		byteBuffer.putInt(list.size());
		Iterator it = list.iterator();
		while (it.hasNext()) {
			Weblab weblab = (Weblab) it.next();
			weblab.getClass();
			String str = weblab.name;
			ByteBuffer encodeWithAction = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, str);
			UniffiHelpers.writeBuffers(encodeWithAction, byteBuffer, encodeWithAction);
			// One flag byte per weblab, written right after its name; read treats any nonzero byte
			// as true.
			byteBuffer.put(weblab.enabled ? (byte) 1 : (byte) 0);
		}
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final Object read(ByteBuffer byteBuffer) {
		int count = byteBuffer.getInt();
		ArrayList weblabs = new ArrayList(count);
		for (int i = 0; i < count; i++) {
			// The length read first sizes the array, and get fills it, which advances the buffer
			// past the name.
			byte[] bytes = new byte[byteBuffer.getInt()];
			byteBuffer.get(bytes);
			Charset charset = Charsets.UTF_8;
			String name = new String(bytes, charset);
			// Read straight after the name because write puts the flag there.
			boolean enabled = byteBuffer.get() != 0;
			Weblab weblab = new Weblab();
			weblab.name = name;
			weblab.enabled = enabled;
			weblabs.add(weblab);
		}
		FeatureGates gates = new FeatureGates();
		gates.weblabs = weblabs;
		return gates;
	}
}
