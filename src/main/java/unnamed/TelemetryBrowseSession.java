/*
 * Creates and owns a native telemetry browse-session object through the generated native bindings.
 * The reference count starts at one for the Java object, close releases that reference once, and
 * each native call holds a temporary reference. The constructor checks the native call's status
 * before setting any field, so a failed construction throws without registering a cleaner.
 * Whichever release brings the count to zero runs the registered NativeReleaser.
 */
package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class TelemetryBrowseSession implements AutoCloseable {
    public final AtomicBoolean closed;
    public final AtomicLong refCount;
    public final long handle;
    public final Cleaner2 cleanable;

    public TelemetryBrowseSession() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long newHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_telemetrybrowsestart_new(status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        this.closed = new AtomicBoolean(false);
        this.refCount = new AtomicLong(1L);
        this.handle = newHandle;
        this.cleanable = UniffiLib.getCleaner().register(this, new NativeReleaser(25, this.handle));
    }

    public final boolean isCached() {
        Cleaner2 cleaner = this.cleanable;

        // Retries until a call reference is taken. A count of 0 breaks out to the destroyed-object
        // error below, a count at Long.MAX_VALUE is reported as overflow, and a lost CAS race
        // re-reads the count.
        while (true) {
            long count = this.refCount.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.illegalState(TelemetryBrowseSession.class.getSimpleName() + " call counter would overflow");
                return false;
            }
            if (this.refCount.compareAndSet(count, count + 1L)) {
                byte result;
                try {
                    long pointer = this.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrybrowsestart_cached(pointer, status);
                    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                } finally {
                    // Released in finally so the reference comes back even when the native call or
                    // the status check throws. If close has already run, this is the final release
                    // and it runs the cleaner.
                    if (this.refCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                // The native answer is a byte, and any nonzero value means cached.
                return result != 0;
            }
        }

        Assert.illegalState(TelemetryBrowseSession.class.getSimpleName() + " object has already been destroyed");
        return false;
    }

    /**
     * Returns a fresh native clone for a single call. A zero handle raises NoHandleException, and
     * every Throwable is rethrown unchanged.
     */
    public final long cloneHandle() {
        try {
            long pointer = this.handle;
            if (pointer == 0L) {
                throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_telemetrybrowsestart(pointer, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            return cloned;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final synchronized void close() {
        // Only the first close decrements, so the Java object's own reference is released once
        // however often close runs; synchronized serializes concurrent closes.
        if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
            Cleaner2 cleaner = this.cleanable;
            if (cleaner != null) {
                cleaner.clean();
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
