/*
 * Runs one of two native calls on a TelemetryBrowserRender obtained from holder, chosen by which:
 * 0 calls on_background, and any other value calls page_hidden. Both branches take the same
 * guarded path. They raise the object's call counter with compare-and-set, clone the handle and
 * make the call with a fresh status. Then they check that status through CallErrorHandler and
 * lower the counter, running the cleaner when it reaches zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.TelemetryBrowserRender;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicLong;

public final class TelemetryTask implements Function0 {
    public final int which;
    public final LazyServiceHolder holder;

    public TelemetryTask(LazyServiceHolder holder, int which) {
        this.which = which;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int which = this.which;
        Unit unit = Unit.INSTANCE;
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        LazyServiceHolder holder = this.holder;
        // Every value other than 0, negative ones included, takes the default branch.
        switch (which) {
            case 0:
                {
                    TelemetryBrowserRender render = holder.getService();
                    Cleaner2 cleanable = render.cleaner;
                    AtomicLong counter = render.refCount;
                    // Keep the native handle alive for the duration of the call.
                    while (true) {
                        long count = counter.get();
                        // A count of zero means the object was already released, so no native call
                        // is made.
                        if (count == 0L) {
                            Assert.illegalState(TelemetryBrowserRender.class.getSimpleName()
                                    .concat(" object has already been destroyed"));
                            return null;
                        }
                        // Incrementing Long.MAX_VALUE would wrap to a negative count, so the loop
                        // exits to the overflow error instead.
                        if (count == Long.MAX_VALUE) {
                            break;
                        }
                        // compareAndSet succeeds only if no other thread changed the count since
                        // it was read; on failure the loop rereads and retries. Example: this
                        // thread reads 1, another raises it to 2, the set fails, and the next pass
                        // moves 2 to 3.
                        if (counter.compareAndSet(count, count + 1L)) {
                            try {
                                // The handle is cloned only after the increment succeeded, while
                                // the counter holds this call's share.
                                long pointer = render.cloneHandle();
                                UniffiRustCallStatus status = new UniffiRustCallStatus();
                                UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrybrowserender_on_background(pointer,
                                        status);
                                // The status the native call filled in is checked with
                                // CallErrorHandler before Unit is returned.
                                CoreBindingsKt.checkCallStatus(errorHandler, status);
                            } finally {
                                // The decrement runs even when the call throws. Whichever caller
                                // brings the count to zero runs the cleaner, if one is set.
                                if (counter.decrementAndGet() == 0L && cleanable != null) {
                                    cleanable.clean();
                                }
                            }
                            return unit;
                        }
                    }
                    // Reached only through the break taken when the count sits at Long.MAX_VALUE.
                    Assert.illegalState(TelemetryBrowserRender.class.getSimpleName().concat(" call counter would overflow"));
                    return null;
                }
            default:
                {
                    // Same sequence as case 0, except that the native method called is
                    // page_hidden.
                    TelemetryBrowserRender render = holder.getService();
                    Cleaner2 cleanable = render.cleaner;
                    AtomicLong counter = render.refCount;
                    while (true) {
                        long count = counter.get();
                        if (count == 0L) {
                            Assert.illegalState(TelemetryBrowserRender.class.getSimpleName()
                                    .concat(" object has already been destroyed"));
                            return null;
                        }
                        if (count == Long.MAX_VALUE) {
                            break;
                        }
                        if (counter.compareAndSet(count, count + 1L)) {
                            try {
                                long pointer = render.cloneHandle();
                                UniffiRustCallStatus status = new UniffiRustCallStatus();
                                UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrybrowserender_page_hidden(pointer,
                                        status);
                                CoreBindingsKt.checkCallStatus(errorHandler, status);
                            } finally {
                                if (counter.decrementAndGet() == 0L && cleanable != null) {
                                    cleanable.clean();
                                }
                            }
                            return unit;
                        }
                    }
                    Assert.illegalState(TelemetryBrowserRender.class.getSimpleName().concat(" call counter would overflow"));
                    return null;
                }
        }
    }
}
