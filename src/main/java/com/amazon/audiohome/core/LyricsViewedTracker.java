/*
 * Owns a native LyricsViewedTracker handle created by a native constructor call, and releases it
 * through a registered cleaner once close brings the reference count to zero. cloneHandle asks the
 * native side for a further handle to the same object, and close is guarded so that repeated calls
 * decrement the count at most once.
 */
package com.amazon.audiohome.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Cleaner2;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;

public final class LyricsViewedTracker implements AutoCloseable {
    public final AtomicBoolean closed;
    public final AtomicLong refCount;
    public final Cleaner2 cleaner;
    public final long handle;

    public LyricsViewedTracker()  {
        UniffiRustCallStatus status=new UniffiRustCallStatus();
        long ret = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_lyricsviewedtracker_new(status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        this.closed = new AtomicBoolean(false);
        this.refCount = new AtomicLong(1);
        this.handle = ret;
        // The registered releaser holds the handle value, and the returned Cleaner2 is stored so
        // close can run it directly.
        Cleaner2 value = UniffiLib.getCleaner().register(this, new NativeReleaser(9, this.handle));
        this.cleaner=value;
    }

    public final long  cloneHandle() {
        try {
            long handle=this.handle;
            // A zero handle means there is no native object, so cloning throws NoHandleException
            // instead of calling native code.
            if (handle != 0) {
                UniffiRustCallStatus status=new UniffiRustCallStatus();
                long ret = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_lyricsviewedtracker(handle, status);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                return ret;
            }
            throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final synchronized void close() {
        // compareAndSet lets only the first close decrement the count, so a second close does
        // nothing; the cleaner runs only if the count then reaches zero.
        if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0) {
            Cleaner2 cleaner = this.cleaner;
            if (cleaner != null) {
                cleaner.clean();
            }
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
