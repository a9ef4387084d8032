/*
 * Owns a handle to a native resume object and guards each native method call with a reference
 * count, so the native object is released only after the owner has closed it and no call is still
 * running. callCounter starts at 1 for the owner. Each call raises it for its duration through
 * compare-and-set, and close drops the owner's reference once, guarded by destroyed. Whichever
 * decrement reaches zero runs the cleaner, which releases the handle through the NativeReleaser
 * registered in the constructor. Native calls receive a cloned handle and check their status
 * through CallErrorHandler.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Cleaner2;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;

public final class MiniResumeHandle implements AutoCloseable {

    /**
     * Raw native handle. The value 0 means there is no native object, and cloneHandle rejects it.
     */
    public final long handle;
    public final Cleaner2 cleaner;
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Starts at 1, which is the owner's reference. A value of 0 means the native object has been
     * released and no further calls proceed.
     */
    public final AtomicLong callCounter = new AtomicLong(1);

    public MiniResumeHandle(long handle) {
        this.handle = handle;
        UniffiLib lib = UniffiLib.INSTANCE;
        // Registers this object with the shared cleaner, pairing it with a releaser for this
        // handle. The returned Cleaner2 is kept so that whoever drops the last reference can
        // trigger the release.
        this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(10, handle));
    }

    public MiniResumeHandle() {
        // The no-argument form first asks the native library for a fresh instance and uses the
        // returned handle.
        this(newHandle());
    }

    // Creates a new native instance and returns its handle.
    private static long newHandle() {
        UniffiRustCallStatus _status = new UniffiRustCallStatus();
        long _result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_miniresume_new(_status);
        // The call status is checked through CallErrorHandler before the new handle is returned.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, _status);
        return _result;
    }

    public final boolean hasRecord() {
        Cleaner2 cleaner = this.cleaner;
        AtomicLong counter = this.callCounter;

        // Take a call reference so the native object is not freed during the call.
        while (true) {
            long count = counter.get();
            // A count of 0 means close already ran and the last reference was dropped, so the loop
            // exits to the destroyed warning.
            if (count == 0L) {
                break;
            }
            // The counter is never incremented past Long.MAX_VALUE. The call is skipped and false
            // is returned instead.
            if (count == Long.MAX_VALUE) {
                Assert.warn(MiniResumeHandle.class.getSimpleName() + " call counter would overflow");
                return false;
            }

            // Only the thread whose compare-and-set succeeds goes on; a thread that loses the race
            // rereads the count and retries. For example, a count of 1 becomes 2 for the call and
            // returns to 1 afterwards.
            if (counter.compareAndSet(count, count + 1L)) {
                byte result;
                try {
                    long clonedHandle = this.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_miniresume_has_record(clonedHandle, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    // This decrement runs even when the native call fails. If close happened
                    // during the call, this decrement is the one that reaches 0 and releases the
                    // native object.
                    if (counter.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }

                }

                // The native side returns a byte, and any non-zero value means true.
                return result != 0;
            }
        }

        Assert.warn(MiniResumeHandle.class.getSimpleName() + " object has already been destroyed");
        return false;
    }

    /**
     * Uses the same reference-counting steps as hasRecord, passing positionMs through to the
     * native call.
     */
    public final boolean resume(long positionMs) {
        Cleaner2 cleaner = this.cleaner;
        AtomicLong counter = this.callCounter;

        // Take a call reference so the native object is not freed during the call.
        while (true) {
            long count = counter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.warn(MiniResumeHandle.class.getSimpleName() + " call counter would overflow");
                return false;
            }

            if (counter.compareAndSet(count, count + 1L)) {
                byte result;
                try {
                    long clonedHandle = this.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_miniresume_resuming(clonedHandle, positionMs, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (counter.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }

                }

                return result != 0;
            }
        }

        Assert.warn(MiniResumeHandle.class.getSimpleName() + " object has already been destroyed");
        return false;
    }

    public final long cloneHandle() {
        UniffiRustCallStatus _status;
        try {
            // A zero handle has no native object to clone, so the call fails with
            // NoHandleException instead of reaching native code.
            if (this.handle == 0L) {
                throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            } else {
                _status = new UniffiRustCallStatus();
                long _result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_miniresume(this.handle, _status);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, _status);
                return _result;
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked ones, is rethrown unchanged through sneakyThrow,
            // which never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final synchronized void close() {
        // destroyed lets only the first close drop the owner's reference, so repeated closes
        // cannot push the count below what running calls hold. If a call is in progress, the count
        // stays above zero and that call's finally block performs the release.
        if (this.destroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            Cleaner2 cleaner = this.cleaner;
            if (cleaner != null) {
                cleaner.clean();
            }
        }

    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
