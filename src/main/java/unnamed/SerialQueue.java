package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the posted rail events one after another, in the order posted, off the main thread. */
public final class SerialQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "rail-events");
        thread.setDaemon(true);
        return thread;
    });

    public final void post(Runnable event) {
        executor.execute(event);
    }
}
