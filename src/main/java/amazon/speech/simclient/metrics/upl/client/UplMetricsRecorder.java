package amazon.speech.simclient.metrics.upl.client;

import amazon.speech.simclient.directive.DirectiveIntent;
import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

/**
 * The UplMetricsRecorder class records processing segments, metadata and user perceived latency
 * through the {@link amazon.speech.simclient.metrics.upl.client.UplMetricsClient}.
 * <p>
 * The {@link amazon.speech.simclient.directive.DirectiveIntent}'s intent extras must be available
 * at the time of creation through {@link #createRecorder(android.content.Intent, Context)}.
 */
public class UplMetricsRecorder extends CommonLatencyMetricsRecorder {

    /**
     * Intent extra that holds the utterance end time.
     */
    private static final String INTENT_KEY_UTTERANCE_END = "end_of_speech_time";
    /**
     * Sentinel for "no utterance end time". getUtteranceEndTimestamp maps it to null.
     */
    private static final long DEFAULT_TIMESTAMP = -1L;

    private static final String TAG = "SPCH-UplMetricsRecorder";

    /**
     * MetricsClient to use for recording metrics.
     */
    private final UplMetricsClient mUplMetricsClient;

    /**
     * Timestamp when the utterance ends.
     */
    private final Long mUtteranceEndTimestamp;

    /** DirectiveId of the directive being tracked */
    private final String mDirectiveId;

    /**
     * This constructor does not check its arguments. Only the createRecorder factories do.
     */
    public UplMetricsRecorder(final String directiveId, final UplMetricsClient uplMetricsClient,
                       final Long utteranceEndTimestamp) {
        mDirectiveId = directiveId;
        mUplMetricsClient = uplMetricsClient;
        mUtteranceEndTimestamp = utteranceEndTimestamp;
    }


    /**
     * Creates an UplMetricsRecorder instance given a DirectiveIntent.
     * <p>
     * Accesses the utterance end timestamp from the DirectiveIntent's intent extras. If not set,
     * then getUtteranceEndTimestamp() returns null.
     *
     * @param directiveIntent The DirectiveIntent used for this recorder, or throws an exception
     *                        if null.
     * @param context         The context, or throws an exception if null.
     * @return A new UplMetricsRecorder.
     */
    public static UplMetricsRecorder createRecorder(final Intent directiveIntent, final Context context) {
        Preconditions.checkNotNull(directiveIntent, "directiveIntent");
        // Extras are checked before the context, so an intent without extras fails even when the
        // context is valid.
        final Bundle intentExtras = directiveIntent.getExtras();
        Preconditions.checkNotNull(intentExtras, "intentExtras");
        Preconditions.checkNotNull(context, "context");

        // getLong returns the -1 sentinel when the key is absent. The result is then boxed into a
        // Long.
        final Long utteranceEndTimestamp = intentExtras.getLong(INTENT_KEY_UTTERANCE_END, DEFAULT_TIMESTAMP);
        // Every recorder shares the single UplMetricsClient from getInstance.
        return new UplMetricsRecorder(
                DirectiveIntent.fromIntentExtras(intentExtras).getDirectiveId(),
                UplMetricsClient.getInstance(context),
                utteranceEndTimestamp);
    }

    /**
     * The enum that indicates the type of ProcessingPoint.
     */
    public enum UplType {
        Audio,
        Visual,
        Media;

        /**
         * Exact, case-sensitive match on the constant name. Unlike valueOf, a null or unknown
         * string returns null instead of throwing.
         */
        public static UplType fromString(final String uplType) {
            for (final UplType type : UplType.values()) {
                if (type.name().equals(uplType)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Creates an UplMetricsRecorder instance given a directive ID. This method does not
     * use utterance end timestamp.
     *
     * @param directiveId The directive id whose latency to track, or throws an exception if null.
     * @param context     The context, or throws an exception if null.
     * @return A new UplMetricsRecorder.
     */
    public static UplMetricsRecorder createRecorder(final String directiveId, final Context context) {
        Preconditions.checkNotNull(directiveId, "directiveId");
        Preconditions.checkNotNull(context, "context");

        // There is no utterance end time on this path, so the sentinel is stored and the getter
        // returns null.
        return new UplMetricsRecorder(
                directiveId,
                UplMetricsClient.getInstance(context),
                DEFAULT_TIMESTAMP);
    }

    /**
     * Gets the directive id associated with the client.
     *
     * @return the directive id.
     */
    public String getDirectiveId() {
        return mDirectiveId;
    }

    /**
     * Gets the timestamp when the utterance ends.
     *
     * @return the timestamp or null if not set
     */
    public Long getUtteranceEndTimestamp() {

        Log.i(TAG, String.format("Utterance end timestamp = %d", mUtteranceEndTimestamp));
        // The Long is unboxed, so this compares values, not references. For example, a stored -1
        // returns null and 1500 returns 1500.
        return mUtteranceEndTimestamp == null || mUtteranceEndTimestamp == DEFAULT_TIMESTAMP
                ? null : mUtteranceEndTimestamp;
    }

    @Override
    public void internalAttachMetadataCustomProcessingPoint(
            final Map<String, String> values,
            final UplType uplType,
            final String subId,
            final String requestId) {
        // Metadata is always tagged with this recorder's directive id, not one given by the
        // caller.
        final UplMetadata uplMetadata = new UplMetadata(
                mDirectiveId,
                values,
                uplType,
                subId,
                requestId);
        mUplMetricsClient.attachMetadataCustomProcessingPoint(uplMetadata);
    }

    @Override
    public void internalRecordDeviceProcessingSegment(
            final String processingSegment,
            final UplType uplType,
            final String namespace,
            final String processingPoint,
            final UplTimePoint timePoint) {
        // The segment carries this recorder's directive id together with the caller's timing and
        // naming fields.
        final CustomProcessingPoint customProcessingPoint = new CustomProcessingPoint(
                mDirectiveId,
                timePoint,
                uplType,
                processingSegment,
                namespace,
                processingPoint);
        mUplMetricsClient.recordDeviceProcessingSegment(customProcessingPoint);
    }

    @Override
    public void internalRecordUserPerceivedLatency(final UplType uplType, final UplTimePoint timePoint) {
        // Only the directive id, time point and type are sent for default latency.
        final DefaultProcessingPoint defaultProcessingPoint =
                new DefaultProcessingPoint(mDirectiveId, timePoint, uplType);
        mUplMetricsClient.recordUserPerceivedLatency(defaultProcessingPoint);
    }
}
