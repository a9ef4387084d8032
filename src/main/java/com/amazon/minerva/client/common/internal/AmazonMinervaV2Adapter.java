/*
 * Adds to the platform client a record call that reports its outcome to a callback, and an upload
 * call that returns a Future for the request.
 */
package com.amazon.minerva.client.common.internal;

import com.amazon.minerva.client.common.api.MetricEvent;
import com.amazon.minerva.client.common.api.callback.MetricRecordCallback;

import java.util.concurrent.Future;

/**
 * The platform's Minerva client behind AmazonMinervaV2Impl.
 */
public interface AmazonMinervaV2Adapter extends AmazonMinervaAdapter {
    void record(MetricEvent event, MetricRecordCallback callback);

    Future<Void> upload();
}
