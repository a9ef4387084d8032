package amazon.speech.simclient.metrics.upl.client;

import static amazon.speech.simclient.metrics.upl.client.utils.Preconditions.checkNotEmpty;
import static amazon.speech.simclient.metrics.upl.client.utils.Preconditions.checkNotNull;
import static amazon.speech.simclient.metrics.upl.client.utils.Preconditions.checkPositiveNumber;

import java.util.Map;

/**
 * Abstract base for latency metric recorders. It validates the arguments of the common metric
 * recording operations and hands them to the subclass implementations.
 */
public abstract class CommonLatencyMetricsRecorder {

    /**
     * Attaches metadata to a custom processing point of the device processing segment metric.
     * @param metadata String-string kv-pairs. Required. Non-null.
     * @param type The type of metric you are recording for. Required. Non-null.
     * @param metricGroupId Identifier of the metric group. Required. Non-null.
     * @param metricSchemaId Identifier of the metric schema. Required. Non-null.
     */
    public void attachMetadataCustomProcessingPoint(
            Map<String, String> metadata, UplMetricsRecorder.UplType type,
            String metricGroupId, String metricSchemaId)
    {
        // Only null is rejected here, so an empty metadata map or empty ids still reach the
        // subclass, unlike recordDeviceProcessingSegment, which requires non-empty ids.
        checkNotNull(metadata, "metadata");
        checkNotNull(type, "type");
        checkNotNull(metricGroupId, "metricGroupId");
        checkNotNull(metricSchemaId, "metricSchemaId");
        internalAttachMetadataCustomProcessingPoint(metadata, type, metricGroupId, metricSchemaId);
    }

    /**
     * Records a custom processing point to the device processing segment metric.
     * @param pointName The name of the custom processing point. Required. Non-empty.
     * @param type The type of metric you are recording for.
     * @param metricGroupId Identifier of the metric group. Required. Non-empty.
     * @param metricSchemaId Identifier of the metric schema. Required. Non-empty.
     * @param point The time of the processing point. Required. Non-null, with a positive upTimeMS value.
     */
    public void recordDeviceProcessingSegment(String pointName,
                                              UplMetricsRecorder.UplType type,
                                              String metricGroupId,
                                              String metricSchemaId,
                                              UplTimePoint point) {
        // The type is passed on without a check, matching its javadoc, which does not mark it
        // required.
        checkNotEmpty(pointName, "pointName");
        checkNotEmpty(metricGroupId, "metricGroupId");
        checkNotEmpty(metricSchemaId, "metricSchemaId");
        // The point must be checked for null before getUpTimeMS is called, so a missing point
        // fails with the named precondition rather than a NullPointerException.
        checkNotNull(point,"timePoint");
        // Zero and negative up-times are rejected.
        checkPositiveNumber(point.getUpTimeMS(), "upTimeMS");
        internalRecordDeviceProcessingSegment(pointName, type, metricGroupId, metricSchemaId, point);
    }

    /**
     * Records the user perceived latency for the given type at the given time point.
     * @param type The type of metric you are recording for. Required. Non-null.
     * @param point The time point to record. Required. Non-null, with a positive upTimeMS value.
     */
    public void recordUserPerceivedLatency(UplMetricsRecorder.UplType type, UplTimePoint point) {
        checkNotNull(type, "uplType");
        checkNotNull(point, "timePoint");
        checkPositiveNumber(point.getUpTimeMS(), "upTimeMS");
        internalRecordUserPerceivedLatency(type, point);
    }

    /**
     * Records the user perceived latency for the given type at the current time point.
     * @param type The type of metric you are recording for. Required. Non-null.
     */
    public void recordUserPerceivedLatency(UplMetricsRecorder.UplType type) {
        // Delegating keeps one set of checks, so the time point from now() is validated the same
        // way as a caller's point.
        recordUserPerceivedLatency(type, UplTimePoint.now());
    }

    /**
     * Records a custom processing point to the device processing segment metric at the current time point.
     * @param pointName The name of the custom processing point. Required. Non-empty.
     * @param type The type of metric you are recording for.
     * @param metricGroupId Identifier of the metric group. Required. Non-empty.
     * @param metricSchemaId Identifier of the metric schema. Required. Non-empty.
     */
    public void recordDeviceProcessingSegment(String pointName,
                                              UplMetricsRecorder.UplType type,
                                              String metricGroupId,
                                              String metricSchemaId) {
        // Delegates so the id and up-time checks apply to the current time point too.
        recordDeviceProcessingSegment(pointName, type, metricGroupId, metricSchemaId, UplTimePoint.now());
    }

    /**
     * Subclasses receive arguments that already passed the checks above. These methods are public,
     * so calling one directly skips that validation.
     */
    public abstract void internalAttachMetadataCustomProcessingPoint(Map<String, String> metadata, UplMetricsRecorder.UplType type, String metricGroupId, String metricSchemaId);

    public abstract void internalRecordDeviceProcessingSegment(String pointName,
                                                               UplMetricsRecorder.UplType type,
                                                               String metricGroupId,
                                                               String metricSchemaId,
                                                               UplTimePoint point);

    public abstract void internalRecordUserPerceivedLatency(UplMetricsRecorder.UplType type, UplTimePoint point);
}
