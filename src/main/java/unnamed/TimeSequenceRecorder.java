package unnamed;

import android.os.Build;
import android.util.Log;

import com.amazon.audiohome.core.TelemetryHandle;
import com.amazon.timesequencebuilder.api.TimeSequenceErrorEntry;
import com.amazon.timesequencebuilder.api.TimeSequenceInstanceEntry;
import com.amazon.timesequencebuilder.api.TimeSequenceSessionMetaEntry;
import com.amazon.timesequencebuilder.client.TimeSequenceBuilderClient;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The playback service's time-sequence (TSB) telemetry (TrackPlaybackCoordinator): the core's TSB
 * handle turns player states and directives into segments, which go to the TSB client as entries.
 * A skip waits here (pendingText, pendingDirection) until the next item starts. textSource gives
 * the current track id, metadataSource the error's code and text.
 */
public final class TimeSequenceRecorder {
    public static final String ACTOR = "AudioHome";
    public final Function0 clientSource;
    public final Object textSource;
    public final Object metadataSource;
    public final Function1 errorHandler;
    public final TelemetryHandle telemetryHandle = new TelemetryHandle();
    public Object pendingText;
    public Object pendingDirection;

    public TimeSequenceRecorder(Function0 clientSource, Object textSource, Object metadataSource, Function1 errorHandler) {
        this.clientSource = clientSource;
        this.textSource = textSource;
        this.metadataSource = metadataSource;
        this.errorHandler = errorHandler;
    }

    /**
     * Segments as the core gives them: one string opens a segment (its session meta), two are an
     * instance (segment, name), three an error (segment, name, description), and an association
     * links two segments. A failure goes to the error handler and drops the rest.
     */
    public final void dispatch(List segments) {
        if (segments == null) {
            return;
        }
        try {
            TimeSequenceBuilderClient client = (TimeSequenceBuilderClient) clientSource.invoke();
            long now = System.currentTimeMillis();
            for (Object segment : segments) {
                if (segment instanceof SingleSegment) {
                    client.submitEntry(new TimeSequenceSessionMetaEntry.Builder().segmentId(((SingleSegment) segment).value).actor(ACTOR)
                            .timestamp(now).withMetadata("applicationName", ACTOR).withMetadata("deviceModel", Build.MODEL).build());
                } else if (segment instanceof PairSegment) {
                    PairSegment instance = (PairSegment) segment;
                    client.submitEntry(new TimeSequenceInstanceEntry.Builder().segmentId(instance.localSegmentId).actor(ACTOR)
                            .timestamp(now).name(instance.empSegmentId).build());
                } else if (segment instanceof TripleSegment) {
                    TripleSegment error = (TripleSegment) segment;
                    client.submitEntry(new TimeSequenceErrorEntry.Builder().segmentId(error.localSegmentId).actor(ACTOR)
                            .timestamp(now).name(error.empSegmentId).description(error.extraId).recoverable(false).build());
                } else if (segment instanceof Association) {
                    Association association = (Association) segment;
                    client.createAssociation(association.localSegmentId, association.empSegmentId);
                } else {
                    Log.w("AudioHomeEmp", "TSB: unknown segment " + segment);
                }
            }
        } catch (Exception e) {
            errorHandler.invoke(e);
        }
    }
}
