package com.amazon.minerva.client.api;

/**
 * Stand-in for the Fire OS Minerva SDK (not served here): the platform's metrics client.
 */
public interface AmazonMinerva {
    /** Queues the event for upload; false when the client is shut down. */
    boolean record(MetricEvent event);

    void shutdown();
}
