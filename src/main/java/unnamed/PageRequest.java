/*
 * Owns a handle to a native page-request object behind the generated native bindings and manages
 * its lifetime with a reference count. The count starts at one for the Java object itself, and
 * close gives that reference up once. Each native call takes a temporary reference, clones the
 * handle, makes the call and then releases its reference. Whichever release brings the count to
 * zero runs the NativeReleaser that the constructor registered for the handle.
 */
package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class PageRequest implements AutoCloseable {
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final AtomicLong refCount = new AtomicLong(1L);
    public final long handle;
    public final Cleaner2 cleanable;

    public PageRequest(long handle) {
        this.handle = handle;
        UniffiLib lib = UniffiLib.INSTANCE;
        this.cleanable = UniffiLib.getCleaner().register(this, new NativeReleaser(16, handle));
    }

    /**
     * Each native call works on its own clone of the handle, and a zero handle is refused. Any
     * Throwable, including a checked one raised by checkCallStatus, is rethrown unchanged through
     * sneakyThrow.
     */
    public final long cloneHandle() {
        try {
            long pointer = this.handle;
            if (pointer == 0L) {
                throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_pagerequest(pointer, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            return cloned;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final synchronized void close() {
        // The compareAndSet makes close idempotent: only the first call decrements, so repeated
        // closes cannot take away references that in-flight calls still hold.
        if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
            Cleaner2 cleaner = this.cleanable;
            if (cleaner != null) {
                cleaner.clean();
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        Cleaner2 cleaner = this.cleanable;
        if (other instanceof PageRequest) {
            AtomicLong counter;
            long count;
            // Takes a call reference with a CAS loop. It refuses when the object is already
            // destroyed (count 0) or when the counter is at Long.MAX_VALUE; a lost race simply
            // retries with the fresh count.
            do {
                counter = this.refCount;
                count = counter.get();
                if (count == 0L) {
                    Assert.warn(PageRequest.class.getSimpleName() + " object has already been destroyed");
                    return false;
                }
                if (count == Long.MAX_VALUE) {
                    Assert.warn(PageRequest.class.getSimpleName() + " call counter would overflow");
                    return false;
                }
            } while (!counter.compareAndSet(count, count + 1L));

            byte result;
            try {
                long pointer = this.cloneHandle();
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_pagerequest_uniffi_trait_eq_eq(pointer, ((PageRequest)other).cloneHandle(), status);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            } finally {
                // Releasing in finally drops the reference even when the native call throws. If
                // close ran in the meantime, this is the last release and it runs the cleaner.
                if (counter.decrementAndGet() == 0L && cleaner != null) {
                    cleaner.clean();
                }
            }
            // The native equality check returns a byte, and any nonzero value means equal; an
            // argument that is not a PageRequest is always unequal.
            if (result != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets any Throwable escape without being declared, by casting it to the unchecked type
     * parameter. The return type exists only so that callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
