package com.amazon.audiohome.core;

import unnamed.Assert;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.CleanerAction;
import unnamed.Cleaner2;
import unnamed.NativeObject;
import unnamed.NoHandleException;

/**
 * Wraps a native object handle. callCounter starts at 1 for the owner's reference, and each method
 * call adds one while it runs. close drops the owner's reference. Whichever decrement reaches 0
 * runs the cleaner.
 */
public final class TelemetryTouchOutcome implements AutoCloseable, NativeObject {
    public final AtomicBoolean destroyed;
    public final AtomicLong callCounter;
    public final long handle;
    public final Cleaner2 cleaner;

    public TelemetryTouchOutcome() {
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        long newHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_telemetrytouchoutcome_new(uniffiRustCallStatus);
        // The status is checked before any field is set or the cleaner is registered.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        this.destroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = newHandle;
        this.cleaner = UniffiLib.getCleaner().register(this, new CleanerAction(0, this.handle));
    }

    public final void start(long touchUnixTimestampMicros, String touchReason, boolean wasPoiBacked) {
        long count;
        UniffiRustCallStatus uniffiRustCallStatus;
        byte b;
        Cleaner2 cleaner = this.cleaner;
        while (true) {
            AtomicLong atomicLong = this.callCounter;
            count = atomicLong.get();
            // A count of 0 means the last reference is gone, so no new call may start.
            if (count == 0) {
                Assert.failState(TelemetryTouchOutcome.class.getSimpleName() + " object has already been destroyed");
                return;
            }
            // The counter is never incremented past Long.MAX_VALUE.
            if (count == Long.MAX_VALUE) {
                Assert.failState(TelemetryTouchOutcome.class.getSimpleName() + " call counter would overflow");
                return;
            }
            // Hold a call reference so the native object stays alive during the call.
            if (atomicLong.compareAndSet(count, 1 + count)) {
                try {
                    // The native method receives a fresh clone of the handle, not this.handle
                    // itself.
                    long cloneHandle = cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    uniffiRustCallStatus = new UniffiRustCallStatus();
                    // The boolean crosses to native code as a byte, 1 or 0.
                    if (wasPoiBacked) {
                        b = 1;
                    } else {
                        b = 0;
                    }
                    // The native argument order is handle, timestamp, flag byte, reason, status,
                    // which differs from the Java parameter order.
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrytouchoutcome_start(cloneHandle, touchUnixTimestampMicros, b, StringConverter3.INSTANCE.lower(touchReason), uniffiRustCallStatus);
                    CoreBindingsKt.checkCallStatus(errorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    // If close ran during this call, this decrement reaches 0, and this thread
                    // runs the cleaner.
                    if (atomicLong.decrementAndGet() == 0 && cleaner != null) {
                        cleaner.clean();
                    }
                }
            }
        }
    }

    public final long cloneHandle() {
        try {
            long currentHandle = this.handle;
            // A zero handle is rejected before any native call is made.
            if (currentHandle == 0) {
                throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_telemetrytouchoutcome(currentHandle, uniffiRustCallStatus);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
            return cloned;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final synchronized void close() {
        // compareAndSet lets only the first close drop the owner's reference. Repeated calls do
        // nothing.
        if (this.destroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            Cleaner2 cleaner2 = this.cleaner;
            if (cleaner2 != null) {
                cleaner2.clean();
            }
        }
    }

    // Rethrows the throwable unchanged without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
