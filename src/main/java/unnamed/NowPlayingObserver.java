package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.FfiConverterCallbackInterface;
import com.amazon.audiohome.core.NativeResource;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Registers itself and a platform port with the native loop, then exposes state through flow. Each
 * native call runs under a counted reference on nativeObject.
 */
public final class NowPlayingObserver {
    public final MutableStateFlow flow;

    public NowPlayingObserver(AppStoreLoop nativeObject, MediaSessionTracker tracker, CoroutineScope scope) {
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        Cleaner2 cleaner = nativeObject.cleaner;
        AtomicLong refCount = nativeObject.refCount;

        // Each native call holds a reference on the object's call counter until it returns.
        long nowPlayingHandle;
        // Retry loop: compareAndSet fails only when another thread changed the counter in the
        // meantime, so the loop reads again and retries.
        while (true) {
            long count = refCount.get();
            // A count of zero means the object is already destroyed, and no new call may start.
            // throw null raises a NullPointerException if control gets past the preceding call.
            if (count == 0L) {
                Assert.illegalState(AppStoreLoop.class.getSimpleName().concat(" object has already been destroyed"));
                throw null;
            }
            // Refuse rather than let count + 1 wrap to a negative value.
            if (count == Long.MAX_VALUE) {
                Assert.illegalState(AppStoreLoop.class.getSimpleName().concat(" call counter would overflow"));
                throw null;
            }
            if (refCount.compareAndSet(count, count + 1L)) {
                try {
                    long handle = nativeObject.uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    nowPlayingHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_appstoreloop_now_playing(handle,
                            status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    // Releasing in finally keeps the count balanced even when checkCallStatus
                    // throws. Whoever drops it to zero runs the cleaner, so a destroy requested
                    // during the call waits for it.
                    if (refCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                break;
            }
        }
        new NativeResource(nowPlayingHandle);

        // Register this instance as the native now-playing observer.
        while (true) {
            long count = refCount.get();
            if (count == 0L) {
                Assert.illegalState(AppStoreLoop.class.getSimpleName().concat(" object has already been destroyed"));
                throw null;
            }
            if (count == Long.MAX_VALUE) {
                Assert.illegalState(AppStoreLoop.class.getSimpleName().concat(" call counter would overflow"));
                throw null;
            }
            if (refCount.compareAndSet(count, count + 1L)) {
                try {
                    long handle = nativeObject.uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    FfiConverterCallbackInterface converter = NowPlayingObserverHolder.INSTANCE;
                    MultiHolder handleMap = converter.handleMap;
                    // Handles advance by 2, so every handle from this map keeps the parity of the
                    // counter's starting value.
                    long callbackHandle = ((AtomicLong) handleMap.secondary).getAndAdd(2L);
                    ((ConcurrentHashMap) handleMap.primary).put(callbackHandle, this);
                    uniffiLib.uniffi_music_and_more_core_fn_method_appstoreloop_set_now_playing_observer(handle,
                            callbackHandle, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (refCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                break;
            }
        }

        // Register the platform port backed by the media session tracker.
        NowPlayingPortImpl platformPort = new NowPlayingPortImpl();
        platformPort.tracker = tracker;
        while (true) {
            long count = refCount.get();
            if (count == 0L) {
                Assert.illegalState(AppStoreLoop.class.getSimpleName().concat(" object has already been destroyed"));
                throw null;
            }
            if (count == Long.MAX_VALUE) {
                Assert.illegalState(AppStoreLoop.class.getSimpleName().concat(" call counter would overflow"));
                throw null;
            }
            if (refCount.compareAndSet(count, count + 1L)) {
                try {
                    long handle = nativeObject.uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    FfiConverterCallbackInterface converter = NowPlayingPortHolder.INSTANCE;
                    MultiHolder handleMap = converter.handleMap;
                    long callbackHandle = ((AtomicLong) handleMap.secondary).getAndAdd(2L);
                    ((ConcurrentHashMap) handleMap.primary).put(callbackHandle, platformPort);
                    uniffiLib.uniffi_music_and_more_core_fn_method_appstoreloop_set_now_playing_platform_port(handle,
                            callbackHandle, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (refCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                break;
            }
        }
        this.flow = StateFlowKt.MutableStateFlow(new NowPlayingState(0L, null, null));
    }
}
