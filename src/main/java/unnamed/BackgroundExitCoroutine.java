package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Started by AudioHomeApp.onCreate on the monitor's scope: runs the first background-exit check on
 * the main thread, so a process started without any activity (a service or broadcast start) still
 * asks the core for its exit deadline.
 */
public final class BackgroundExitCoroutine implements Function2 {
    public final BackgroundExitMonitor monitor;

    /** The continuation and the int are the form of the compiled call; neither is read. */
    public BackgroundExitCoroutine(BackgroundExitMonitor monitor, Continuation continuation, int defaults) {
        this.monitor = monitor;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        this.monitor.mainHandler.post(this.monitor.exitCheckTask);
        return Unit.INSTANCE;
    }
}
