package amazon.speech.sim.component;

/**
 * A parameter container/builder class that defines parameters for retry-jobs.
 */
public final class RetryParameters {
    /** The default backoff time */
    private static final long DEFAULT_BACKOFF_TIME_MS = 100;
    /** The default backoff multiplier */
    private static final float DEFAULT_MULTIPLIER = 2;
    /** Token to represent that the start timestamp field has not been assigned yet. */
    static final long START_TIMESTAMP_UNASSIGNED = -1;
    /** Milliseconds in 1 Day */
    private static final long MS_IN_DAY = 86_400_000;
    /** default maximum time to back off while retrying a job (10 minutes). */
    private static final long DEFAULT_MAX_BACKOFF_TIME = 10 * 60 * 1000;
    /** The initial time delay the Job should wait before running `run`. Default of 0ms */
    private long mInitialDelayInMs = 0;
    /**
     * The total time the RetryPromise will try to make the job succeed before timing out. Defaults
     * to 1 day
     */
    private long mTotalTimeToTry = MS_IN_DAY;
    /** The longest time to backoff. */
    private long mMaxBackoffTime = DEFAULT_MAX_BACKOFF_TIME;
    /** The time to backoff before retrying the job. Defaults to 100ms */
    private long mBackoffTime = DEFAULT_BACKOFF_TIME_MS;
    /**
     * The multiplier `mBackoffTime` increases by after the job fails. If mBackoffMultiplier=1, backoff
     * becomes a constant retry period. If mBackoffMultiplier=2, backoff increases by 2x per attempt.
     */
    private float mBackoffMultiplier = DEFAULT_MULTIPLIER;
    /**
     * The timestamp when the job starts. Assigned by RetryPromise on the first run of the job,
     * using {@link SystemClockWrapper#uptimeMillis()}.
     */
    private volatile long mStartTimestamp = START_TIMESTAMP_UNASSIGNED;
    /** Denotes whether the RetryPromise should retry the job if {@link Callable#call()} throws */
    private boolean mRetryOnThrow = false;

    /**
     * The RetryParameters constructor. This builder class requires the usage of either
     * {@link Builder} or one of the factory methods to generate instances of this class.
     */
    private RetryParameters() {}

    /**
     * A builder factory to construct a RetryParameter for a constant job retry. Here is a
     * quick clarification of the parameters of this class.
     * <ul>
     *   <li>{@code backoffTime} - the time to back off between retries. (constant)
     *   <li>{@code maxAttempts} - the number of retries to attempt.
     * </ul>
     *
     * @param backoffTime the time to backoff before retrying, the same for all retries
     * @param maxAttempts the maximum amount of times to retry
     * @return the new RetryParameters builder.
     */
    public static Builder constantBackoff(long backoffTime, long maxAttempts) {
        // we extend the total timeout time just a little bit because we signal stopping if the latest
        // execution happened after the end of the world
        return new Builder()
                .backOffMultiplier(1)
                .totalTimeToTryMs(50 + maxAttempts * backoffTime)
                .backoffTime(backoffTime)
                .maxBackoffTime(backoffTime);
    }

    /**
     * A builder factory to construct a RetryParameter for an exponential backoff job
     * retry. Here is a quick clarification of the parameters of this class.
     *
     * <ul>
     *   <li>{@code initialBackoffTime} - the time to back off before the first retry.
     *   <li>{@code backoffMultiplier} - the multiplying factor to apply between each iteration of
     *       the job.
     *   <li>{@code maxAttempts} - the number of retries to attempt.
     * </ul>
     *
     * @param initialBackoffTime the initial time to backoff before retrying
     * @param backoffMultiplier the factor to multiply the backoff time by
     * @param maxAttempts the maximum amount of times to retry
     * @return the new RetryParameters builder.
     */
    public static Builder exponentialBackoff(long initialBackoffTime, float backoffMultiplier,
            long maxAttempts
    ) {
        // we extend the total timeout time just a little bit because we signal stopping if the latest
        // execution happened after the end of the world
        long totalTimeToTry = 50 + (long) Math.pow(backoffMultiplier, maxAttempts - 1) * initialBackoffTime;
        // The window is the single longest backoff plus 50 ms, and it is also used as the backoff
        // ceiling. With 100 ms, multiplier 2 and 4 attempts, 2^3 = 8, so both are 8 * 100 + 50 =
        // 850 ms. The power is cast to long before multiplying, so a multiplier of 1.5 with 3
        // attempts gives 2 * 100 + 50 = 250 ms rather than 275 ms. With multiplier 2 and
        // maxAttempts 0 the power is 0.5, which truncates to 0 and leaves a 50 ms window.
        return new Builder()
                .backOffMultiplier(backoffMultiplier)
                .totalTimeToTryMs(totalTimeToTry)
                .backoffTime(initialBackoffTime)
                .maxBackoffTime(totalTimeToTry);
    }

