package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * The subtitle samples parsed so far and the track they are written to; samples before seekTimeUs
 * are kept but not written.
 */
public final class SubtitleSampleOutput {
    public final List<SubtitleSample> samples = new ArrayList<>();
    public final TrackOutput output;
    public long seekTimeUs = C.TIME_UNSET;

    public SubtitleSampleOutput(TrackOutput output) {
        this.output = output;
    }

    public void write(SubtitleSample sample) {
        output.sampleData(new ParsableByteArray(sample.data), sample.data.length);
        output.sampleMetadata(sample.timeUs, C.BUFFER_FLAG_KEY_FRAME, sample.data.length, 0, null);
    }
}
