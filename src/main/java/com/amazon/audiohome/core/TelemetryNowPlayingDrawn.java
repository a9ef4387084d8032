/*
 * Holds a native object created by passing a caller-supplied long to the native constructor, and
 * registers its handle with a cleaner that close runs once the last reference is dropped.
 * cloneHandle asks the native side for another handle to the same object, and the status of each
 * native call is checked immediately after the call.
 */
package com.amazon.audiohome.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Cleaner2;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;

public final class TelemetryNowPlayingDrawn implements AutoCloseable {
    public final AtomicBoolean closed;
    public final AtomicLong refCount;
    public final long handle;
    public final Cleaner2 cleaner;

    public TelemetryNowPlayingDrawn(long pointer) {

        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long constructed = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_telemetrynowplayingdrawn_new(pointer, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);

        this.closed = new AtomicBoolean(false);
        // Starts at 1 for this wrapper; close decrements it and runs the cleaner only when it
        // reaches 0.
        this.refCount = new AtomicLong(1);
        this.handle = constructed;
        this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(27, this.handle));
    }

    public final long cloneHandle() {
        long clonedHandle;

        long h = this.handle;
        // A 0 handle is rejected with NoHandleException before any native call is made.
        if (h == 0) {
            throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
        }

        UniffiRustCallStatus status = new UniffiRustCallStatus();
        clonedHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_telemetrynowplayingdrawn(h, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        return clonedHandle;
    }

    @Override
    public final synchronized void close() {
        if (this.closed.compareAndSet(false, true)) {
            if (this.refCount.decrementAndGet() == 0) {
                Cleaner2 cleaner = this.cleaner;
                if (cleaner != null) {
                    cleaner.clean();
                }
            }
        }
    }
}
