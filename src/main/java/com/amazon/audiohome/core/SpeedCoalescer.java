/*
 * Owns a native object through a long handle and ties its release to a call counter that starts at
 * 1 for the owner. answered adds one reference around each native call on a cloned handle, close
 * gives up the owner's reference once, and whichever step brings the counter to zero runs the
 * cleaner registered in the constructor.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.NativeReleaser;
import unnamed.Cleaner2;
import unnamed.NoHandleException;

public final class SpeedCoalescer implements AutoCloseable {
    public final AtomicBoolean destroyed;
    public final AtomicLong callCounter;
    public final long handle;
    public final Cleaner2 cleaner;

    public SpeedCoalescer() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long newHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_speedcoalescer_new(status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        destroyed = new AtomicBoolean(false);
        callCounter = new AtomicLong(1L);
        handle = newHandle;
        this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(23, handle));
    }

    public final void answered() {
        Cleaner2 cleaner = this.cleaner;
        // Holds a call reference while the native method runs; the last release frees the object
        while (true) {
            AtomicLong callCounter = this.callCounter;
            long count = callCounter.get();
            // A count of 0 means the object is already released, so the loop exits to the
            // destroyed error instead of calling native code.
            if (count == 0L) {
                break;
            }
            // Stops before an increment could wrap the count to a negative value.
            if (count == Long.MAX_VALUE) {
                Assert.illegalState(SpeedCoalescer.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long clonedHandle = cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_speedcoalescer_answered(clonedHandle, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    // Decrementing in finally drops the call reference even when the native call
                    // throws; if close ran meanwhile, this call is the one that reaches zero and
                    // cleans.
                    if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                return;
            }
        }
        Assert.illegalState(SpeedCoalescer.class.getSimpleName().concat(" object has already been destroyed"));
    }

    public final long cloneHandle() {
        try {
            long handle = this.handle;
            // A handle of 0 means there is no native object to clone, which throws
            // NoHandleException.
            if (handle == 0L) {
                throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long returnValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_speedcoalescer(handle, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            return returnValue;
        } catch (Throwable thrown) {
            // rethrow throws the original Throwable unwrapped, checked ones included, because the
            // generic cast is erased.
            throw rethrow(thrown);
        }
    }

    @Override
    public final synchronized void close() {
        // The destroyed flag lets close give up the owner's reference at most once, so repeated
        // closes cannot push the counter below the calls still in flight.
        if (this.destroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
            Cleaner2 cleaner = this.cleaner;
            if (cleaner != null) {
                cleaner.clean();
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
