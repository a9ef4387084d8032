/*
 * Sizes the list by summing TrackInfoConverter2's size for each row and reads each row through
 * that converter. write puts each row with writeTrackInfo, after the count that read expects
 * first.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.TrackInfo;
import unnamed.UniffiHelpers;

/**
 * The up-next rows (empupnext_items): a 4-byte count, then each row as TrackInfoConverter2 writes a
 * TrackInfo.
 */
public final class EmRecordListConverter implements FfiConverterChecked {
	public static final EmRecordListConverter INSTANCE = new EmRecordListConverter();

	@Override
	public final long allocationSize(Object obj) {
		// The 4 is the count, so an empty list costs 4 bytes.
		long size = 4L;
		for (Object track : (List) obj) {
			size += TrackInfoConverter2.INSTANCE.computeSize((TrackInfo) track);
		}
		return size;
	}

	@Override
	public final List read(ByteBuffer byteBuffer) {
		int count = byteBuffer.getInt();
		// The count read first both presizes the list and bounds the loop below.
		ArrayList rows = new ArrayList(count);
		for (int i = 0; i < count; i++) {
			rows.add(TrackInfoConverter2.INSTANCE.read(byteBuffer));
		}
		return rows;
	}

	@Override
	public final void write(Object obj, ByteBuffer byteBuffer) {
		Iterator it = UniffiHelpers.writeListIterator((List) obj, byteBuffer);
		while (it.hasNext()) {
			TrackInfoConverter2.INSTANCE.writeTrackInfo((TrackInfo) it.next(), byteBuffer);
		}
	}
}
