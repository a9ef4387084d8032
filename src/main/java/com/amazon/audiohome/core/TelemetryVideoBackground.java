/*
 * Holds a native handle obtained from the UniffiLib constructor call and registers it with the
 * cleaner using CleanerAction(4, handle). close marks the object destroyed at most once and runs
 * clean only when the reference count reaches zero.
 */
package com.amazon.audiohome.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Cleaner2;
import unnamed.CleanerAction;

public final class TelemetryVideoBackground implements AutoCloseable {
	public final AtomicBoolean destroyed = new AtomicBoolean(false);
	public final AtomicLong refCount = new AtomicLong(1L);
	public final long handle;
	public final Cleaner2 cleaner;

	public TelemetryVideoBackground() {
		UniffiRustCallStatus status = new UniffiRustCallStatus();
		long handle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_telemetryvideobackground_new(status);

		// The status is checked before the handle is stored, so a failed construction throws
		// before anything is registered with the cleaner.
		CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
		this.handle = handle;
		cleaner = UniffiLib.getCleaner().register(this, new CleanerAction(4, handle));
	}

	@Override
	public final synchronized void close() {
		// compareAndSet lets only the first close go further, so repeated calls do nothing.
		if (destroyed.compareAndSet(false, true)) {
			// refCount starts at 1, so the first close brings it to 0 unless it was raised
			// elsewhere.
			if (refCount.decrementAndGet() == 0L) {
				Cleaner2 cleaner = this.cleaner;

				if (cleaner != null) {
					cleaner.clean();
				}
			}
		}
	}
}
