/*
 * Adapts the common aggregated metric event interface onto the third-party AggregatedMetricEvent
 * and reuses the parent adapter for plain fields. Each constructor creates or takes the
 * third-party event and keeps it in its own typed field. It passes the same object to the parent
 * through setAndroidMetricEvent, so addLong, addString and the other inherited methods write into
 * the same event as the aggregated ones.
 */
package com.amazon.minerva.client.common.internal.android;

import com.amazon.minerva.client.common.api.AggregationType;
import com.amazon.minerva.client.common.internal.AggregatedMetricEventAdapter;
import com.amazon.minerva.client.thirdparty.api.AggregatedMetricEvent;

public class AndroidAggregatedMetricEventAdapter extends AndroidMetricEventAdapter implements AggregatedMetricEventAdapter {
    /**
     * Typed alias of the parent's event. setAndroidAggregatedMetricEvent updates both references
     * so they never diverge.
     */
    private com.amazon.minerva.client.thirdparty.api.AggregatedMetricEvent mAndroidAggregatedMetricEvent;

    public AndroidAggregatedMetricEventAdapter(String metricGroupId, String schemaId, int dataVersion) {
        mAndroidAggregatedMetricEvent = new AggregatedMetricEvent(metricGroupId, schemaId, dataVersion);
        // The implicit super() leaves the parent's event null, so this call is what makes the
        // inherited add methods usable.
        super.setAndroidMetricEvent(mAndroidAggregatedMetricEvent);
    }

    public AndroidAggregatedMetricEventAdapter(com.amazon.minerva.client.thirdparty.api.AggregatedMetricEvent androidAggregatedMetricEvent) {
        mAndroidAggregatedMetricEvent = androidAggregatedMetricEvent;
        super.setAndroidMetricEvent(androidAggregatedMetricEvent);
    }

    public AndroidAggregatedMetricEventAdapter(String metricGroupId, String schemaId) {
        mAndroidAggregatedMetricEvent = new AggregatedMetricEvent(metricGroupId, schemaId);
        super.setAndroidMetricEvent(mAndroidAggregatedMetricEvent);
    }

    @Override
    public void addAggregatedDouble(String key, double value, AggregationType aggregationType) {
        // Maps the common AggregationType to the third-party constant of the same name. Only
        // SIMPLE_SUM and SIMPLE_AVG pass; any other value throws IllegalArgumentException, and a
        // null type throws NullPointerException from the switch. For example, ("latency", 12.5,
        // SIMPLE_AVG) forwards 12.5 under key "latency" with the third-party SIMPLE_AVG.
        switch (aggregationType) {
            case SIMPLE_SUM:
                mAndroidAggregatedMetricEvent.addAggregatedDouble(key, value, com.amazon.minerva.client.thirdparty.api.AggregationType.SIMPLE_SUM);
                break;
            case SIMPLE_AVG:
                mAndroidAggregatedMetricEvent.addAggregatedDouble(key, value, com.amazon.minerva.client.thirdparty.api.AggregationType.SIMPLE_AVG);
                break;
            default:
                throw new IllegalArgumentException("Unsupported aggregation function found");
        }

    }

    @Override
    public void addAggregatedLong(String key, long value, AggregationType aggregationType) {
        // Same mapping and failure rules as addAggregatedDouble, applied to long values.
        switch (aggregationType) {
            case SIMPLE_SUM:
                mAndroidAggregatedMetricEvent.addAggregatedLong(key, value, com.amazon.minerva.client.thirdparty.api.AggregationType.SIMPLE_SUM);
                break;
            case SIMPLE_AVG:
                mAndroidAggregatedMetricEvent.addAggregatedLong(key, value, com.amazon.minerva.client.thirdparty.api.AggregationType.SIMPLE_AVG);
                break;
            default:
                throw new IllegalArgumentException("Unsupported aggregation function found");
        }
    }

    /**
     * Keeps this class's typed field and the parent's field pointing at the same event.
     */
    protected void setAndroidAggregatedMetricEvent(com.amazon.minerva.client.thirdparty.api.AggregatedMetricEvent androidAggregatedMetricEvent) {
        mAndroidAggregatedMetricEvent = androidAggregatedMetricEvent;
        super.setAndroidMetricEvent(androidAggregatedMetricEvent);
    }
}