    /**
     * A builder factory to construct a RetryParameter that signals not to retry
     * the job. To reduce boilerplate, use this like {@code WorkScheduler.scheduleRetryJob(job,
     * noRetry())}
     *
     * @return the new RetryParameters builder.
     */
    public static Builder noRetry() {
        // A zero window means the elapsed time after the first run is never below the limit when
        // it is zero or more. The job therefore runs once, after its initial delay, and is not
        // rescheduled when it returns false. All other defaults are kept.
        return new Builder().totalTimeToTryMs(0);
    }

    /**
     * Copies all the parameters from this RetryParameters instance into a different one and returns
     * the newly created RetryParameters. The start timestamp is not copied.
     *
     * @return the new RetryParameters copy.
     */
    public RetryParameters copy() {
        // mStartTimestamp keeps its initializer, START_TIMESTAMP_UNASSIGNED, so the copy starts a
        // fresh time window on its first run. The backoff time is copied as it currently stands,
        // and after retries it may already have grown past the configured initial value.
        RetryParameters params = new RetryParameters();
        params.mInitialDelayInMs = this.mInitialDelayInMs;
        params.mTotalTimeToTry = this.mTotalTimeToTry;
        params.mBackoffTime = this.mBackoffTime;
        params.mBackoffMultiplier = this.mBackoffMultiplier;
        params.mMaxBackoffTime = this.mMaxBackoffTime;
        params.mRetryOnThrow = this.mRetryOnThrow;
        return params;
    }

    /**
     * Gets the backoff multiplier of this RetryParameters.
     *
     * @return the backoff multiplier
     */
    public float getBackoffMultiplier() {
        return mBackoffMultiplier;
    }

    /**
     * Gets the backoff time of this RetryParameters. This field is the time that the RetryPromise
     * will need to back off after executing a job for it to be rescheduled. This field will change
     * over time, as RetryParameters is mutated between job executions to reflect the next backoff
     * time.
     *
     * @return the backoff time.
     */
    public long getBackoffTime() {
        return mBackoffTime;
    }

    /**
     * Gets the length of time this RetryParameters waits before executing the job the first time.
     *
     * @return the delay length before the initial execution in milliseconds
     */
    public long getInitialDelay() {
        return mInitialDelayInMs;
    }

    /**
     * Gets the longest length of time this RetryParameters will wait before executing the job again.
     *
     * @return the longest backoff time in milliseconds.
     */
    public long getMaxBackoffTime() {
        return mMaxBackoffTime;
    }

    /**
     * Gets the retry on throw behavior of this RetryParameters.
     *
     * @return true if the job should be retried, false if not.
     */
    public boolean getRetryOnThrow() {
        return mRetryOnThrow;
    }

    /**
     * Gets the timestamp when the job started. This will be {@link #START_TIMESTAMP_UNASSIGNED} if
     * the job has not run yet. Otherwise it will be the uptime of the device when the job started, in
     * milliseconds. Used for determining if a retry job is past the mTotalTimeToTry
     *
     * @return the start time
     */
    public long getStartTimestamp() {
        // Volatile because the value set on the job's first run is read again on later runs and by
        // setJob, which may happen on other threads.
        return mStartTimestamp;
    }

