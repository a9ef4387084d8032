package com.amazon.minerva.client.common.api;

import androidx.annotation.NonNull;

import com.amazon.minerva.client.common.internal.MetricEventAdapter;
import com.amazon.minerva.client.common.internal.android.AndroidMetricEventAdapter;
import com.amazon.minerva.client.common.internal.fireos.FireOSMetricEventAdapter;
import com.amazon.minerva.client.common.internal.util.DevicePlatformIdentifierUtil;

import java.util.Date;
import java.util.TimeZone;

/**
 * Models a singular MetricEvent. MetricEvents are passed to {@link AmazonMinerva} to be recorded.
 * In short, Metricevents groups same types of metrics.
 */
public class MetricEvent {
    /**
     * Stays null for events built through the adapter constructor, so
     * getDevicePlatformIdentifierUtil returns null for them.
     */
    private DevicePlatformIdentifierUtil mDevicePlatformIdentifierUtil;
    /**
     * Null after the protected constructor until a subclass calls setMetricEventDelegate. Every
     * add, get and priority method dereferences it, so using one earlier throws
     * NullPointerException.
     */
    private MetricEventAdapter mMetricEventDelegate;

    /**
     * Protected empty constructor for subclasses. It does not create a {@link MetricEventAdapter};
     * the subclass is expected to set its own delegate.
     */
    protected MetricEvent() {
        // Set here so a subclass can read it through getDevicePlatformIdentifierUtil when it picks
        // its adapter in its own constructor.
        mDevicePlatformIdentifierUtil = DevicePlatformIdentifierUtil.getInstance();
    }

    /**
     * Does not set the platform util; only the delegate is stored.
     */
    public MetricEvent(@NonNull MetricEventAdapter metricEventDelegate) {
        mMetricEventDelegate = metricEventDelegate;
    }

    /**
     * Creates a new MetricEvent object with the given metricGroupId and schemaId.
     *
     * @param metricGroupId The metric group ID for the MetricEvent. Cannot be null or empty.
     * @param schemaId  The schema ID for the MetricEvent
     */
    public MetricEvent(@NonNull final String metricGroupId, final String schemaId) {
        mDevicePlatformIdentifierUtil = DevicePlatformIdentifierUtil.getInstance();
        // The platform is checked for each event when it is built, and the adapter chosen here
        // stays with that event.
        mMetricEventDelegate =
                mDevicePlatformIdentifierUtil.isDevicePlatformFireOS()
                ? new FireOSMetricEventAdapter(metricGroupId, schemaId)
                : new AndroidMetricEventAdapter(metricGroupId, schemaId);
    }

    /**
     * Creates a new MetricEvent object with the given metricGroupId and schemaId.
     *
     * @param metricGroupId The metric group ID for the MetricEvent. Cannot be null or empty.
     * @param schemaId  The schema ID for the MetricEvent
     * @param priority  The priority for the MetricEvent
     */
    public MetricEvent(@NonNull final String metricGroupId, final String schemaId, int priority) {
        mDevicePlatformIdentifierUtil = DevicePlatformIdentifierUtil.getInstance();
        mMetricEventDelegate = mDevicePlatformIdentifierUtil.isDevicePlatformFireOS()
                ? new FireOSMetricEventAdapter(metricGroupId, schemaId, priority)
                : new AndroidMetricEventAdapter(metricGroupId, schemaId, priority);
    }

    /**
     * Add a boolean into the metric event
     *
     * @param key   The name of the field, as defined in the schema. Cannot be null, empty or
     *              blank.
     * @param value The value for the field.
     */
    public void addBoolean(@NonNull final String key, final boolean value) {
        // All add methods pass their arguments to the adapter unchanged; this class performs no
        // key or value checks itself.
        mMetricEventDelegate.addBoolean(key, value);
    }

    /**
     * Add a double into the metric event
     *
     * @param key   The name of the field, as defined in the schema. Cannot be null, empty or
     *              blank.
     * @param value The value for the field.
     */
    public void addDouble(@NonNull final String key, final double value) {
        mMetricEventDelegate.addDouble(key, value);
    }

    /**
     * Add a long into the metric event
     *
     * @param key   The name of the field, as defined in the schema. Cannot be null, empty or
     *              blank.
     * @param value The value for the field.
     */
    public void addLong(@NonNull final String key, final long value) {
        mMetricEventDelegate.addLong(key, value);
    }

    /**
     * Add a predefined field to the metric event
     *
     * @param predefined A {@link Predefined} object encapsulating the predefined name and value.
     */
    public void addPredefined(@NonNull final Predefined predefined) {
        mMetricEventDelegate.addPredefined(predefined);
    }

    /**
     * Add a string into the metric event
     *
     * @param key   The name of the field, as defined in the schema. Cannot be null, empty or
     *              blank.
     * @param value The value for the field.
     */
    public void addString(@NonNull final String key, @NonNull final String value) {
        mMetricEventDelegate.addString(key, value);
    }

    /**
     * Add a Date into the MetricEvent.
     *
     * @param key      The name of the field, as defined in the schema. Cannot be null,
     *                 empty or blank.
     * @param date     The date value to add.
     */
    public void addTimestamp(@NonNull final String key, final Date date) {
        // The date has no @NonNull annotation, so a null date is passed on to the adapter.
        mMetricEventDelegate.addTimestamp(key, date);
    }

    /**
     * Add a Date into the MetricEvent.
     *
     * @param key      The name of the field, as defined in the schema. Cannot be null,
     *                 empty or blank.
     * @param date     The Date value to add.
     * @param timeZone The TimeZone the timestamp is expressed in.
     */
    public void addTimestamp(@NonNull final String key, final Date date, @NonNull final TimeZone timeZone) {
        mMetricEventDelegate.addTimestamp(key, date, timeZone);
    }

    /**
     * @return The {@link DevicePlatformIdentifierUtil} responsible for determining the platform at runtime.
     */
    protected DevicePlatformIdentifierUtil getDevicePlatformIdentifierUtil() {
        return mDevicePlatformIdentifierUtil;
    }

    /**
     * Returns the adapter in use, not a copy, so changes made through it affect this event.
     */
    public MetricEventAdapter getMetricEventDelegate() {
        return mMetricEventDelegate;
    }

    /**
     * return the metrics group id associated with this metrics event.
     *
     * @return  metrics group id
     */
    public String getMetricGroupId() {
        return mMetricEventDelegate.getMetricGroupId();
    }

    /**
     * return the schema id associated with this metrics event.
     *
     * @return  schema id
     */
    public String getSchemaId() {
        return mMetricEventDelegate.getSchemaId();
    }

    /**
     * Return true if the priority of this metric event is set to low.
     *
     * @return  true if the low priority flag is set. Otherwise, return false.
     */
    public boolean isLowPrioritySet() {
        return mMetricEventDelegate.isLowPrioritySet();
    }

    /**
     * Set the priority of this metric event to low.
     */
    public void setLowPriority() {
        mMetricEventDelegate.setLowPriority();
    }

    /**
     * Replaces only this field. AggregatedMetricEvent keeps its own reference, so subclasses
     * should go through their own setter.
     */
    protected void setMetricEventDelegate(@NonNull final MetricEventAdapter metricEventDelegate) {
        mMetricEventDelegate = metricEventDelegate;
    }

}
