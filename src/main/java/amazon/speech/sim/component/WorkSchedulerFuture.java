package amazon.speech.sim.component;

import amazon.speech.simclient.common.TimePoint.SystemClockWrapper;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Future used by {@link WorkSchedulerImpl} for delayed jobs. It implements the
 * {@link java.util.concurrent.Future} interface and wraps the future returned by the thread pool
 * once the job has been handed to it.
 */
public class WorkSchedulerFuture implements ScheduledFuture, Runnable {

    /**
     * Before the timer fires, mJobFuture is null and this object is posted on mTimerThread. run()
     * then hands the job to mScheduler and stores the resulting future. A null mTimerThread
     * together with a null mJobFuture means the task was cancelled before the handoff.
     */
    private final WorkSchedulerImpl mScheduler;
    private Handler mTimerThread;
    private Future mJobFuture;
    private final Callable mCallable;
    private final Runnable mJob;
    /**
     * Created by the first blocking get() and released once, by run() or cancel(), or at creation
     * if either has already happened. It stays null
     * if no get() waits.
     */
    private CountDownLatch mLatch;
    private final SystemClockWrapper mTimeWrapper;

    public WorkSchedulerFuture(
            WorkSchedulerImpl scheduler, Handler timerThread, Runnable job
    ) {
        this(scheduler, timerThread, null, job, new SystemClockWrapper());
    }

    public WorkSchedulerFuture(
            WorkSchedulerImpl scheduler, Handler timerThread, Callable callable
    ) {
        this(scheduler, timerThread, callable, null, new SystemClockWrapper());
    }

    /**
     * Public constructor to be used in tests
     *
     * @param scheduler instance of WorkSchedulerImpl that creates this instance
     * @param timerThread handler to the thread we need to schedule the task on
     * @param callable when it's created with the callable constructor, this field is not null
     * @param job when it's created with the Runnable constructor, this field is not null
     * @param timeWrapper system clock wrapper based on the handler thread's uptime
     */
    public WorkSchedulerFuture(
            WorkSchedulerImpl scheduler,
            Handler timerThread,
            Callable callable,
            Runnable job,
            SystemClockWrapper timeWrapper
    ) {
        mScheduler = scheduler;
        mTimerThread = timerThread;
        mCallable = callable;
        mJob = job;
        mTimeWrapper = timeWrapper;
    }

    /**
     * Synchronized so that concurrent get() callers share a single latch.
     */
    private synchronized void createLatchIfNeeded() {
        if (mLatch == null) {
            mLatch = new CountDownLatch(1);
            if (mJobFuture != null || mTimerThread == null) {
                // run() or cancel() already happened, so nothing else will release the latch
                mLatch.countDown();
            }
        }
    }

    private void unblockGet() {
        if (mLatch != null) {
            mLatch.countDown();
        }
    }

    /**
     * The latch is released only by run(), which sets mJobFuture first, or by cancel(), or at
     * creation once either of them has happened. A null
     * future here therefore means cancellation, which is reported to the get() caller as an
     * InterruptedException.
     */
    private synchronized void verifyJobFuture() throws InterruptedException {
        if (mJobFuture == null) {
            // jobFuture is not assigned BUT we have been released, this means
            // we have been cancelled
            throw new InterruptedException();
        }
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) { // synchronized because run() also uses mTimerThread
        if (mTimerThread == null && mJobFuture == null) {
            // both fields set to null, task cancelled right at the beginning
            return true;
        }
        // After the handoff, cancellation and its result belong to the pool's future.
        if (mJobFuture != null) {
            return mJobFuture.cancel(mayInterruptIfRunning);
        }

        // assume not running when cancel is called
        mTimerThread.removeCallbacks(this, this);
        // Null marks the task as cancelled for isCancelled(). It also makes run() return without
        // scheduling if it was already dequeued.
        mTimerThread = null;
        unblockGet();
        return true;
    }

    /**
     * Any ordering of these futures, such as in a sorted or delay queue, throws.
     */
    @Override
    public int compareTo(Object rhs) {
        // not needed for now
        throw new UnsupportedOperationException("not supported");
    }

    /**
     * Identity equality, matching the Object hashCode below.
     */
    @Override
    public boolean equals(Object t) {
        return this == t;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (mJobFuture != null) {
            return mJobFuture.get(timeout, unit);
        } else {
            // job is scheduled to run sometime in the future, so let's wait for it
            createLatchIfNeeded();
            // we save timestamp before we block
            long timeBeforeScheduled = mTimeWrapper.uptimeMillis();
            if (mLatch.await(timeout, unit)) {
                // latch countdown called, come back and see if we have run
                // don't always give time out when latch is count down, we might get called by cancel
                verifyJobFuture();
                // This is the budget left after the wait. With a 5 s timeout and release after 3
                // s, 2000 ms remain. A negative result is clamped to 0, so the pool future is only
                // polled.
                long timeElapsedSinceBeforeScheduled = mTimeWrapper.uptimeMillis() - timeBeforeScheduled;
                // deduct the amount of time elapsed since this method is called
                long adjustedTimeToBlock = TimeUnit.MILLISECONDS.convert(timeout, unit) - timeElapsedSinceBeforeScheduled;
                if (adjustedTimeToBlock < 0) {
                    adjustedTimeToBlock = 0;
                }
                return mJobFuture.get(adjustedTimeToBlock, TimeUnit.MILLISECONDS);
            } else {
                // latch count down hasn't been called, time out here
                throw new TimeoutException();
            }
        }
    }

    // not needed for now
    @Override
    public long getDelay(TimeUnit unit) {
        // Reports no meaningful delay, so callers must not rely on it.
        return Long.MAX_VALUE;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public synchronized boolean isCancelled() {
        if (mJobFuture != null) {
            return mJobFuture.isCancelled();
        } else {
            return mTimerThread == null;
        }
    }

    @Override
    public synchronized boolean isDone() {
        if (mJobFuture != null) {
            return mJobFuture.isDone();
        } else {
            return mTimerThread == null;
        }
    }

    @Override
    public synchronized void run() { // synchronized with cancel on mTimerThread
        // cancel() already ran, so the job is never handed to the pool.
        if (mTimerThread == null) {
            return;
        }
        if (mJob != null) {
            // The two-argument constructors each set exactly one of mJob and mCallable; the
            // Runnable is checked first.
            mJobFuture = mScheduler.scheduleJob(mJob);
        } else {
            mJobFuture = mScheduler.scheduleJob(mCallable);
        }
        // unblock get call
        unblockGet();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        if (mJobFuture != null) {
            return mJobFuture.get();
        } else {
            // job is scheduled to run sometime in the future, so let's wait for it
            createLatchIfNeeded();
            // No timeout here: this blocks until run() or cancel() releases the latch.
            mLatch.await();
            verifyJobFuture();
            return mJobFuture.get();
        }
    }
}
