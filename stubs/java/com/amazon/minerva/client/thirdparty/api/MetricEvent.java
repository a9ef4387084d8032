package com.amazon.minerva.client.thirdparty.api;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Stand-in for the third-party Minerva SDK (not served here): a metric event of one metric group
 * and schema that keeps the values and predefined attributes added to it.
 */
public class MetricEvent {
    private final String metricGroupId;
    private final String schemaId;
    private final int dataVersion;
    private boolean lowPriority;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Integer> counts = new LinkedHashMap<>();
    private final Set<String> predefined = new LinkedHashSet<>();

    public MetricEvent(String metricGroupId, String schemaId) {
        this(metricGroupId, schemaId, 0);
    }

    public MetricEvent(String metricGroupId, String schemaId, int dataVersion) {
        if (metricGroupId == null || metricGroupId.isEmpty()) {
            throw new IllegalArgumentException("metricGroupId must not be empty");
        }
        this.metricGroupId = metricGroupId;
        this.schemaId = schemaId;
        this.dataVersion = dataVersion;
    }

    public void addBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void addDouble(String key, double value) {
        values.put(key, value);
    }

    public void addLong(String key, long value) {
        values.put(key, value);
    }

    public void addString(String key, String value) {
        values.put(key, value);
    }

    public void addTimestamp(String key, Date value) {
        values.put(key, value);
    }

    public void addTimestamp(String key, Date value, TimeZone timeZone) {
        values.put(key, value);
        values.put(key + ".timeZone", timeZone.getID());
    }

    public void addPredefined(Predefined attribute) {
        predefined.add(attribute.name());
    }

    /** Combines {@code value} with the earlier values under {@code key}: a sum or a running mean. */
    protected void aggregate(String key, double value, boolean average) {
        Number previous = (Number) values.get(key);
        int count = counts.containsKey(key) ? counts.get(key) : 0;
        double combined = previous == null ? value
                : average ? (previous.doubleValue() * count + value) / (count + 1) : previous.doubleValue() + value;
        counts.put(key, count + 1);
        values.put(key, combined);
    }

    public String getMetricGroupId() {
        return metricGroupId;
    }

    public String getSchemaId() {
        return schemaId;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public boolean isLowPrioritySet() {
        return lowPriority;
    }

    public void setLowPriority() {
        lowPriority = true;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public Set<String> getPredefined() {
        return predefined;
    }
}
