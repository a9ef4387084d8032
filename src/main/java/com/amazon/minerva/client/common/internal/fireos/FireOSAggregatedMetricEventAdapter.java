/*
 * Wraps a client-API AggregatedMetricEvent so that the common aggregated-metric interface can
 * write to it. Each constructor, and the protected setter, hands one delegate to the parent's
 * setter and also keeps it in a typed field. This means the inherited add methods and the
 * aggregated add methods all fill the same event. Aggregation types are translated into the client
 * API's enum, and only SIMPLE_SUM and SIMPLE_AVG are accepted.
 */
package com.amazon.minerva.client.common.internal.fireos;

import com.amazon.minerva.client.api.AggregatedMetricEvent;
import com.amazon.minerva.client.common.api.AggregationType;
import com.amazon.minerva.client.common.internal.AggregatedMetricEventAdapter;

public class FireOSAggregatedMetricEventAdapter extends FireOSMetricEventAdapter implements AggregatedMetricEventAdapter {

    /**
     * Holds the same object the parent holds, typed as AggregatedMetricEvent so the aggregated add
     * calls need no cast.
     */
    private AggregatedMetricEvent mFireOSAggregatedMetricEvent;

    public FireOSAggregatedMetricEventAdapter(AggregatedMetricEvent amazonMinervaAggregatedMetricEventDelegate) {
        // The implicit super() leaves the parent's event null, so it must be registered here or
        // every inherited add method would fail.
        super.setFireOsMetricEvent(amazonMinervaAggregatedMetricEventDelegate);
        this.mFireOSAggregatedMetricEvent = amazonMinervaAggregatedMetricEventDelegate;
    }

    public FireOSAggregatedMetricEventAdapter(String metricGroupId, String schemaId) {
        AggregatedMetricEvent amazonMinervaAggregatedMetricEventDelegate = new AggregatedMetricEvent(metricGroupId, schemaId);
        super.setFireOsMetricEvent(amazonMinervaAggregatedMetricEventDelegate);
        this.mFireOSAggregatedMetricEvent = amazonMinervaAggregatedMetricEventDelegate;
    }

    public FireOSAggregatedMetricEventAdapter(String metricGroupId, String schemaId, int schemaVersion) {
        AggregatedMetricEvent amazonMinervaAggregatedMetricEventDelegate = new AggregatedMetricEvent(metricGroupId, schemaId, schemaVersion);
        super.setFireOsMetricEvent(amazonMinervaAggregatedMetricEventDelegate);
        this.mFireOSAggregatedMetricEvent = amazonMinervaAggregatedMetricEventDelegate;
    }

    /**
     * Updates both references together; setting only one would split inherited and aggregated
     * writes across two different events.
     */
    protected void setFireOSAggregatedMetricEvent(AggregatedMetricEvent amazonMinervaAggregatedMetricEventDelegate) {
        super.setFireOsMetricEvent(amazonMinervaAggregatedMetricEventDelegate);
        this.mFireOSAggregatedMetricEvent = amazonMinervaAggregatedMetricEventDelegate;
    }

    @Override
    public void addAggregatedDouble(String name, double value, AggregationType function) {
        // Switching on a null enum throws NullPointerException before any case is tested, so a
        // null function never reaches the default branch.
        switch (function) {
            case SIMPLE_SUM:
                mFireOSAggregatedMetricEvent.addAggregatedDouble(name, value, com.amazon.minerva.client.api.AggregationType.SIMPLE_SUM);
                break;
            case SIMPLE_AVG:
                mFireOSAggregatedMetricEvent.addAggregatedDouble(name, value, com.amazon.minerva.client.api.AggregationType.SIMPLE_AVG);
                break;
            // Any constant other than the two handled is rejected rather than silently dropped, so
            // nothing is added to the event.
            default:
                throw new IllegalArgumentException("Unsupported aggregation function found");
        }
    }

    @Override
    public void addAggregatedLong(String name, long value, AggregationType function) {
        // Uses the same translation as addAggregatedDouble, with the same exception for unhandled
        // types.
        switch (function) {
            case SIMPLE_SUM:
                mFireOSAggregatedMetricEvent.addAggregatedLong(name, value, com.amazon.minerva.client.api.AggregationType.SIMPLE_SUM);
                break;
            case SIMPLE_AVG:
                mFireOSAggregatedMetricEvent.addAggregatedLong(name, value, com.amazon.minerva.client.api.AggregationType.SIMPLE_AVG);
                break;
            default:
                throw new IllegalArgumentException("Unsupported aggregation function found");
        }
    }
}
