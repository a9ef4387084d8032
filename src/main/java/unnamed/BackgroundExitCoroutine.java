package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Started by AudioHomeApp.onCreate on the monitor's scope: collects the live-session flag on the main
 * thread, each value a background-exit check (ActionContinuation 1). Its first value runs the first
 * check, so a process started without any activity (a service or broadcast start) still asks the
 * core for its exit deadline; a session ending in the background is checked again.
 */
public final class BackgroundExitCoroutine implements Function2 {
    public final BackgroundExitMonitor monitor;

    /** The continuation and the int are the form of the compiled call; neither is read. */
    public BackgroundExitCoroutine(BackgroundExitMonitor monitor, Continuation continuation, int defaults) {
        this.monitor = monitor;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return this.monitor.session.readyStateView.collect(new ActionContinuation(1, this.monitor), (Continuation) continuation);
    }
}
