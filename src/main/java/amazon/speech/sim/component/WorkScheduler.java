package amazon.speech.sim.component;

import java.util.concurrent.Future;

/**
 * Runs jobs after a delay, on a worker thread or on the main thread.
 */
public interface WorkScheduler {
    Future scheduleJob(Runnable job, long delayMs);

    Future scheduleJobOnMain(Runnable job, long delayMs);
}
