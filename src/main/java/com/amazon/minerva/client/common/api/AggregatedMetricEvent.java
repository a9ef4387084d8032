package com.amazon.minerva.client.common.api;

import androidx.annotation.NonNull;

import com.amazon.minerva.client.common.internal.AggregatedMetricEventAdapter;
import com.amazon.minerva.client.common.internal.android.AndroidAggregatedMetricEventAdapter;
import com.amazon.minerva.client.common.internal.fireos.FireOSAggregatedMetricEventAdapter;

/**
 * Extends from parent class MetricEvent. AggregateMetricEvent abstracts the generation of preAggregatedData.
 * The PreAggregation is achived by sending multiple values to client with a particular AggregationType.
 */
public class AggregatedMetricEvent extends MetricEvent {
    /**
     * Holds the same adapter object as the base class delegate; both fields are only ever set
     * together, so aggregated and plain field calls land on one event.
     */
    private AggregatedMetricEventAdapter mAggregatedMetricEventDelegate;

    /**
     * Creates a new AggregateMetricEvent backed by the given delegate.
     */
    public AggregatedMetricEvent(AggregatedMetricEventAdapter aggregatedMetricEventDelegate) {
        mAggregatedMetricEventDelegate = aggregatedMetricEventDelegate;
        // The implicit super() call creates no delegate, so without this line every inherited
        // method such as addLong or getSchemaId would dereference null.
        setMetricEventDelegate(mAggregatedMetricEventDelegate);
    }

    /**
     * Creates a new AggregateMetricEvent object with the given metricGroupId and schemaId.
     *
     * @param metricGroupId The metric group ID for the AggregateMetricEvent. Cannot be null or empty.
     * @param schemaId  The schema ID for the AggregateMetricEvent
     */
    public AggregatedMetricEvent(@NonNull final String metricGroupId, final String schemaId) {
        // Must run first: it sets the platform util that getDevicePlatformIdentifierUtil reads on
        // the next line, but it leaves the base delegate unset.
        super();
        mAggregatedMetricEventDelegate = getDevicePlatformIdentifierUtil().isDevicePlatformFireOS()
                ? new FireOSAggregatedMetricEventAdapter(metricGroupId, schemaId)
                : new AndroidAggregatedMetricEventAdapter(metricGroupId, schemaId);
        // Shares the adapter with the base class so inherited methods act on the same event as
        // addAggregatedDouble and addAggregatedLong.
        setMetricEventDelegate(mAggregatedMetricEventDelegate);
    }

    /**
     * Creates a new AggregateMetricEvent object with the given metricGroupId and schemaId.
     *
     * @param metricGroupId The metric group ID for the AggregateMetricEvent. Cannot be null or empty.
     * @param schemaId  The schema ID for the AggregateMetricEvent
     * @param priority  The priority for the AggregateMetricEvent
     */
    public AggregatedMetricEvent(@NonNull final String metricGroupId, final String schemaId, int priority) {
        super();
        mAggregatedMetricEventDelegate = getDevicePlatformIdentifierUtil().isDevicePlatformFireOS()
                ? new FireOSAggregatedMetricEventAdapter(metricGroupId, schemaId, priority)
                : new AndroidAggregatedMetricEventAdapter(metricGroupId, schemaId, priority);
        setMetricEventDelegate(mAggregatedMetricEventDelegate);
    }

    /**
     * Add an aggregated field information of doube type into the AggregatedMetricEvent.
     *
     * @param key      The name of the aggregated field, as defined in the schema. Cannot be null,
     *                 empty or blank.
     * @param value    The field value we had received from customer.
     * @param aggregationType The aggregation operation on the field.
     */
    public void addAggregatedDouble(@NonNull final String key, final double value, @NonNull final AggregationType aggregationType) {
        mAggregatedMetricEventDelegate.addAggregatedDouble(key, value, aggregationType);
    }

    /**
     * Add an aggregated field information of long type into the AggregatedMetricEvent.
     *
     * @param key      The name of the aggregated field, as defined in the schema. Cannot be null,
     *                 empty or blank.
     * @param value    The field value we had received from customer.
     * @param aggregationType The aggregation operation on the field.
     */
    public void addAggregatedLong(@NonNull final String key, final long value, @NonNull final AggregationType aggregationType) {
        mAggregatedMetricEventDelegate.addAggregatedLong(key, value, aggregationType);
    }

    /**
     * Use this rather than setMetricEventDelegate alone. That call would change only the base
     * field and leave aggregated values going to the old adapter.
     */
    protected void setAggregatedMetricEventDelegate(@NonNull AggregatedMetricEventAdapter aggregatedMetricEventDelegate) {
        mAggregatedMetricEventDelegate = aggregatedMetricEventDelegate;
        super.setMetricEventDelegate(aggregatedMetricEventDelegate);
    }

}
