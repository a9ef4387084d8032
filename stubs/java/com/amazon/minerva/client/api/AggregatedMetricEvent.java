package com.amazon.minerva.client.api;

/**
 * Stand-in for the Fire OS Minerva SDK (not served here): a metric event whose values under one
 * key are summed or averaged.
 */
public class AggregatedMetricEvent extends MetricEvent {
    public AggregatedMetricEvent(String metricGroupId, String schemaId) {
        super(metricGroupId, schemaId);
    }

    public AggregatedMetricEvent(String metricGroupId, String schemaId, int schemaVersion) {
        super(metricGroupId, schemaId, schemaVersion);
    }

    public void addAggregatedDouble(String name, double value, AggregationType function) {
        aggregate(name, value, function == AggregationType.SIMPLE_AVG);
    }

    public void addAggregatedLong(String name, long value, AggregationType function) {
        aggregate(name, value, function == AggregationType.SIMPLE_AVG);
    }
}
