/*
 * Applies a list to a receiver according to mode. Mode 0 writes each (key, value) pair into
 * MutablePreferences. Any other mode passes the list's first two strings to a native set-restored
 * call on a SessionSelector. That call is guarded by the selector's atomic reference count, which
 * is raised by compare-and-set before the call and lowered afterwards, and the cleaner runs when
 * the count falls to zero.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.SessionSelector;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class SessionRestorer implements Function1 {
    public final int mode;
    public final List entries;

    public SessionRestorer(int mode, List list) {
        super();
        this.mode = mode;
        this.entries = list;
    }

    @Override
    public final Object invoke(Object receiver) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        List entries = this.entries;
        switch (mode) {
            case 0:
                {
                    MutablePreferences preferences = (MutablePreferences) receiver;
                    // Pairs are set in list order, and each second element must be a
                    // PreferenceValue, whose value field is what gets stored.
                    for (Pair entry : (List<Pair>) entries) {
                        MutablePreferences.set(preferences, (String) entry.getFirst(), ((PreferenceValue) entry.getSecond()).value);
                    }
                    return unit;
                }
            default:
                {
                    SessionSelector selector = (SessionSelector) receiver;
                    // A null list, or one with fewer than two items, sends null for each missing
                    // string; any items past the second are ignored.
                    String first = entries != null ? (String) CollectionsKt.getOrNull(entries, 0) : null;
                    String second = entries != null ? (String) CollectionsKt.getOrNull(entries, 1) : null;
                    Cleaner2 cleanable = selector.cleaner;
                    AtomicLong callCounter = selector.refCount;
                    // Keep the native object alive for the duration of the call.
                    while (true) {
                        long count = callCounter.get();
                        // A zero count means the selector has already been released, so no native
                        // call is made.
                        if (count == 0L) {
                            Assert.raise(SessionSelector.class.getSimpleName()
                                    .concat(" object has already been destroyed"));
                            return null;
                        }
                        // At Long.MAX_VALUE one more reference would overflow, so the loop exits
                        // to the overflow error.
                        if (count == Long.MAX_VALUE) {
                            break;
                        }
                        // If another thread changed the count between get and compareAndSet, the
                        // loop rereads the count and tries again.
                        if (callCounter.compareAndSet(count, 1L + count)) {
                            try {
                                long pointer = selector.cloneHandle();
                                CallErrorHandler handler = CallErrorHandler.INSTANCE;
                                UniffiRustCallStatus status = new UniffiRustCallStatus();
                                UniffiLib lib = UniffiLib.INSTANCE;
                                StringConverter3 converter = StringConverter3.INSTANCE;
                                lib.uniffi_music_and_more_core_fn_method_sessionselector_set_restored(pointer,
                                        converter.lower(first), converter.lower(second), status);
                                CoreBindingsKt.checkCallStatus(handler, status);
                            } finally {
                                // The count is lowered even when the native call or the status
                                // check throws, and whichever call brings it to zero runs the
                                // cleaner, if there is one.
                                if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                                    cleanable.clean();
                                }
                            }
                            return unit;
                        }
                    }
                    Assert.raise(SessionSelector.class.getSimpleName().concat(" call counter would overflow"));
                    return null;
                }
        }
    }
}
