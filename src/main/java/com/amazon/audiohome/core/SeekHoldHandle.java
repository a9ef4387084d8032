/*
 * Owns a native seek-hold object through a long handle: the constructor creates it through
 * UniffiLib and registers a cleaner that releases it, cloneHandle asks the native side for another
 * handle, and close runs the cleaner once.
 */
package com.amazon.audiohome.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Cleaner2;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;

public final class SeekHoldHandle implements AutoCloseable {
    public final long handle;
    /**
     * Set by the first close, so later calls do nothing.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the handle this object owns, so the first close takes it to 0 and triggers
     * cleanup.
     */
    public final AtomicLong refCount = new AtomicLong(1L);
    public final Cleaner2 cleaner;

    public SeekHoldHandle() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long h = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_seekhold_new(status);
        // The call status is checked before the handle is stored or the cleaner registered.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        this.handle = h;
        this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(21, h));
    }

    
    public long cloneHandle() {
        long b = handle;
        // A zero handle means there is no native object, so cloning throws.
        if (b == (long) 0) {
            throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
        } else {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long h = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_seekhold(b, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            return h;
        }
    }
    
    @Override
    public synchronized void close() {
        // compareAndSet lets only the first close decrement the count, and the cleaner then
        // releases the native handle.
        if (closed.compareAndSet(false, true) && refCount.decrementAndGet() == 0L && this.cleaner != null) {
            this.cleaner.clean();
        }
    }
    
}
