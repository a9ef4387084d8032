/*
 * Holds an atomic reference, initially null, and a mutex created unlocked. runExclusive wraps this
 * instance and the action in a RunExclusiveBlock and passes it with the caller's continuation to
 * ComposeHelpersKt.runBlockingInScope.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlight {
    public final AtomicReference current = new AtomicReference(null);
    public final Mutex lock = MutexKt.Mutex(false);

    public static Object runExclusive(SingleFlight flight, Function1 action, Continuation $completion) {
        flight.getClass();
        return ComposeHelpersKt.runBlockingInScope((kotlin.jvm.functions.Function2) new RunExclusiveBlock(flight, action, null), $completion);
    }
}
