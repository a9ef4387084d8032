package unnamed;

import androidx.media3.common.Timeline;

/** One media item of the player's playlist and the timeline it has now. */
public final class PeriodHolder {
    public Timeline timeline;

    public PeriodHolder(Timeline timeline) {
        this.timeline = timeline;
    }
}
