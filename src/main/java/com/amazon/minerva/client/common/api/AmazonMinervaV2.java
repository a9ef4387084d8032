package com.amazon.minerva.client.common.api;

import com.amazon.minerva.client.common.api.callback.MetricRecordCallback;

import java.util.concurrent.Future;

/**
 * A Minerva client that also reports each record's outcome and uploads on request.
 */
public interface AmazonMinervaV2 extends AmazonMinerva {
    void record(MetricEvent event, MetricRecordCallback callback);

    Future<Void> upload();
}
