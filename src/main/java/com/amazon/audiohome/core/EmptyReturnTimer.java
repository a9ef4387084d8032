/*
 * Owns a native timer object reached through a long handle and released by a cleaner once neither
 * the owner nor any call still needs it. The constructor creates the native object and sets the
 * call counter to 1 for the owner's reference. Each method raises that counter, clones the handle,
 * calls the native function with the clone, checks the call status and lowers the counter again.
 * close drops the owner's reference once, and whichever step brings the counter to zero runs the
 * release.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Cleaner2;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;

public final class EmptyReturnTimer implements AutoCloseable {
    /**
     * Set once by close so that a repeated close cannot drop the owner's reference twice.
     */
    public final AtomicBoolean destroyed;
    /**
     * One count for the owner until close, plus one per method call in progress; zero means the
     * native object has been released.
     */
    public final AtomicLong callCounter;
    public final long handle;
    public final Cleaner2 cleaner;

    public EmptyReturnTimer() {
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        long newHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_emptyreturntimer_new(uniffiRustCallStatus);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        this.destroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = newHandle;
        // The registered releaser is what clean() runs on every release path below, from close or
        // from the last call still in progress.
        this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(8, this.handle));
    }

    public final void closeTimer(long nowMs) {
        long count;
        UniffiRustCallStatus uniffiRustCallStatus;
        Cleaner2 cleaner = this.cleaner;
        while (true) {
            AtomicLong atomicLong = this.callCounter;
            count = atomicLong.get();
            // Zero means close and every call have already released the native object, so no new
            // call may start.
            if (count == 0) {
                Assert.failState(EmptyReturnTimer.class.getSimpleName() + " object has already been destroyed");
                return;
            }
            // Refusing at Long.MAX_VALUE keeps the increment below from wrapping to a negative
            // count.
            if (count == Long.MAX_VALUE) {
                Assert.failState(EmptyReturnTimer.class.getSimpleName() + " call counter would overflow");
                return;
            }
            // Hold a call reference so the native object stays alive during the call.
            if (atomicLong.compareAndSet(count, 1 + count)) {
                try {
                    // The native side receives a fresh clone for this call, obtained from
                    // cloneHandle, which throws NoHandleException when the stored handle is 0.
                    long cloneHandle = cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    uniffiRustCallStatus = new UniffiRustCallStatus();
                    // nowMs is passed through unchanged after the cloned handle.
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_emptyreturntimer_close(cloneHandle, nowMs, uniffiRustCallStatus);
                    CoreBindingsKt.checkCallStatus(errorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    // If close ran while this call was in progress, this decrement is the last
                    // one: the count goes from 1 to 2 at entry, close lowers it to 1, and this
                    // finally brings it to 0 and runs the releaser.
                    if (atomicLong.decrementAndGet() == 0 && cleaner != null) {
                        cleaner.clean();
                    }
                }
            }
        }
    }

    /**
     * Asks the native timer for its shown flag; the returned byte is read as true for any nonzero
     * value.
     */
    public final boolean hasShown() {
        long count;
        UniffiRustCallStatus uniffiRustCallStatus;
        byte b;
        Cleaner2 cleaner = this.cleaner;
        while (true) {
            AtomicLong atomicLong = this.callCounter;
            count = atomicLong.get();
            if (count == 0) {
                Assert.failState(EmptyReturnTimer.class.getSimpleName() + " object has already been destroyed");
                return false;
            }
            if (count == Long.MAX_VALUE) {
                Assert.failState(EmptyReturnTimer.class.getSimpleName() + " call counter would overflow");
                return false;
            }
            // A failed compareAndSet means another thread changed the count since it was read, so
            // the loop re-reads and checks again.
            if (atomicLong.compareAndSet(count, 1 + count)) {
                try {
                    long cloneHandle = cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    uniffiRustCallStatus = new UniffiRustCallStatus();
                    b = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_emptyreturntimer_has_shown(cloneHandle, uniffiRustCallStatus);
                    CoreBindingsKt.checkCallStatus(errorHandler, uniffiRustCallStatus);
                    return b != 0;
                } finally {
                    if (atomicLong.decrementAndGet() == 0 && cleaner != null) {
                        cleaner.clean();
                    }
                }
            }
        }
    }

    public final void open() {
        long count;
        UniffiRustCallStatus uniffiRustCallStatus;
        Cleaner2 cleaner = this.cleaner;
        while (true) {
            AtomicLong atomicLong = this.callCounter;
            count = atomicLong.get();
            if (count == 0) {
                Assert.failState(EmptyReturnTimer.class.getSimpleName() + " object has already been destroyed");
                return;
            }
            if (count == Long.MAX_VALUE) {
                Assert.failState(EmptyReturnTimer.class.getSimpleName() + " call counter would overflow");
                return;
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                try {
                    long cloneHandle = cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_emptyreturntimer_open(cloneHandle, uniffiRustCallStatus);
                    CoreBindingsKt.checkCallStatus(errorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (atomicLong.decrementAndGet() == 0 && cleaner != null) {
                        cleaner.clean();
                    }
                }
            }
        }
    }

    /**
     * Only the first close drops the owner's count; if a call is still running, that call's
     * finally performs the release instead.
     */
    @Override
    public final synchronized void close() {
        if (this.destroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            Cleaner2 cleaner2 = this.cleaner;
            if (cleaner2 != null) {
                cleaner2.clean();
            }
        }
    }

    public final long cloneHandle() {
        try {
            long currentHandle = this.handle;
            // A handle of 0 is treated as having no native object, so cloning is refused with
            // NoHandleException.
            if (currentHandle == 0) {
                throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_emptyreturntimer(currentHandle, uniffiRustCallStatus);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
            return cloned;
        } catch (Throwable e) {
            // Any failure, checked or not, propagates unchanged through rethrow.
            throw rethrow(e);
        }
    }

    // Rethrows the throwable unchanged without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
