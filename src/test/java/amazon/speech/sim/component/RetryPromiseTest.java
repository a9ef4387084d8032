/*
 * Drives RetryPromise on a real WorkSchedulerImpl with constant backoff, counting how often a
 * failing job runs before it succeeds or the time to try runs out. Also checks that a delayed
 * job's Future is done only once it is cancelled.
 */
package amazon.speech.sim.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetryPromiseTest {
    /** Lets the scheduler's timer and pool threads run while the clock moves on in 100 ms steps. */
    private static void runFor(final long millis) throws InterruptedException {
        // For 1000 ms this makes ten steps, each a real sleep for the pool threads followed by a
        // 100 ms advance of the main looper clock, then one last sleep.
        for (long elapsed = 0; elapsed < millis; elapsed += 100) {
            Thread.sleep(150);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Thread.sleep(150);
    }

    @Test
    public void failingJobIsRetriedWithBackoffUntilItSucceeds() throws Exception {
        final AtomicInteger runs = new AtomicInteger();
        // The job reports success only on its third run, so retries stop there.
        new RetryPromise(new WorkSchedulerImpl())
                .setJob(() -> runs.incrementAndGet() == 3, RetryParameters.constantBackoff(100, 5).build());

        runFor(1000);

        // Exactly three runs: no run follows the success.
        assertEquals(3, runs.get());
    }

    @Test
    public void retriesStopWhenTheTimeToTryIsUsedUp() throws Exception {
        final AtomicInteger runs = new AtomicInteger();
        new RetryPromise(new WorkSchedulerImpl())
                .setJob(() -> runs.incrementAndGet() < 0, RetryParameters.constantBackoff(100, 2).build());

        runFor(1000);

        // Runs at 0, 100, 200 and 300 ms; after the last one 300 ms is past the 250 ms to try.
        assertEquals(4, runs.get());
    }

    @Test
    public void aDelayedJobIsDoneOnlyOnceItIsCancelled() {
        // The 60 s delay is never reached while the test runs, so only cancel can make the Future
        // done.
        final Future<?> future = new WorkSchedulerImpl().scheduleJob(() -> { }, 60_000);

        assertFalse(future.isDone());
        future.cancel(false);
        // Under the Future contract, a cancelled Future reports done.
        assertTrue(future.isDone());
    }
}
