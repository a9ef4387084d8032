package amazon.speech.simclient.metrics.upl.client.internal;

import amazon.speech.simclient.metrics.upl.client.Channel;
import amazon.speech.simclient.metrics.upl.client.Initiator;
import amazon.speech.simclient.metrics.upl.client.SelectedEngine;
import amazon.speech.simclient.metrics.upl.client.UplTimePoint;
import amazon.speech.simclient.metrics.upl.data.AheConnectivity;
import amazon.speech.simclient.metrics.upl.data.OdieExecutionType;

import android.content.Context;

/**
 * This is a thin facade that turns plain arguments into value objects and passes them to the
 * client. It keeps no state of its own apart from the client.
 */
class UplMetricsSimRecorder {

    private static final String TAG = "SPCH-UplMetricsSimRecorder";

    private UplMetricsSimClient mUplMetricsSimClient;

    public UplMetricsSimRecorder(Context context) {
        // Recorders built from a Context share the one process-wide client. A later teardown of
        // that client leaves this field pointing at the torn-down instance.
        this(UplMetricsSimClient.getInstance(context));
    }

    /**
     * This constructor accepts any client, including one built with its own connection manager.
     */
    public UplMetricsSimRecorder(UplMetricsSimClient client) {
        mUplMetricsSimClient = client;
    }

    // UPL metadata

    /**
     * Record UPL Metrics metadata for a simulated directive.
     *
     * @param messageId the message id for the directive.
     * @param namespace the namespace.
     * @param channel the channel.
     * @param name the name.
     * @param directiveSequenceId the directive sequence ID.
     */
    public void recordDirectiveUplMetadata(
            String messageId,
            String namespace,
            Channel channel,
            String name,
            String directiveSequenceId) {
        // Each value object is built here, on the caller's thread, before the client is involved.
        SimDirectiveUplMetadata metadata =
                new SimDirectiveUplMetadata(messageId, namespace, channel, name, directiveSequenceId);
        mUplMetricsSimClient.recordDirectiveUplMetadata(metadata);
    }

    /**
     * Record UPL Metrics metadata for a simulated event.
     *
     * @param messageId the message id for the event.
     * @param namespace the namespace.
     * @param name the name.
     * @param requestId the request id for the event.
     */
    public void recordEventRequestUplMetadata(
            String messageId, String namespace, String name, String requestId) {
        SimEventRequestUplMetadata metadata =
                new SimEventRequestUplMetadata(messageId, namespace, name, requestId);
        mUplMetricsSimClient.recordEventRequestUplMetadata(metadata);
    }

    /**
     * Record UPL Metrics metadata for an AHE-Utterance.
     *
     * @param requestId the request id.
     * @param selectedEngine the selected engine.
     * @param aheConnectivity the AHE connectivity.
     * @param odieExecutionType the execution type for ODIE
     * @param offlineTimestamp the offline timestamp
     */
    public void recordAheUplMetadata(
            String requestId,
            SelectedEngine selectedEngine,
            AheConnectivity aheConnectivity,
            OdieExecutionType odieExecutionType,
            String offlineTimestamp) {
        SimAheUplMetadata metadata =
                new SimAheUplMetadata(
                        requestId,
                        selectedEngine,
                        aheConnectivity,
                        odieExecutionType,
                        offlineTimestamp);
        mUplMetricsSimClient.recordAheUplMetadata(metadata);
    }

    /**
     * Record UPL Metrics metadata for a user-interaction.
     *
     * @param directiveSequenceId the directive sequence ID for the interaction this metadata
     *     represents.
     * @param initiator the initiator of the interaction.
     * @param voiceInitiator the voice initiator of the interaction.
     * @param wakeWordfreeMode the wake-word-free mode.
     */
    public void recordRequestUplMetadata(
            String directiveSequenceId,
            Initiator initiator,
            String voiceInitiator,
            String wakeWordfreeMode) {
        // The constructor rejects an empty directiveSequenceId or a null argument. It throws here
        // in the caller, before makeSafeCall is reached.
        SimRequestUplMetadata metadata =
                new SimRequestUplMetadata(directiveSequenceId, initiator, voiceInitiator, wakeWordfreeMode);
        // The SimRequestUplMetadata public constructor fixes the version at "v1".
        mUplMetricsSimClient.recordRequestUplMetadata(metadata);
    }

    // Request processing points

    /**
     * Record UPL Metrics {@link UplTimePoint} of an event request.
     *
     * @param requestId the request id.
     * @param timePoint the UplTimePoint
     */
    public void recordEventRequestProcessingPoint(String requestId, UplTimePoint timePoint) {
        // Every request point goes through RequestProcessingPoint. The client method chosen here
        // sets the kind of point that reaches the service.
        RequestProcessingPoint processingPoint = new RequestProcessingPoint(requestId, timePoint);
        mUplMetricsSimClient.recordEventRequestProcessingPoint(processingPoint);
    }

