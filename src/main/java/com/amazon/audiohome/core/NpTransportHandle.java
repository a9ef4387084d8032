/*
 * Wraps a native transport object created in the constructor and reference-counts its use so the
 * native side is released only after the last use ends. callCount starts at 1 for the wrapper
 * itself; each method raises it with a compare-and-set loop, calls native code with a freshly
 * cloned handle, checks the call status and lowers the count again in finally. close drops the
 * wrapper's own count once, and whichever decrement reaches zero runs the cleaner. After that,
 * every method warns and returns its default (nothing, false or null) without touching native
 * code.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Cleaner2;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;
import unnamed.NowPlaying;
import unnamed.ScrollDirection;
import unnamed.SeekControls;
import unnamed.TransportFacts;

public final class NpTransportHandle implements AutoCloseable {
    /**
     * Guards close so the wrapper's own count is dropped at most once, however often close is
     * called.
     */
    public final AtomicBoolean wasDestroyed;
    /**
     * 1 for the wrapper plus one per call in flight; 0 means released, and no further calls start.
     */
    public final AtomicLong callCount;
    /**
     * Native handle from the constructor; methods never pass it directly, only clones from
     * cloneHandle.
     */
    public final long handle;
    /**
     * Cleanup registered for this wrapper with the native handle; clean() is called here when
     * callCount reaches zero.
     */
    public final Cleaner2 cleaner;

    public NpTransportHandle() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long handle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_nptransport_new(status);
        // The status is checked before any field is set, so a failed native constructor throws and
        // nothing gets registered for cleanup.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCount = new AtomicLong(1L);
        this.handle = handle;
        this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(14, this.handle));
    }

    public final void newItem() {
        Cleaner2 cleanable = this.cleaner;
        // Retry loop: compareAndSet fails when another thread changed the count in between, so the
        // count is reread and checked again.
        while (true) {
            long count = this.callCount.get();
            if (count == 0L) {
                Assert.warn(NpTransportHandle.class.getSimpleName().concat(" object has already been destroyed"));
                return;
            } else if (count == Long.MAX_VALUE) {
                Assert.warn(NpTransportHandle.class.getSimpleName().concat(" call counter would overflow"));
                return;
            } else if (this.callCount.compareAndSet(count, 1L + count)) {
                try {
                    long cloneHandle = cloneHandle();
                    CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nptransport_new_item(cloneHandle, status);
                    CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                } finally {
                    // Drops this call's count; if close already ran and this was the last call,
                    // the count hits zero here and the native object is released.
                    if (this.callCount.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return;
            }
        }
    }

    /**
     * Java takes nowMs first but the native call takes playing first; playing is sent as byte 1 or
     * 0, and the returned byte is true when nonzero.
     */
    public final boolean setPlaying(long nowMs, boolean playing) {
        Cleaner2 cleanable = this.cleaner;
        while (true) {
            long count = this.callCount.get();
            if (count == 0L) {
                Assert.warn(NpTransportHandle.class.getSimpleName().concat(" object has already been destroyed"));
                return false;
            } else if (count == Long.MAX_VALUE) {
                Assert.warn(NpTransportHandle.class.getSimpleName().concat(" call counter would overflow"));
                return false;
            } else if (this.callCount.compareAndSet(count, 1L + count)) {
                try {
                    long cloneHandle = cloneHandle();
                    CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    byte result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nptransport_playing(cloneHandle, playing ? (byte) 1 : (byte) 0, nowMs, status);
                    CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                    return result != 0;
                } finally {
                    if (this.callCount.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
            }
        }
    }

    public final boolean tapShuffle(NowPlaying nowPlaying, long nowMs) {
        Cleaner2 cleanable = this.cleaner;
        // nowPlaying is checked before the loop, so null fails even on a destroyed handle.
        Objects.requireNonNull(nowPlaying);
        while (true) {
            long count = this.callCount.get();
            if (count == 0L) {
                Assert.warn(NpTransportHandle.class.getSimpleName().concat(" object has already been destroyed"));
                return false;
            } else if (count == Long.MAX_VALUE) {
                Assert.warn(NpTransportHandle.class.getSimpleName().concat(" call counter would overflow"));
                return false;
            } else if (this.callCount.compareAndSet(count, 1L + count)) {
                try {
                    long cloneHandle = cloneHandle();
                    CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    byte result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nptransport_tap_shuffle(cloneHandle, DetailedRecordConverter3.INSTANCE.lower(nowPlaying), nowMs, status);
                    CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                    return result != 0;
                } finally {
                    if (this.callCount.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
            }
        }
    }

    /**
     * Synchronized plus compareAndSet make the first close the only one that counts. With no call
     * in flight the count goes from 1 to 0 and the native object is released at once; with one
     * call running it goes from 2 to 1, and that call's finally releases it.
     */
    @Override
    public final synchronized void close() {
        AtomicBoolean atomicBoolean = this.wasDestroyed;
        if (atomicBoolean.compareAndSet(false, true) && this.callCount.decrementAndGet() == 0L && this.cleaner != null) {
            this.cleaner.clean();
        }
    }

    /**
     * Returns null both on a destroyed or saturated handle and when the native result decodes as
     * an absent optional.
     */
    public final ScrollDirection tapThumb(NowPlaying nowPlaying, ScrollDirection scrollDirection, long nowMs) {
        Cleaner2 cleanable = this.cleaner;
        Objects.requireNonNull(nowPlaying);
        while (true) {
            long count = this.callCount.get();
            if (count == 0L) {
                Assert.warn(NpTransportHandle.class.getSimpleName().concat(" object has already been destroyed"));
                return null;
            } else if (count == Long.MAX_VALUE) {
                Assert.warn(NpTransportHandle.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            } else if (this.callCount.compareAndSet(count, 1L + count)) {
                try {
                    long cloneHandle = cloneHandle();
                    CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nptransport_tap_thumb(cloneHandle, DetailedRecordConverter3.INSTANCE.lower(nowPlaying), EnumConverter2.instance.lower(scrollDirection), nowMs, status);
                    CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                    // The result buffer holds an optional enum, so OptionalModeEnumConverter may
                    // lift it to null.
                    return (ScrollDirection) OptionalModeEnumConverter.INSTANCE.lift(result);
                } finally {
                    if (this.callCount.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
            }
        }
    }

    /**
     * Asks native code for a new handle to the same object; a zero handle throws
     * NoHandleException, and any throwable, checked or not, is rethrown unchanged.
     */
    public final long cloneHandle() {
        try {
            long currentHandle = this.handle;
            if (currentHandle == 0L) {
                throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_nptransport(currentHandle, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            return cloned;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * nowPlaying is not null-checked here; it is lowered through OptionalRecordConverter5 and
     * transportFacts through SettingsConverter2, and PlayerStateConverter lifts the result as
     * SeekControls.
     */
    public final SeekControls view(NowPlaying nowPlaying, TransportFacts transportFacts, long nowMs) {
        Cleaner2 cleanable = this.cleaner;
        while (true) {
            long count = this.callCount.get();
            if (count == 0L) {
                Assert.warn(NpTransportHandle.class.getSimpleName().concat(" object has already been destroyed"));
                // A destroyed or saturated handle yields null instead of a SeekControls.
                return null;
            } else if (count == Long.MAX_VALUE) {
                Assert.warn(NpTransportHandle.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            } else if (this.callCount.compareAndSet(count, 1L + count)) {
                try {
                    long cloneHandle = cloneHandle();
                    CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nptransport_view(cloneHandle, OptionalRecordConverter5.INSTANCE.lower(nowPlaying), SettingsConverter2.INSTANCE.lower(transportFacts), nowMs, status);
                    CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                    return (SeekControls) PlayerStateConverter.INSTANCE.lift(result);
                } finally {
                    if (this.callCount.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through as is; the declared return type
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