    /**
     * Gets the total time to try this RetryParameters waits before stopping job retry. This will not
     * interrupt this job if it is currently being executed. Rather, at the end of this job's
     * execution, if the total time has elapsed, the retry will cancel.
     *
     * @return the total time before the retry is cancelled.
     */
    public long getTotalTimeToTry() {
        // A value of 0 makes the first failed run the last one; see noRetry().
        return mTotalTimeToTry;
    }

    /**
     * Setter for the backoff time between retries
     *
     * @param backoffTime the new backoff time in milliseconds
     */
    public void setBackoffTime(long backoffTime) {
        // RetryPromise calls this after every retry to store the next backoff. The instance it was
        // given therefore changes while the job keeps retrying.
        mBackoffTime = backoffTime;
    }

    /**
     * Sets the time that the job starts for this RetryParameters. This should be a value of some
     * absolute time, most likely from {@link SystemClockWrapper#uptimeMillis()}.
     *
     * @param startTime the time the job started.
     */
    public void setStartTimestamp(long startTime) {
        // Any value other than START_TIMESTAMP_UNASSIGNED marks these parameters as started.
        // RetryPromise then works on a copy instead of this instance.
        mStartTimestamp = startTime;
    }

    /** The retry parameters builder. */
    public static class Builder {
        /** The underlying object being built. */
        RetryParameters mParams = new RetryParameters();

        /**
         * Sets the backoff multiplier of this RetryParameters.
         *
         * @param backoffMultiplier the backoff multiplier for this retry job.
         * @return this.
         */
        public Builder backOffMultiplier(float backoffMultiplier) {
            // A multiplier of 1 keeps the backoff constant. Values below 1 make it shrink on each
            // retry, since no lower bound is applied.
            mParams.mBackoffMultiplier = backoffMultiplier;
            return this;
        }

        /**
         * Sets the constant backoff time of this RetryParameters.
         *
         * @param backoffTimeMs the backoff time in milliseconds.
         * @return this.
         */
        public Builder backoffTime(long backoffTimeMs) {
            mParams.mBackoffTime = backoffTimeMs;
            return this;
        }

        /**
         * Returns the RetryParameters set up by this builder.
         *
         * @return the RetryParameters instance.
         */
        public RetryParameters build() {
            // Returns the same instance every time, not a copy. Setters called on this builder
            // afterwards also change parameters that were already built.
            return mParams;
        }

        /**
         * Sets the delay before the job is run for the first initial time.
         *
         * @param delayTimeMs the delay in milliseconds
         * @return this builder object
         */
        public Builder initialDelayMs(long delayTimeMs) {
            // This delay passes before the first run, so it does not count against
            // totalTimeToTryMs, whose clock starts when the job first runs.
            mParams.mInitialDelayInMs = delayTimeMs;
            return this;
        }

        /**
         * Sets the ceiling for the backoff time of this RetryParameters. In other words, this
         * field will determine the maximum length of time the RetryPromise will wait before retrying
         * the job again.
         *
         * @param backoffTimeCeilingMs the maximum backoff time in milliseconds.
         * @return this builder object
         */
        public Builder maxBackoffTime(long backoffTimeCeilingMs) {
            // The ceiling applies only to the backoffs after the first. The first retry waits the
            // full backoffTime even if that is above this value.
            mParams.mMaxBackoffTime = backoffTimeCeilingMs;
            return this;
        }

        /**
         * Sets the retry on throw behavior of this RetryParameters.
         *
         * @param shouldRetry true if the job should be retried, false if not.
         * @return this builder object
         */
        public Builder retryOnThrow(boolean shouldRetry) {
            // When false, a job that throws is not retried, however much time remains.
            mParams.mRetryOnThrow = shouldRetry;
            return this;
        }

        /**
         * Sets the total length of time, measured from the job's first run, during which the
         * RetryPromise may retry the job. If, by the end of a job execution, this time has elapsed,
         * the RetryPromise will perform no future retries.
         *
         * @param totalTimeToTryMs the total time before the retry attempts to stop making attempts to
         *     run this job.
         * @return this builder object
         */
        public Builder totalTimeToTryMs(long totalTimeToTryMs) {
            mParams.mTotalTimeToTry = totalTimeToTryMs;
            return this;
        }
    }
}
