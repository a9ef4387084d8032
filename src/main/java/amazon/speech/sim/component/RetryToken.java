package amazon.speech.sim.component;

/**
 * Handed out by {@link RetryPromise} for its current job: cancelling it stops the job's retries.
 */
public class RetryToken {
    private RetryPromise mPromise;

    RetryToken(final RetryPromise promise) {
        mPromise = promise;
    }

    /** Stops the job; no further runs or retries happen. */
    public synchronized void cancel() {
        if (mPromise != null) {
            mPromise.cancel();
            mPromise = null;
        }
    }

    /** Detaches this token from the promise without stopping the promise's newer job. */
    synchronized void disconnectToken() {
        mPromise = null;
    }
}
