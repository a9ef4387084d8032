package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlight {
    public final AtomicReference current = new AtomicReference(null);
    public final Mutex lock = new Mutex();

    public static Object runExclusive(SingleFlight flight, Function1 action, Continuation $completion) {
        // Fails with NullPointerException on a null flight before the block is built.
        flight.getClass();
        return ComposeHelpersKt.runBlockingInScope(new RunExclusiveBlock(flight, action, null), $completion);
    }
}
