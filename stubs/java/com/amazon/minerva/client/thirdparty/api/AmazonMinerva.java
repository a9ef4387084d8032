package com.amazon.minerva.client.thirdparty.api;

import java.util.concurrent.Future;

/**
 * Stand-in for the third-party Minerva SDK (not served here): a metrics client.
 */
public interface AmazonMinerva {
    /** Queues the event for upload; false when the client is shut down. */
    boolean record(MetricEvent event);

    void flush();

    Future<Void> upload();

    void shutdown();

    void shutdownWithUpload();
}
