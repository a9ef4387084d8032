/*
 * Adapts a client-API MetricEvent to the common MetricEventAdapter interface. Every add, getter
 * and priority method forwards directly to the one wrapped event. addPredefined maps each common
 * Predefined constant to the client constant with the same name. Unmapped constants are logged and
 * skipped rather than thrown. The no-argument constructor leaves the event unset until
 * setFireOsMetricEvent is called, which is the path the aggregated subclass uses.
 */
package com.amazon.minerva.client.common.internal.fireos;

import android.util.Log;

import com.amazon.minerva.client.api.MetricEvent;
import com.amazon.minerva.client.common.api.Predefined;
import com.amazon.minerva.client.common.internal.MetricEventAdapter;

import java.util.Date;
import java.util.TimeZone;

public class FireOSMetricEventAdapter implements MetricEventAdapter {

    /**
     * At 23 characters, this stays within the log-tag length limit that Android enforced on older
     * API levels.
     */
    private static final String TAG = "FireOSMetricEventAdapte";

    /**
     * Stays null after the no-argument constructor; any forwarding method called before it is set
     * throws NullPointerException.
     */
    private MetricEvent mFireOsMetricEvent;

    /**
     * Meant for subclasses, which must call setFireOsMetricEvent before the adapter is used.
     */
    public FireOSMetricEventAdapter() {
    }

    /**
     * Stores the given reference, so additions made through this adapter are visible to anyone
     * else holding that event.
     */
    public FireOSMetricEventAdapter(MetricEvent metricEvent) {
        mFireOsMetricEvent = metricEvent;
    }

    public FireOSMetricEventAdapter(String metricGroupId, String schemaId) {
        mFireOsMetricEvent = new MetricEvent(metricGroupId, schemaId);
    }

    public FireOSMetricEventAdapter(String metricGroupId, String schemaId, int schemaVersion) {
        mFireOsMetricEvent = new MetricEvent(metricGroupId, schemaId, schemaVersion);
    }

    /**
     * The aggregated subclass calls this so that the base methods and its own aggregated methods
     * write to a single event.
     */
    protected void setFireOsMetricEvent(MetricEvent minervaMetricEvent) {
        mFireOsMetricEvent = minervaMetricEvent;
    }

    @Override
    public void addBoolean(String name, boolean value) {
        mFireOsMetricEvent.addBoolean(name, value);
    }

    @Override
    public void addDouble(String name, double value) {
        mFireOsMetricEvent.addDouble(name, value);
    }

    @Override
    public void addLong(String name, long value) {
        mFireOsMetricEvent.addLong(name, value);
    }

    @Override
    public void addString(String name, String value) {
        mFireOsMetricEvent.addString(name, value);
    }

    @Override
    public void addTimestamp(String name, Date value) {
        mFireOsMetricEvent.addTimestamp(name, value);
    }

    /**
     * The time zone is passed through unchanged; the two-argument overload leaves the zone to the
     * client's own default handling.
     */
    @Override
    public void addTimestamp(String name, Date value, TimeZone timeZone) {
        mFireOsMetricEvent.addTimestamp(name, value, timeZone);
    }

    /**
     * Note that the corresponding setter is declared protected.
     * This getter returns the wrapped metric event.
     */
    public MetricEvent getFireOsMetricEvent() {
        return mFireOsMetricEvent;
    }

    @Override
    public String getMetricGroupId() {
        return mFireOsMetricEvent.getMetricGroupId();
    }

    @Override
    public String getSchemaId() {
        return mFireOsMetricEvent.getSchemaId();
    }

    /**
     * The low-priority flag is held only on the wrapped event, so this adapter keeps no copy that
     * could drift out of step.
     */
    @Override
    public boolean isLowPrioritySet() {
        return mFireOsMetricEvent.isLowPrioritySet();
    }

    @Override
    public void setLowPriority() {
        mFireOsMetricEvent.setLowPriority();
    }

    @Override
    public void addPredefined(Predefined predefined) {
        com.amazon.minerva.client.api.Predefined amazonMinervaPredefined;
        // A null argument throws NullPointerException here, since switching on a null enum fails
        // before any case is matched.
        switch(predefined) {
            case SOFTWARE_VERSION:
                amazonMinervaPredefined = com.amazon.minerva.client.api.Predefined.SOFTWARE_VERSION;
                break;
            case SOFTWARE_VERSION_FINGERPRINT:
                amazonMinervaPredefined = com.amazon.minerva.client.api.Predefined.SOFTWARE_VERSION_FINGERPRINT;
                break;
            case OS_FILE_TAG:
                amazonMinervaPredefined = com.amazon.minerva.client.api.Predefined.OS_FILE_TAG;
                break;
            case BUILD_TYPE:
                amazonMinervaPredefined = com.amazon.minerva.client.api.Predefined.BUILD_TYPE;
                break;
            case PLATFORM:
                amazonMinervaPredefined = com.amazon.minerva.client.api.Predefined.PLATFORM;
                break;
            case MODEL:
                amazonMinervaPredefined = com.amazon.minerva.client.api.Predefined.MODEL;
                break;
            case HARDWARE:
                amazonMinervaPredefined = com.amazon.minerva.client.api.Predefined.HARDWARE;
                break;
            case DEVICE_TYPE:
                amazonMinervaPredefined = com.amazon.minerva.client.api.Predefined.DEVICE_TYPE;
                break;
            case DEVICE_ID:
                amazonMinervaPredefined = com.amazon.minerva.client.api.Predefined.DEVICE_ID;
                break;
            case CUSTOMER_ID:
                amazonMinervaPredefined = com.amazon.minerva.client.api.Predefined.CUSTOMER_ID;
                break;
            case MARKETPLACE_ID:
                amazonMinervaPredefined = com.amazon.minerva.client.api.Predefined.MARKETPLACE_ID;
                break;
            case COUNTRY_OF_RESIDENCE:
                amazonMinervaPredefined = com.amazon.minerva.client.api.Predefined.COUNTRY_OF_RESIDENCE;
                break;
            case DEVICE_LANGUAGE:
                amazonMinervaPredefined = com.amazon.minerva.client.api.Predefined.DEVICE_LANGUAGE;
                break;
            case OTA_GROUP_NAME:
                amazonMinervaPredefined = com.amazon.minerva.client.api.Predefined.OTA_GROUP_NAME;
                break;
            case TIME_ZONE:
                amazonMinervaPredefined = com.amazon.minerva.client.api.Predefined.TIME_ZONE;
                break;
            // A constant with no counterpart adds nothing and throws nothing. The return is also
            // needed because the variable would otherwise be unassigned at the call below.
            default:
                Log.e(TAG, "ERROR - " + predefined.name() + " is not supported at this time");
                return;
        }
        // Reached only after one of the cases above has assigned the client constant.
        mFireOsMetricEvent.addPredefined(amazonMinervaPredefined);
    }
}
