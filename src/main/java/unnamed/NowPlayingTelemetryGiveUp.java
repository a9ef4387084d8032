/*
 * Runs one of two no-argument actions, chosen by tag. Tag 0 fetches the owner's
 * TelemetryNowPlayingDrawn client and takes a call reference on its counter. It then calls the
 * native give_up method with a cloned handle and a fresh status record, checks that status,
 * releases the reference and returns Unit. Any other tag returns a new TelemetryNowPlayingDrawn
 * built from owner.timeoutMs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.TelemetryNowPlayingDrawn;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicLong;

public final class NowPlayingTelemetryGiveUp implements Function0 {
    /**
     * Only 0 selects the give_up call, and every other value builds a new client.
     */
    public final int tag;
    public final SessionHolder owner;

    public NowPlayingTelemetryGiveUp(SessionHolder owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0: {
                TelemetryNowPlayingDrawn instance = this.owner.getClient();
                var unitCleaner = instance.cleaner;
                AtomicLong refs = instance.refCount;

                long current;

                // Take a call reference unless the object is destroyed or the counter is full.
                do {
                    current = refs.get();
                    if (current == 0L) {
                        // If Assert.fail returns instead of throwing, invoke returns null before
                        // any reference is taken.
                        Assert.fail(TelemetryNowPlayingDrawn.class.getSimpleName().concat(" object has already been destroyed"));
                        return null;
                    }

                    if (current == Long.MAX_VALUE) {
                        Assert.fail(TelemetryNowPlayingDrawn.class.getSimpleName().concat(" call counter would overflow"));
                        return null;
                    }
                } while (!refs.compareAndSet(current, current + 1L));

                try {
                    long handle = instance.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_give_up(
                            handle, status);
                    // The status is checked only after the native call has filled it in, and if
                    // the check throws, the finally block still releases the reference.
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    // Releases the reference taken above. The caller whose release brings the
                    // count to 0 runs the cleaner, so cleanup waits for calls still in progress.
                    if (refs.decrementAndGet() == 0L && unitCleaner != null) {
                        unitCleaner.clean();
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                return new TelemetryNowPlayingDrawn(owner.timeoutMs);
        }
    }
}
