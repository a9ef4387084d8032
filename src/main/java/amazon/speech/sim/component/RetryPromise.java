package amazon.speech.sim.component;

import amazon.speech.simclient.common.TimePoint.SystemClockWrapper;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * A promise that holds a user-specified {@link Callable} job that is performed at an initial time
 * delay, then scheduled by a {@link WorkScheduler} on the {@link RetryParameters} specified in
 * {@link RetryPromise#run} and its documentation.
 */
public class RetryPromise implements Runnable {
    private static final String TAG = "RetryPromise";

    /** The work scheduler that is used to queue up jobs to be done */
    private final WorkScheduler mScheduler;
    /** The retry token returned by this Promise on job queue operations. */
    private RetryToken mToken;
    /** The job this Promise is holding. */
    private Callable<Boolean> mJob;
    /** The future of this job. */
    private Future mJobFuture;
    /** The parameters of this RetryPromise. */
    RetryParameters mParams;
    /** The system time wrapper of this RetryPromise. */
    private final SystemClockWrapper mSystemTime;
    /** When true, the promise should schedule the job on the main thread */
    private boolean mIsOnMain = false;

    /**
     * Constructor responsible for creating an instance of this class given a scheduler and a clock.
     * @param scheduler the scheduler servicing this retry promise
     * @param systemTime a wrapped system clock
     */
    public RetryPromise(WorkScheduler scheduler, SystemClockWrapper systemTime) {
        mScheduler = scheduler;
        mSystemTime = systemTime;
    }

    /**
     * Returns the current backoff time and advances the stored backoff time by the multiplier,
     * capped at the maximum backoff time.
     *
     * @return the backoff time.
     */
    private long calculateBackoffTime() {

        // Returns the value before growing it, so the first retry waits the configured backoff.
        // With 100 ms, multiplier 2 and a 1000 ms ceiling the waits are 100, 200, 400, 800, then
        // 1000 for every later retry. The product is cast to long, so fractional results are
        // truncated.
        long backoffTime = mParams.getBackoffTime();
        mParams.setBackoffTime((long) (mParams.getBackoffMultiplier() * mParams.getBackoffTime()));
        mParams.setBackoffTime(Math.min(mParams.getBackoffTime(), mParams.getMaxBackoffTime()));

        return backoffTime;
    }

    /**
     * Schedules this promise on the {@link WorkScheduler} after the given delay.
     */
    private synchronized void scheduleJob(long backoffTime) {
        mJobFuture = mScheduler.scheduleJob(this, backoffTime);
    }

    /**
     * Schedules this promise on the main thread of the {@link WorkScheduler} after the given delay.
     */
    private synchronized void scheduleJobOnMain(long backoffTime) {
        mJobFuture = mScheduler.scheduleJobOnMain(this, backoffTime);
    }

    /**
     * Determines if the job should be retried, i.e. whether the time elapsed since the job's first
     * run is still below the total time to try.
     *
     * @return whether the callable should be retried
     */
    private boolean shouldRetry() {
        // Elapsed time is measured from the job's first run, not from setJob. It is checked only
        // after a run ends, so a running job is never cut short. With start 1000, now 1900 and
        // total 850, 900 is not below 850 and retrying stops.
        boolean shouldRetry = mSystemTime.uptimeMillis() - mParams.getStartTimestamp() < mParams.getTotalTimeToTry();
        if(!shouldRetry) {
            Log.w(TAG, "Job timed out");
        }
        return shouldRetry;
    }

    /**
     * Cancels the future of the job and drops the job, so that it will not be performed again.
     */
    public synchronized void cancel() {
        // Clearing the job first makes any run that is already queued or about to start return at
        // the null check, even when the future can no longer be cancelled.
        mJob = null;
        if (mJobFuture != null) {
            mJobFuture.cancel(true);
        }
    }

    /**
     * Calls the underlying job, and reschedules it when needed. The reschedule uses
     *     <ul>
     *       <li>the {@code mParams.getBackoffTime()} to determine the first backoff time.
     *       <li>{@link RetryParameters#getBackoffTime()}*{@code getBackoffMultiplier()} as the
     *           backoff time between executions, up to
     *       <li>{@link RetryParameters#getMaxBackoffTime()}.
     *     </ul>
     *  <p>
     *  After the job executes, no retry is scheduled if:
     *  <ul>
     *      <li>The job returns true
     *      <li>The job returns false but (currentTime - mStartTime >= {@link RetryParameters#getTotalTimeToTry()})
     *      <li>The job throws, but {@link RetryParameters#getRetryOnThrow()} returns false.
     *  </ul>
     * </p>
     */
    @Override
    public void run() {
        Boolean success;
        try {
            // Read once into a local so a concurrent cancel cannot null it between the check and
            // the call.
            Callable<Boolean> job = mJob;
            if (job == null) {
                return;
            }
            // Only the first run sets the start time. Later runs keep it, so the total time covers
            // all attempts.
            if (mParams.getStartTimestamp() == RetryParameters.START_TIMESTAMP_UNASSIGNED) {
                mParams.setStartTimestamp(mSystemTime.uptimeMillis());
            }
            success = job.call();
        } catch (Exception e) {
            // Without retryOnThrow, a throwing job ends the promise and the exception is dropped.
            if (!mParams.getRetryOnThrow()) {
                return;
            }
            success = null;  // intentional null
        }
        // A throw with retryOnThrow leaves success null, and it is handled like a false result.
        // shouldRetry(), and its log line, is evaluated only when the job did not succeed.
        if ((success != null && success) || !shouldRetry()) {
            return;
        }
        // Retries go to the main thread once setJobOnMain has been called on this promise.
        if (mIsOnMain) {
            scheduleJobOnMain(calculateBackoffTime());
        } else {
            scheduleJob(calculateBackoffTime());
        }
    }

    /**
     * Sets the job being held by this {@link RetryPromise} and submits it to
     * the client {@link WorkScheduler} for execution once. Useful for creating a standard {@link
     * Callable} that needs to be retried.
     *
     * @param job       the job being held the promise.
     * @param parameters the retry parameters (see {@link RetryParameters#getInitialDelay()} and
     *                   {@link RetryParameters#getBackoffTime()} and its methods for more
     *                   information.
     * @return a future retry token that can be used to stop the retry job any time. No retries, in
     * course, will be permitted once this task is cancelled.
     */
    public RetryToken setJob(Callable<Boolean> job, RetryParameters parameters) {
        // if previous job exists, disconnect without invalidating
        if (mToken != null) {
            mToken.disconnectToken();
        }
        mToken = new RetryToken(this);
        mJob = job;

        // Unstarted parameters are used directly, so the caller's instance receives the start
        // timestamp and the growing backoff. Parameters that already carry a start timestamp are
        // copied, which resets the time window and leaves the caller's instance unchanged.
        mParams =
                    parameters.getStartTimestamp() == RetryParameters.START_TIMESTAMP_UNASSIGNED
                            ? parameters
                            : parameters.copy();
        // The initial delay is read from the argument; a copy carries the same value.
        scheduleJob(parameters.getInitialDelay());
        return mToken;
    }

    /**
     * Sets the job being held by this {@link RetryPromise} and submits it to
     * the main thread of the client {@link WorkScheduler} for execution once. Useful for creating a
     * standard {@link Callable} that needs to be retried.
     *
     * @param job       the job being held the promise.
     * @param parameters the retry parameters (see {@link RetryParameters#getInitialDelay()} and
     *                   {@link RetryParameters#getBackoffTime()} and its methods for more
     *                   information.
     * @return a future retry token that can be used to stop the retry job any time. No retries, in
     * course, will be permitted once this task is cancelled.
     */
    public RetryToken setJobOnMain(Callable<Boolean> job, RetryParameters parameters) {
        // if previous job exists, disconnect without invalidating
        if (mToken != null) {
            mToken.disconnectToken();
        }
        mToken = new RetryToken(this);
        mJob = job;
        mIsOnMain = true;
        // Same selection between the caller's instance and a copy as in setJob.
        mParams =
                        parameters.getStartTimestamp() == RetryParameters.START_TIMESTAMP_UNASSIGNED
                                ? parameters
                                : parameters.copy();
        scheduleJobOnMain(parameters.getInitialDelay());
        return mToken;
    }

    /**
     * Constructor responsible for creating an instance of this class given an existing {@link
     * WorkScheduler}.
     *
     * @param scheduler the scheduler servicing this retry promise
     */
    public RetryPromise(WorkScheduler scheduler) {
        this(scheduler, new SystemClockWrapper());
    }
}
