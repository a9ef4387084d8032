/*
 * Binds one interaction id and one client id to a metrics client and turns each recording call
 * into a payload that carries those ids. The overridden internal methods are hooks from
 * CommonLatencyMetricsRecorder. Each builds a metadata object, a custom point or a typed point and
 * passes it to the client. This class also adds interaction-start recording with its own checks.
 * createRecorder validates its inputs and uses the shared client from getInstance, whereas the
 * public constructor accepts any client without checks.
 */
package amazon.speech.simclient.metrics.upl.client;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder.UplType;
import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;

import android.content.Context;

import java.util.Map;

public class NonAlexaUplMetricsRecorder extends CommonLatencyMetricsRecorder {
    private static final String TAG = "SPCH-UplMetricsRecorder";
    private final String mClientId;
    private final String mInteractionId;
    private final NonAlexaUplMetricsClient mNonAlexaUplMetricsClient;

    public NonAlexaUplMetricsRecorder(String interactionId, String clientId, NonAlexaUplMetricsClient nonAlexaUplMetricsClient) {
        this.mInteractionId = interactionId;
        this.mClientId = clientId;
        this.mNonAlexaUplMetricsClient = nonAlexaUplMetricsClient;
    }

    public static NonAlexaUplMetricsRecorder createRecorder(String interactionId, String clientId, Context context) {
        Preconditions.checkNotEmpty(interactionId, "interactionId");
        Preconditions.checkNotNull(context, "context");
        // clientId is not checked here; the payload constructors receive it as given.
        return new NonAlexaUplMetricsRecorder(interactionId, clientId, NonAlexaUplMetricsClient.getInstance(context));
    }

    private void internalRecordInteractionStart(String interactionLabel, UplTimePoint uplTimePoint) {
        this.mNonAlexaUplMetricsClient.recordInteractionStart(new NonAlexaInteractionStartProcessingPoint(this.mInteractionId, this.mClientId, uplTimePoint, interactionLabel));
    }

    @Override
    public void internalAttachMetadataCustomProcessingPoint(Map<String, String> map, UplType uplType, String groupId, String schemaId) {
        this.mNonAlexaUplMetricsClient.attachMetadataCustomProcessingPoint(new NonAlexaUplMetadata(this.mInteractionId, this.mClientId, map, uplType, groupId, schemaId));
    }

    @Override
    public void internalRecordDeviceProcessingSegment(String segmentName, UplType uplType, String groupId, String schemaId, UplTimePoint uplTimePoint) {
        this.mNonAlexaUplMetricsClient.recordDeviceProcessingSegment(new NonAlexaCustomProcessingPoint(this.mInteractionId, this.mClientId, uplTimePoint, uplType, segmentName, groupId, schemaId));
    }

    @Override
    public void internalRecordUserPerceivedLatency(UplType uplType, UplTimePoint uplTimePoint) {
        this.mNonAlexaUplMetricsClient.recordUserPerceivedLatency(new NonAlexaTypedProcessingPoint(this.mInteractionId, this.mClientId, uplTimePoint, uplType));
    }

    public void recordInteractionStart(String interactionLabel, UplTimePoint uplTimePoint) {
        // The time point must be non-null and have a positive uptime, and both are checked before
        // the payload is built.
        Preconditions.checkNotNull(uplTimePoint, "timePoint");
        Preconditions.checkPositiveNumber(uplTimePoint.getUpTimeMS(), "upTimeMS");
        internalRecordInteractionStart(interactionLabel, uplTimePoint);
    }

    public void recordInteractionStart(String interactionLabel) {
        // Stamps the start with UplTimePoint.now(), which then goes through the same checks.
        recordInteractionStart(interactionLabel, UplTimePoint.now());
    }
}
