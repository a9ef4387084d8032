/*
 * Wraps a native now-playing feed object reached through a long handle; each method makes one
 * UniffiLib call on a cloned handle and checks its status. A call counter starting at 1 guards
 * every call: a method raises it by compare-and-set, makes the call, then lowers it. Whichever of
 * close or a finishing call brings the counter to zero runs the cleaner registered in the
 * constructor. close removes the initial count once, so calls in flight finish before release.
 * Once the counter is zero, methods report destruction and return false, null or nothing.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Cleaner2;
import unnamed.CloudItem;
import unnamed.InnerRecord;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;

public final class NowPlayingFeed implements AutoCloseable {
    /**
     * Set by the first close, so the initial count is dropped at most once.
     */
    public final AtomicBoolean destroyed;
    /**
     * Holds 1 for the object itself plus one per call in progress; zero means released, and no
     * further calls are admitted.
     */
    public final AtomicLong callCounter;
    public final long handle;
    /**
     * Registration made in the constructor; its clean() is called when the counter falls to zero.
     */
    public final Cleaner2 cleanable;

    public NowPlayingFeed() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // If checkCallStatus throws after this native constructor call, no field is set and
        // nothing is registered with the cleaner.
        long newHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_nowplayingfeed_new(status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        destroyed = new AtomicBoolean(false);
        callCounter = new AtomicLong(1L);
        handle = newHandle;
        // Registers this object with the library cleaner, passing the raw handle rather than a
        // clone.
        cleanable = UniffiLib.getCleaner().register(this, new NativeReleaser(11, handle));
    }

    public final boolean launch(long nowMs) {
        Cleaner2 cleanable = this.cleanable;
        // The counter keeps the native object alive for the duration of the call.
        while (true) {
            AtomicLong callCounter = this.callCounter;
            long count = callCounter.get();
            // A zero count means close and all calls have finished, so the loop exits to the
            // destroyed report.
            if (count == 0L) {
                break;
            }
            // At Long.MAX_VALUE one more increment would wrap, so the call is refused and false is
            // returned.
            if (count == Long.MAX_VALUE) {
                Assert.report(NowPlayingFeed.class.getSimpleName().concat(" call counter would overflow"));
                return false;
            }
            // A failed compare-and-set means another thread changed the count, and the loop
            // rereads it and retries.
            if (callCounter.compareAndSet(count, 1L + count)) {
                byte result;
                try {
                    // cloneHandle itself makes a native call and sits inside the try, so the count
                    // is released even if cloning throws.
                    long clonedHandle = cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nowplayingfeed_launching(clonedHandle,
                            nowMs, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    // Runs even when the native call throws. If close happened during the call,
                    // this last decrement is the one that releases the native object.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                // Any nonzero native byte counts as true.
                return result != 0;
            }
        }
        Assert.report(NowPlayingFeed.class.getSimpleName().concat(" object has already been destroyed"));
        return false;
    }

    /** Whether the feed has waited out its launch and counts as idle at now (monotonic ms). */
    public final boolean isIdle(long now) {
        long count;
        // Same guard as the other methods, written as a do-while: a zero count reports
        // destruction, Long.MAX_VALUE reports overflow, and both return false.
        do {
            count = callCounter.get();
            if (count == 0L || count == Long.MAX_VALUE) {
                Assert.report(NowPlayingFeed.class.getSimpleName()
                        + (count == 0L ? " object has already been destroyed" : " call counter would overflow"));
                return false;
            }
        } while (!callCounter.compareAndSet(count, count + 1L));
        try {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The clone is taken inside the try, so the finally block still lowers the count if
            // cloning fails.
            byte idle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nowplayingfeed_timed_out(cloneHandle(), now, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            return idle != 0;
        } finally {
            if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                cleanable.clean();
            }
        }
    }

    /**
     * Lowers mediaItem with NullableMediaItemConverter, passes a clone of store's handle, and
     * lifts the returned buffer as an optional InnerRecord.
     */
    public final InnerRecord merge(CloudItem mediaItem, NativeHandle store) {
        Cleaner2 cleanable = this.cleanable;
        // A null store throws NullPointerException here, before any count is taken.
        store.getClass();
        while (true) {
            AtomicLong callCounter = this.callCounter;
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.report(NowPlayingFeed.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Java evaluates the arguments left to right: this object's clone first, then
                    // the lowered media item, then a clone of store's handle.
                    value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nowplayingfeed_merged(clonedHandle,
                            NullableMediaItemConverter.INSTANCE.lower(mediaItem), store.cloneHandle(), status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                // The buffer is lifted after the count is released. Because a refused call also
                // returns null after its report, a null result does not by itself show the record
                // was absent.
                return (InnerRecord) FfiConverterOptional.INSTANCE.liftFromRustBuffer(value);
            }
        }
        Assert.report(NowPlayingFeed.class.getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    /**
     * Uses the same guard but returns nothing, so a refused call shows up only through
     * Assert.report.
     */
    public final void noteRated() {
        Cleaner2 cleanable = this.cleanable;
        while (true) {
            AtomicLong callCounter = this.callCounter;
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.report(NowPlayingFeed.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long clonedHandle = cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nowplayingfeed_note_rated(clonedHandle, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return;
            }
        }
        Assert.report(NowPlayingFeed.class.getSimpleName().concat(" object has already been destroyed"));
    }

    @Override
    public final synchronized void close() {
        // Together with synchronized, the compare-and-set lets only the first close drop the
        // initial count. If calls are in flight, the count stays above zero and the last of them
        // runs the cleaner instead.
        if (destroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            Cleaner2 cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    /**
     * Asks the native side for a new handle to the same object; each guarded call in this class
     * takes one.
     */
    public final long cloneHandle() {
        try {
            long handle = this.handle;
            // A zero handle has no native object behind it, so cloning stops with
            // NoHandleException.
            if (handle == 0L) {
                throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_nowplayingfeed(handle,
                    status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            return clonedHandle;
        } catch (Throwable thrown) {
            // Every throwable, including the NoHandleException above and anything raised by
            // checkCallStatus, is rethrown unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes cpHandle to the native side unchanged as a long and returns true when the native byte
     * is nonzero.
     */
    public final boolean waitsForLaunchUri(long cpHandle) {
        Cleaner2 cleanable = this.cleanable;
        while (true) {
            AtomicLong callCounter = this.callCounter;
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.report(NowPlayingFeed.class.getSimpleName().concat(" call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                byte result;
                try {
                    long clonedHandle = cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nowplayingfeed_waits_for_launch_uri(clonedHandle,
                            cpHandle, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return result != 0;
            }
        }
        Assert.report(NowPlayingFeed.class.getSimpleName().concat(" object has already been destroyed"));
        return false;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
