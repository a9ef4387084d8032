/*
 * Adds to the metric event keys whose double or long values are combined by the given
 * AggregationType, a simple sum or a simple average.
 */
package com.amazon.minerva.client.common.internal;

import com.amazon.minerva.client.common.api.AggregationType;

/**
 * The platform SDK's aggregated metric event behind AggregatedMetricEvent.
 */
public interface AggregatedMetricEventAdapter extends MetricEventAdapter {
    void addAggregatedDouble(String key, double value, AggregationType aggregationType);

    void addAggregatedLong(String key, long value, AggregationType aggregationType);
}
