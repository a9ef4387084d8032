package com.amazon.minerva.client.common.api;

/**
 * A Minerva metrics client: records metric events and uploads them.
 */
public interface AmazonMinerva {
    void flush();

    void record(MetricEvent event);

    void shutdown();

    void shutdownWithUpload();
}
