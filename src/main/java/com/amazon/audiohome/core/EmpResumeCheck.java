package com.amazon.audiohome.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Cleaner2;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;

/**
 * Owns one native EmpResumeCheck, which tells whether playback is moving. callCounter starts at 1
 * for the owner's reference and each call adds one; the cleaner frees the instance when the count
 * reaches 0.
 */
public final class EmpResumeCheck implements AutoCloseable {
    public final long handle;
    public final Cleaner2 cleanable;
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final AtomicLong callCounter = new AtomicLong(1);

    public EmpResumeCheck() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        this.handle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_empresumecheck_new(status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        this.cleanable = UniffiLib.getCleaner().register(this, new NativeReleaser(6, handle));
    }

    public final long cloneHandle() {
        // A zero handle throws NoHandleException before any native call is made.
        if (this.handle == 0L) {
            throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
        }
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_empresumecheck(this.handle, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        return cloned;
    }

    @Override
    public final synchronized void close() {
        // The owner's reference is dropped only once, however often close is called.
        if (this.destroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L && cleanable != null) {
            cleanable.clean();
        }
    }
}
