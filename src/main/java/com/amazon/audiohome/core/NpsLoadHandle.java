/*
 * Wraps a native load object behind an opaque handle. The constructor creates the object from
 * credentials, a token, a page request, a page size and a first response. fold and initialRequests
 * call methods on it, and IdRecordListConverter lifts their results into lists. callCounter starts
 * at 1 for the owner's reference, each call raises it for its duration, and close drops the
 * owner's share. Whichever step brings the count to 0 invokes the cleanable registered for the
 * handle, and any later call finds 0 and is reported as destroyed.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.AuthCredentials;
import unnamed.BaseErrorException;
import unnamed.Cleaner2;
import unnamed.HttpResponse;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;
import unnamed.PageRequest;

public final class NpsLoadHandle implements AutoCloseable {
    /**
     * Opaque native handle; cloneHandle treats 0 as having no object.
     */
    public final long handle;
    public final AtomicLong callCounter;
    /**
     * Makes close give up the owner's reference at most once, however often it is called.
     */
    public final AtomicBoolean closed;
    public final Cleaner2 cleanable;

    public NpsLoadHandle(AuthCredentials auth, String token, PageRequest page, int pageSize, HttpResponse firstPage) {
        auth.getClass();
        token.getClass();
        page.getClass();
        firstPage.getClass();
        LiftedValueConverter errorHandler = BaseErrorException.errorHandler;
        UniffiRustCallStatus errStatus = new UniffiRustCallStatus();
        // Native errors come back through errStatus rather than as Java exceptions, so the status
        // is checked before the handle is stored.
        long handle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_npsload_new(TripleStringConverter.INSTANCE.lower(auth), StringConverter2.INSTANCE.lowerString(token), page.cloneHandle(), pageSize, HttpResponseConverter.INSTANCE.lower(firstPage), StringConverter2.INSTANCE.lowerString("getViewConfig ActivePlayback"), errStatus);
        CoreBindingsKt.checkCallStatus(errorHandler, errStatus);
        this.closed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        // The cleanable stored here is the one that fold, initialRequests and close invoke once
        // the counter reaches 0.
        this.cleanable = UniffiLib.getCleaner().register(this, new NativeReleaser(15, this.handle));
    }

    public final List fold(int offset, HttpResponse nextPage) {
        Cleaner2 cleanable = this.cleanable;
        nextPage.getClass();
        // The call counter keeps the native object alive until the call returns.
        while (true) {
            AtomicLong callCounter = this.callCounter;
            // A count of 0 means the owner has closed and every in-flight call has finished, so
            // the loop exits to the destroyed report.
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            // Refuses to increment at Long.MAX_VALUE rather than wrapping to a negative count.
            if (count == Long.MAX_VALUE) {
                Assert.illegalState(NpsLoadHandle.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            // compareAndSet fails if another thread changed the count in the meantime, and the
            // loop then retries with the fresh value. On success, this call holds a reference.
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue ret;
                try {
                    // Each native call gets its own clone of the handle, taken while the counter
                    // is raised.
                    long clonedHandle = cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus errStatus = new UniffiRustCallStatus();
                    ret = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_npsload_fold(clonedHandle, offset, HttpResponseConverter.INSTANCE.lower(nextPage), errStatus);
                    CoreBindingsKt.checkCallStatus(errorHandler, errStatus);
                } finally {
                    // This runs even when the native call or the status check throws, and if close
                    // happened meanwhile, this last release does the cleanup. Example: the count
                    // is 1, the call raises it to 2, close drops it to 1, and the finishing call
                    // drops it to 0 and cleans.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                // Lifting happens after the reference is released and works only on the returned
                // buffer.
                return (List) IdRecordListConverter.INSTANCE.liftChecked(ret);
            }
        }
        Assert.illegalState(NpsLoadHandle.class.getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    public final List initialRequests() {
        Cleaner2 cleanable = this.cleanable;
        while (true) {
            AtomicLong callCounter = this.callCounter;
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.illegalState(NpsLoadHandle.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue ret;
                try {
                    long clonedHandle = cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus errStatus = new UniffiRustCallStatus();
                    // Same reference-counted pattern as fold, with no argument besides the cloned
                    // handle.
                    ret = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_npsload_initial_requests(clonedHandle, errStatus);
                    CoreBindingsKt.checkCallStatus(errorHandler, errStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return (List) IdRecordListConverter.INSTANCE.liftChecked(ret);
            }
        }
        Assert.illegalState(NpsLoadHandle.class.getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    public final long cloneHandle() {
        try {
            long handle = this.handle;
            // A zero handle has no native object to clone.
            if (handle != 0L) {
                UniffiRustCallStatus errStatus = new UniffiRustCallStatus();
                long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_npsload(handle, errStatus);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, errStatus);
                return cloned;
            }
            throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
        } catch (Throwable error) {
            // Passes any failure from the clone or the status check, including the
            // NoHandleException above, to the caller unchanged and without wrapping.
            throw rethrow(error);
        }
    }

    @Override
    public final synchronized void close() {
        // Only the first close decrements the counter; later calls find closed already true and do
        // nothing. If a call is in progress, the count stays above 0, and that call's finally
        // block does the cleaning.
        if (this.closed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0 && this.cleanable != null) {
                this.cleanable.clean();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable, checked or not, is
        // thrown as is, and callers need no throws clause.
        throw (T) thrown;
    }
}
