package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Owns one native app store loop handle (the loop that feeds the now-playing observer and port).
 * refCount holds one count for the object itself plus one per call in progress; the native side
 * is released when it reaches 0.
 */
public final class AppStoreLoop implements AutoCloseable {
    public final AtomicLong refCount = new AtomicLong(1L);
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final long handle;
    public final Cleaner2 cleaner;

    public AppStoreLoop(long value) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        this.handle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_appstoreloop_new(value, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        // NativeReleaser's id 0 frees an app store loop.
        this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(0, this.handle));
    }

    public final long uniffiCloneHandle() {
        if (this.handle == 0) {
            throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
        }
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long clone = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_appstoreloop(this.handle, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        return clone;
    }

    @Override
    public final void close() {
        // The object's own count is dropped once; the last call still running releases it.
        if (this.destroyed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
            this.cleaner.clean();
        }
    }
}
