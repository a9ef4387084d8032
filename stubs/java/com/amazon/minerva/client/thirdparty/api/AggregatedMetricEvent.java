package com.amazon.minerva.client.thirdparty.api;

/**
 * Stand-in for the third-party Minerva SDK (not served here): a metric event whose values under
 * one key are summed or averaged.
 */
public class AggregatedMetricEvent extends MetricEvent {
    public AggregatedMetricEvent(String metricGroupId, String schemaId) {
        super(metricGroupId, schemaId);
    }

    public AggregatedMetricEvent(String metricGroupId, String schemaId, int dataVersion) {
        super(metricGroupId, schemaId, dataVersion);
    }

    public void addAggregatedDouble(String key, double value, AggregationType aggregationType) {
        aggregate(key, value, aggregationType == AggregationType.SIMPLE_AVG);
    }

    public void addAggregatedLong(String key, long value, AggregationType aggregationType) {
        aggregate(key, value, aggregationType == AggregationType.SIMPLE_AVG);
    }
}
