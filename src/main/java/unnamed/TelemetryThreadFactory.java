/*
 * Thread factory that wraps each runnable in a DispatchTask5, together with the runner, panic
 * reporter and fallback it was given, and runs it on a named thread.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.util.concurrent.ThreadFactory;

public final class TelemetryThreadFactory implements ThreadFactory {
    public final Function0 fallback;
    public final AppDependencies panicReporter;
    public final Function0 runner;

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(new DispatchTask5(this.runner, this.panicReporter, this.fallback, runnable, 1), "AudioHome.Telemetry");
        // Daemon threads do not keep the JVM alive on their own.
        thread.setDaemon(true);
        return thread;
    }

    public TelemetryThreadFactory(Function0 coreLoadable, AppDependencies appDependencies, Function0 coreLoadable2) {
        this.runner = coreLoadable;
        this.panicReporter = appDependencies;
        this.fallback = coreLoadable2;
    }
}
