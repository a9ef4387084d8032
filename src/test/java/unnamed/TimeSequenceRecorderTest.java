package unnamed;

import static org.junit.Assert.assertEquals;

import com.amazon.timesequencebuilder.api.TimeSequenceEntry;
import com.amazon.timesequencebuilder.api.TimeSequenceErrorEntry;
import com.amazon.timesequencebuilder.api.TimeSequenceInstanceEntry;
import com.amazon.timesequencebuilder.api.TimeSequenceSessionMetaEntry;
import com.amazon.timesequencebuilder.client.TimeSequenceBuilderClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The playback service's TSB telemetry: a Play directive and the player's states go through the
 * core's TSB handle and reach the TSB client as entries of the directive's segment, until the track
 * changes and the track's own id is the segment.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSequenceRecorderTest {
    private final List<String> sent = new ArrayList<>();

    private String describe(TimeSequenceEntry entry) {
        if (entry instanceof TimeSequenceSessionMetaEntry) {
            return "meta " + entry.getSegmentId();
        }
        if (entry instanceof TimeSequenceErrorEntry) {
            TimeSequenceErrorEntry error = (TimeSequenceErrorEntry) entry;
            return "error " + entry.getSegmentId() + " " + error.getName() + " " + error.getDescription();
        }
        return entry.getSegmentId() + " " + ((TimeSequenceInstanceEntry) entry).getName();
    }

    @Test
    public void directivesAndStatesReachTheClientAsEntriesOfTheirSegment() {
        TimeSequenceBuilderClient client = new TimeSequenceBuilderClient(RuntimeEnvironment.getApplication()) {
            @Override
            public void submitEntry(TimeSequenceEntry entry) {
                sent.add(describe(entry));
            }

            @Override
            public void createAssociation(String source, String destination) {
                sent.add("link " + source + " " + destination);
            }
        };
        TimeSequenceRecorder recorder = new TimeSequenceRecorder(() -> client, null, null, error -> {
            throw new AssertionError(error);
        });

        recorder.dispatch(recorder.telemetryHandle.onDirective("session-1", "seg-1", "dir-1"));
        recorder.dispatch(recorder.telemetryHandle.onChange(new Prepared(true), "t1"));
        recorder.dispatch(recorder.telemetryHandle.onChange(new Metadata("2004", "ERROR_CODE_IO_BAD_HTTP_STATUS"), "t1"));
        recorder.dispatch(recorder.telemetryHandle.onChange(new PlaybackError(SkipDirection.AUTO_ADVANCE), "t1"));
        recorder.dispatch(recorder.telemetryHandle.onChange(Idle.INSTANCE, "t2"));

        assertEquals(List.of(
                "meta seg-1", "link session-1 seg-1", "seg-1 DirectiveReceived",
                "seg-1 PlaybackStarted", "seg-1 PlaybackStateChange.PLAYING",
                "error seg-1 PlaybackFailed [2004] ERROR_CODE_IO_BAD_HTTP_STATUS",
                "seg-1 TrackChanged.AUTO_ADVANCE",
                "meta t2", "t2 PlaybackStateChange.PAUSED"), sent);
    }
}
