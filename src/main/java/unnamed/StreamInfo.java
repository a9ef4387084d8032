/*
 * Mutable stream record with value equality over all eight fields and a hash that combines them
 * with multiplier 31. toString lowers the record through TrackConverter and asks the native core
 * for debug text. It then checks the call status and decodes the returned bytes as UTF-8.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.TrackConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamInfo {
	public String streamId;
	public String title;
	public long startTime;
	public Long endTime;
	public boolean active;
	public ArrayList tags;
	public ArrayList items;
	public String label;

	/**
	 * endTime is compared with areEqual because it may be null. The other object fields are
	 * dereferenced directly, so a null in any of them throws.
	 */
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other instanceof StreamInfo) {
			StreamInfo that = (StreamInfo) other;
			if (streamId.equals(that.streamId) && title.equals(that.title)
					&& startTime == that.startTime && Intrinsics.areEqual(endTime, that.endTime)
					&& active == that.active && tags.equals(that.tags)
					&& items.equals(that.items) && label.equals(that.label)) {
				return true;
			}
		}
		return false;
	}

	public final int hashCode() {
		int hash = UniffiHelpers.hashCombineString(streamId.hashCode() * 31, 31, title);
		hash = CommonUtils.hashLong(hash, 31, this.startTime);
		Long endTime = this.endTime;
		// A null endTime adds 0, which matches equals treating two null end times as equal.
		hash = hash + (endTime == null ? 0 : endTime.hashCode());
		hash = CommonUtils.hashBoolean(hash * 31, 31, this.active);
		hash = CommonUtils.hashList(tags, hash, 31);
		hash = CommonUtils.hashList(items, hash, 31);
		return label.hashCode() + hash;
	}

	public final String toString() {
		UniffiRustCallStatus status = new UniffiRustCallStatus();
		TrackConverter converter = TrackConverter.INSTANCE;
		RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_stream_debug_text(converter.lower(this), status);
		// A failed native call is reported here, before the buffer is read.
		com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(com.amazon.audiohome.core.CallErrorHandler.INSTANCE, status);

		value.getClass();
		String result;
		try {
			// The native length is narrowed to int to size the byte array.
			int length = (int) value.len;
			byte[] bytes = new byte[length];
			ByteBuffer buffer = value.asByteBuffer();
			buffer.getClass();
			buffer.get(bytes);
			result = new String(bytes, Charsets.UTF_8);
		} finally {
			// Freeing in finally releases the native buffer even when the copy or the decoding
			// throws.
			RustBuffer.Companion.getClass();
			RustBufferAllocator.freeRustBuffer(value);
		}

		return result;
	}
}
