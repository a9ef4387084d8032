package amazon.speech.simclient.common.queue;

/**
 * A callback interface that can be used to collect metrics from an internal queue.
 */
public interface QueueMetricsCallback {
    /**
     * @param queueSize The current queue size.
     */
    public void onQueueSizeAvailable(final int queueSize);
    /**
     * @param attempts The number of attempts made to process an item in the queue.
     */
    public void onAttemptsMadeAvailable(final int attempts);
    /**
     * @param timingMS The time, in milliseconds, an item spent in the queue.
     */
    public void onQueueTimingAvailable(final long timingMS);
    /**
     * @param timingMS The time, in milliseconds, spent processing an item.
     * @param scope A suffix of a metric that describes the behavior.
     */
    public void onProcessingTimeAvailable(final long timingMS, final String scope);
}
