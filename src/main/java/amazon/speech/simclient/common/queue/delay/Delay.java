package amazon.speech.simclient.common.queue.delay;

/**
 * The wait before a retry, by retry index.
 */
public interface Delay {
    /** Milliseconds to wait before retry number {@code retryCount} (counted from 0). */
    long delay(int retryCount);
}
