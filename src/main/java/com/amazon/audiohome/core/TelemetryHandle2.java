/*
 * Owns a native telemetry handle from UniffiLib. The constructor obtains the handle, checks the
 * call status and then registers a cleaner action for it. cloneHandle returns a new handle from
 * the native clone call, and close runs the cleaner once the shared count drops to zero.
 */
package com.amazon.audiohome.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Cleaner2;
import unnamed.CleanerAction;
import unnamed.NoHandleException;

public final class TelemetryHandle2 implements AutoCloseable {
    public final AtomicBoolean closed;
    public final Cleaner2 cleaner;
    public final AtomicLong refCount;
    public final long handle;

    public TelemetryHandle2() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long newHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_telemetryupf_new(status);
        // The status is checked before any field is set, so a failed native call throws and no
        // cleaner is registered.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        this.closed = new AtomicBoolean(false);
        // refCount starts at 1 for this owner, and close runs the cleaner only when its decrement
        // reaches 0.
        this.refCount = new AtomicLong(1L);
        this.handle = newHandle;
        this.cleaner = UniffiLib.getCleaner().register(this, new CleanerAction(2, this.handle));
    }

    public final long cloneHandle() {
        try {
            long currentHandle = this.handle;
            // A zero handle counts as no handle and is rejected before any native call.
            if (currentHandle == 0) {
                throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_telemetryupf(currentHandle, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            return cloned;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override // java.lang.AutoCloseable
    public final synchronized void close() {
        // compareAndSet turns repeated close calls into no-ops, so only the first close decrements
        // refCount.
        if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0) {
            if (this.cleaner != null) {
                this.cleaner.clean();
            }
        }
    }
}
