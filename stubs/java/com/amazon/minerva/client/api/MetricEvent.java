package com.amazon.minerva.client.api;

/**
 * Stand-in for the Fire OS Minerva SDK (not served here): a metric event, kept like the
 * third-party SDK's stand-in event it extends.
 */
public class MetricEvent extends com.amazon.minerva.client.thirdparty.api.MetricEvent {
    public MetricEvent(String metricGroupId, String schemaId) {
        super(metricGroupId, schemaId);
    }

    public MetricEvent(String metricGroupId, String schemaId, int schemaVersion) {
        super(metricGroupId, schemaId, schemaVersion);
    }

    public void addPredefined(Predefined attribute) {
        getPredefined().add(attribute.name());
    }
}
