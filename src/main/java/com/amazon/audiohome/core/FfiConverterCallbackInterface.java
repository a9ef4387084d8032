/*
 * Passes objects across the boundary as 8-byte handles. write stores each object in the primary
 * concurrent map under a handle taken from the secondary counter, then puts that handle in the
 * buffer. read hands the buffered long to getHandleValue.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.MultiHolder;

public abstract class FfiConverterCallbackInterface implements FfiConverter {
	public final MultiHolder handleMap = new MultiHolder(25);

	@Override
	public final long allocationSize(Object obj) {
		// Calling getClass throws NullPointerException on null, so a null object never gets a
		// handle.
		obj.getClass();
		return 8L;
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final void write(Object obj, ByteBuffer byteBuffer) {
		obj.getClass();
		// getAndAdd(2) makes each handle 2 more than the one before it.
		long andAdd = ((AtomicLong) this.handleMap.secondary).getAndAdd(2L);
		((ConcurrentHashMap) this.handleMap.primary).put(andAdd, obj);
		byteBuffer.putLong(andAdd);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final Object read(ByteBuffer byteBuffer) {
		return this.handleMap.getHandleValue(byteBuffer.getLong());
	}
}
