/*
 * Owns a native object through its handle. The constructor creates the object through UniffiLib,
 * starts refCount at 1 and registers a cleaner that releases the handle. Since close is the only
 * method here that changes refCount, the first close lowers it from 1 to 0 and runs the cleaner at
 * once, and later closes do nothing. cloneHandle asks the native side to clone the handle and
 * rejects a zero handle.
 */
package com.amazon.audiohome.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Cleaner2;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;

public final class TelemetryBrowserRender implements AutoCloseable {
    public final AtomicBoolean closed;
    public final AtomicLong refCount;
    public final long handle;
    public final Cleaner2 cleaner;

    public TelemetryBrowserRender() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long newHandle =
                UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_telemetrybrowserender_new(status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        this.closed = new AtomicBoolean(false);
        this.refCount = new AtomicLong(1);
        this.handle = newHandle;
        this.cleaner = UniffiLib.getCleaner()
                .register(this, new NativeReleaser(24, this.handle));
    }

    public final long cloneHandle() {
        try {
            if (this.handle == 0L) {
                throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long newHandle =
                    UniffiLib.INSTANCE
                            .uniffi_music_and_more_core_fn_clone_telemetrybrowserender(this.handle, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            return newHandle;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, unchanged and undeclared, including NoHandleException
            // and any failure from the status check.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void close() {
        Cleaner2 cleaner;

        if (this.closed.compareAndSet(false, true)
                && this.refCount.decrementAndGet() == 0L
                && (cleaner = this.cleaner) != null) {
            cleaner.clean();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
