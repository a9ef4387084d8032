/*
 * Lets MetricEvent fill a platform event with typed key-value pairs, predefined device and
 * customer attributes and timestamps, with an optional time zone. It can also read back the
 * event's group and schema ids and its low-priority mark.
 */
package com.amazon.minerva.client.common.internal;

import com.amazon.minerva.client.common.api.Predefined;

import java.util.Date;
import java.util.TimeZone;

/**
 * The platform SDK's metric event behind MetricEvent.
 */
public interface MetricEventAdapter {
    void addBoolean(String key, boolean value);

    void addDouble(String key, double value);

    void addLong(String key, long value);

    void addPredefined(Predefined predefined);

    void addString(String key, String value);

    void addTimestamp(String key, Date value);

    void addTimestamp(String key, Date value, TimeZone timeZone);

    String getMetricGroupId();

    String getSchemaId();

    boolean isLowPrioritySet();

    void setLowPriority();
}
