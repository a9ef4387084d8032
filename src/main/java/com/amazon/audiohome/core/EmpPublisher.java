/*
 * Wraps a native object handle. The constructor asks the native library for a new instance and
 * registers its handle with a cleaner, cloneHandle requests another handle to the same native
 * object, and close runs that cleaner once the reference count reaches zero. Each native call gets
 * a fresh status object that is checked right after the call.
 */
package com.amazon.audiohome.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Cleaner2;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;

public final class EmpPublisher implements AutoCloseable {
    public final AtomicBoolean closed;
    public final AtomicLong refCount;
    public final long handle;
    public final Cleaner2 cleaner;

    public EmpPublisher() {

        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long constructed = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_emppublisher_new(status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);

        this.closed = new AtomicBoolean(false);
        // Starts at 1 for this wrapper's own reference; close decrements it and runs the cleaner
        // only when it reaches 0.
        this.refCount = new AtomicLong(1);
        this.handle = constructed;
        this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(4, this.handle));
    }

    public final long cloneHandle() {
        long clonedHandle;

        long h = this.handle;
        if (h == 0) {
            throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
        }

        UniffiRustCallStatus status = new UniffiRustCallStatus();
        clonedHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_emppublisher(h, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        return clonedHandle;
    }

    @Override
    public final synchronized void close() {
        // compareAndSet lets only the first close proceed, so a repeated close never decrements
        // the count a second time.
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
