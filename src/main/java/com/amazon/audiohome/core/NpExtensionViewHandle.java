/*
 * Wraps a native view handle whose release depends on a call counter and a cleaner registered at
 * construction. callCount starts at 1 for the object's own ownership. Each openTab raises it for
 * the length of its native call, and close drops that initial 1 once. Whichever decrement reaches
 * zero runs the cleaner, so release waits for close and for every in-flight call to finish.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Cleaner2;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;

public final class NpExtensionViewHandle implements AutoCloseable {
    public final AtomicLong callCount = new AtomicLong(1L);
    public final Cleaner2 cleaner;
    public final long handle;
    public final AtomicBoolean destroyed = new AtomicBoolean(false);

    public NpExtensionViewHandle(long handle) {
        this.handle = handle;
        this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(13, handle));
    }

    public final String openTab() {
        Cleaner2 cleaner2 = this.cleaner;
        // The loop retries the compare-and-set until it claims a call slot, finds the object
        // destroyed, or finds the counter at its maximum.
        while (true) {
            AtomicLong atomicLong = this.callCount;
            long count = atomicLong.get();
            if (count == 0L) {
                Assert.fail(NpExtensionViewHandle.class.getSimpleName().concat(" object has already been destroyed"));
                return null;
            } else if (count == Long.MAX_VALUE) {
                Assert.fail(NpExtensionViewHandle.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            } else if (atomicLong.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    // Each call passes a freshly cloned handle to the native method, not the
                    // stored one.
                    long clonedHandle = cloneHandle();
                    CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_npextensionview_open_tab(clonedHandle, uniffiRustCallStatus);
                    CoreBindingsKt.checkCallStatus(callErrorHandler, uniffiRustCallStatus);
                } finally {
                    // This runs even when the native call throws, so a failed call still gives
                    // back its slot and, if close has already run, triggers the cleanup.
                    if (atomicLong.decrementAndGet() == 0L) {
                        if (cleaner2 != null) {
                            cleaner2.clean();
                        }
                    }
                }
                return (String) StringConverter3.INSTANCE.liftChecked(value);
            }
        }
    }

    public final long cloneHandle() {
        try {
            long handle = this.handle;
            // A zero handle marks an object without a native handle, and cloning it throws
            // NoHandleException.
            if (handle != 0L) {
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_npextensionview(handle, uniffiRustCallStatus);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
                return cloned;
            }
            throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
        } catch (Throwable th) {
            // Rethrows the original throwable unwrapped, including checked exceptions.
            throw rethrow(th);
        }
    }

    @Override
    public final synchronized void close() {
        // The flag ensures repeated close calls drop the initial count only once.
        if (this.destroyed.compareAndSet(false, true)) {
            if (this.callCount.decrementAndGet() == 0L) {
                Cleaner2 cleaner2 = this.cleaner;
                if (cleaner2 != null) {
                    cleaner2.clean();
                }
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked generic cast does nothing at run time, so any throwable is thrown without
        // a throws clause.
        throw (T) th;
    }
}
