package com.amazon.minerva.client.common.api.callback;

/**
 * Told whether a metric event was accepted for upload.
 */
public interface MetricRecordCallback {
    void onRecordResult(boolean recorded);
}
