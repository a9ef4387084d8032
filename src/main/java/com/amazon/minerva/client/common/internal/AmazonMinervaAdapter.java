package com.amazon.minerva.client.common.internal;

import com.amazon.minerva.client.common.api.MetricEvent;

/**
 * The platform's Minerva client behind AmazonMinervaImpl.
 */
public interface AmazonMinervaAdapter {
    void flush();

    void record(MetricEvent event);

    void shutdown();

    void shutdownWithUpload();
}
