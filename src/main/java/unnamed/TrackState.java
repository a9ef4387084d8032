package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TrackState extends SkipResult {
    public TrackInfo track;

    public TrackState(TrackInfo track) {
        this.track = track;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackState)) {
            return false;
        }
        TrackState that = (TrackState) other;
        return Objects.equals(track, that.track);
    }

    @Override
    public int hashCode() {
        return Objects.hash(track);
    }
}