    /**
     * Record UPL Metrics {@link UplTimePoint} of when the utterance ends.
     *
     * @param requestId the request id.
     * @param timePoint the UplTimePoint
     */
    public void recordUtteranceEndProcessingPoint(String requestId, UplTimePoint timePoint) {
        RequestProcessingPoint processingPoint = new RequestProcessingPoint(requestId, timePoint);
        mUplMetricsSimClient.recordUtteranceEndProcessingPoint(processingPoint);
    }

    /**
     * Record UPL Metrics {@link UplTimePoint} of when capture is stopped.
     *
     * @param requestId the request id.
     * @param timePoint the UplTimePoint
     */
    public void recordStopCaptureProcessingPoint(String requestId, UplTimePoint timePoint) {
        RequestProcessingPoint processingPoint = new RequestProcessingPoint(requestId, timePoint);
        mUplMetricsSimClient.recordStopCaptureProcessingPoint(processingPoint);
    }

    /**
     * Record UPL Metrics {@link UplTimePoint} of the start of an interaction.
     *
     * @param requestId the request id.
     * @param timePoint the UplTimePoint
     */
    public void recordInteractionStartProcessingPoint(String requestId, UplTimePoint timePoint) {
        RequestProcessingPoint processingPoint = new RequestProcessingPoint(requestId, timePoint);
        mUplMetricsSimClient.recordInteractionStartProcessingPoint(processingPoint);
    }

    /**
     * Record UPL Metrics {@link UplTimePoint} of when an event is received.
     *
     * @param requestId the request id.
     * @param timePoint the UplTimePoint
     */
    public void recordEventReceivedProcessingPoint(String requestId, UplTimePoint timePoint) {
        RequestProcessingPoint processingPoint = new RequestProcessingPoint(requestId, timePoint);
        mUplMetricsSimClient.recordEventReceivedProcessingPoint(processingPoint);
    }

    /**
     * Record UPL Metrics {@link UplTimePoint} of when an event is sent.
     *
     * @param eventRequestId the request id of the event.
     * @param timePoint the UplTimePoint
     */
    public void recordEventSentProcessingPoint(String eventRequestId, UplTimePoint timePoint) {
        // The id of the event request is stored in the same request id slot as the other request
        // points.
        RequestProcessingPoint processingPoint =
                new RequestProcessingPoint(eventRequestId, timePoint);
        mUplMetricsSimClient.recordEventSentProcessingPoint(processingPoint);
    }

    // Directive processing points

    /**
     * Record UPL Metrics {@link UplTimePoint} of when the first byte of a directive is received.
     *
     * @param messageId the messageId.
     * @param directiveSequenceId the directiveSequenceId.
     * @param timePoint the time point.
     */
    public void recordFirstByteProcessingPoint(
            String messageId, String directiveSequenceId, UplTimePoint timePoint) {
        // Directive points carry both the message id and the directive sequence id. They go
        // through UplCallDispatcher, not through PointServiceCall.
        DirectiveProcessingPoint processingPoint =
                new DirectiveProcessingPoint(messageId, directiveSequenceId, timePoint);
        mUplMetricsSimClient.recordFirstByteProcessingPoint(processingPoint);
    }

    /**
     * Record UPL Metrics {@link UplTimePoint} of when a directive is parsed.
     *
     * @param messageId the message ID
     * @param directiveSequenceId the directiveSequenceId.
     * @param timePoint the time point.
     */
    public void recordParseCompleteProcessingPoint(
            String messageId, String directiveSequenceId, UplTimePoint timePoint) {
        // The three directive points differ only in the client method called, so the argument
        // order must stay messageId, directiveSequenceId, timePoint.
        DirectiveProcessingPoint processingPoint =
                new DirectiveProcessingPoint(messageId, directiveSequenceId, timePoint);
        mUplMetricsSimClient.recordParseCompleteProcessingPoint(processingPoint);
    }

    /**
     * Record UPL Metrics {@link UplTimePoint} of when a directive is dispatched.
     *
     * @param messageId the message id.
     * @param directiveSequenceId the directiveSequenceId.
     * @param timePoint the time point.
     */
    public void recordDispatchProcessingPoint(
            String messageId, String directiveSequenceId, UplTimePoint timePoint) {
        DirectiveProcessingPoint processingPoint =
                new DirectiveProcessingPoint(messageId, directiveSequenceId, timePoint);
        mUplMetricsSimClient.recordDispatchProcessingPoint(processingPoint);
    }
}
