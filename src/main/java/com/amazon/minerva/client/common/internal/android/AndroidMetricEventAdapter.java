/*
 * Wraps a third-party MetricEvent behind the common MetricEventAdapter interface and forwards each
 * typed add call and each getter to the wrapped event. Constructors either take an existing event
 * or create one from a metric group ID, a schema ID and an optional data version. Subclasses use
 * the protected no-arg constructor and then call setAndroidMetricEvent. addPredefined translates
 * the common Predefined enum into the third-party one. getAndroidMetricEvent exposes the wrapped
 * event so AndroidAmazonMinervaAdapter.record can pass it to the client.
 */
package com.amazon.minerva.client.common.internal.android;

import android.util.Log;

import com.amazon.minerva.client.common.api.Predefined;
import com.amazon.minerva.client.common.internal.MetricEventAdapter;
import com.amazon.minerva.client.thirdparty.api.MetricEvent;

import java.util.Date;
import java.util.TimeZone;

public class AndroidMetricEventAdapter implements MetricEventAdapter {
    /**
     * Log tag, used only when a predefined value has no mapping.
     */
    private static final String TAG = "AndroidMetricEventAdapt";

    /**
     * The one event that all methods read and write. It is null after the protected no-arg
     * constructor until setAndroidMetricEvent runs, and any call before then throws
     * NullPointerException.
     */
    private MetricEvent mAndroidMetricEvent;

    protected AndroidMetricEventAdapter() {}

    public AndroidMetricEventAdapter(MetricEvent androidMetricEvent) {
        mAndroidMetricEvent = androidMetricEvent;
    }

    public AndroidMetricEventAdapter(String metricGroupId, String schemaId, int dataVersion) {
        mAndroidMetricEvent = new MetricEvent(metricGroupId, schemaId, dataVersion);
    }

    public AndroidMetricEventAdapter(String metricGroupId, String schemaId) {
        mAndroidMetricEvent = new MetricEvent(metricGroupId, schemaId);
    }

    @Override
    public void addBoolean(String key, boolean value) {
        mAndroidMetricEvent.addBoolean(key, value);
    }

    @Override
    public void addDouble(String key, double value) {
        mAndroidMetricEvent.addDouble(key, value);
    }

    @Override
    public void addLong(String key, long value) {
        mAndroidMetricEvent.addLong(key, value);
    }

    @Override
    public void addPredefined(Predefined predefined) {
        // Stays null unless a case below matches; the check after the switch then skips the add,
        // leaving the event unchanged.
        com.amazon.minerva.client.thirdparty.api.Predefined predefinedAndroid = null;

        // Each case maps a common constant to the third-party constant of the same name. A value
        // with no case is logged at error level and not added, and a null argument throws
        // NullPointerException from the switch.
        switch (predefined) {
            case SOFTWARE_VERSION:
                predefinedAndroid = com.amazon.minerva.client.thirdparty.api.Predefined.SOFTWARE_VERSION;
                break;
            case SOFTWARE_VERSION_FINGERPRINT:
                predefinedAndroid = com.amazon.minerva.client.thirdparty.api.Predefined.SOFTWARE_VERSION_FINGERPRINT;
                break;
            case OS_FILE_TAG:
                predefinedAndroid = com.amazon.minerva.client.thirdparty.api.Predefined.OS_FILE_TAG;
                break;
            case BUILD_TYPE:
                predefinedAndroid = com.amazon.minerva.client.thirdparty.api.Predefined.BUILD_TYPE;
                break;
            case PLATFORM:
                predefinedAndroid = com.amazon.minerva.client.thirdparty.api.Predefined.PLATFORM;
                break;
            case MODEL:
                predefinedAndroid = com.amazon.minerva.client.thirdparty.api.Predefined.MODEL;
                break;
            case HARDWARE:
                predefinedAndroid = com.amazon.minerva.client.thirdparty.api.Predefined.HARDWARE;
                break;
            case DEVICE_TYPE:
                predefinedAndroid = com.amazon.minerva.client.thirdparty.api.Predefined.DEVICE_TYPE;
                break;
            case DEVICE_ID:
                predefinedAndroid = com.amazon.minerva.client.thirdparty.api.Predefined.DEVICE_ID;
                break;
            case CUSTOMER_ID:
                predefinedAndroid = com.amazon.minerva.client.thirdparty.api.Predefined.CUSTOMER_ID;
                break;
            case MARKETPLACE_ID:
                predefinedAndroid = com.amazon.minerva.client.thirdparty.api.Predefined.MARKETPLACE_ID;
                break;
            case COUNTRY_OF_RESIDENCE:
                predefinedAndroid = com.amazon.minerva.client.thirdparty.api.Predefined.COUNTRY_OF_RESIDENCE;
                break;
            case DEVICE_LANGUAGE:
                predefinedAndroid = com.amazon.minerva.client.thirdparty.api.Predefined.DEVICE_LANGUAGE;
                break;
            case OTA_GROUP_NAME:
                predefinedAndroid = com.amazon.minerva.client.thirdparty.api.Predefined.OTA_GROUP_NAME;
                break;
            case TIME_ZONE:
                predefinedAndroid = com.amazon.minerva.client.thirdparty.api.Predefined.TIME_ZONE;
                break;
            default:
                Log.e(TAG, "ERROR - " + predefined.name() + " is not supported at this time");
                break;
        }

        if (predefinedAndroid != null) {
            mAndroidMetricEvent.addPredefined(predefinedAndroid);
        }
    }

    @Override
    public void addString(String key, String value) {
        mAndroidMetricEvent.addString(key, value);
    }

    @Override
    public void addTimestamp(String key, Date value) {
        mAndroidMetricEvent.addTimestamp(key, value);
    }

    @Override
    public void addTimestamp(String key, Date value, TimeZone timeZone) {
        // This form passes an explicit time zone; the two-argument form leaves the zone to the
        // wrapped event.
        mAndroidMetricEvent.addTimestamp(key, value, timeZone);
    }

    public MetricEvent getAndroidMetricEvent() {
        return mAndroidMetricEvent;
    }

    @Override
    public String getMetricGroupId() {
        return mAndroidMetricEvent.getMetricGroupId();
    }

    @Override
    public String getSchemaId() {
        return mAndroidMetricEvent.getSchemaId();
    }

    /**
     * Always false, and setLowPriority does nothing, so a low-priority request made through this
     * adapter is not reflected in the event.
     */
    @Override
    public boolean isLowPrioritySet() {
        return false;
    }

    /**
     * Called by AndroidAggregatedMetricEventAdapter so that its aggregated event also backs the
     * plain add methods.
     */
    protected void setAndroidMetricEvent(MetricEvent androidMetricEvent) {
        mAndroidMetricEvent = androidMetricEvent;
    }

    @Override
    public void setLowPriority() {

    }
}
