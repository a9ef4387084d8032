package unnamed;

import androidx.media3.common.Timeline;

/** A playlist entry as ConcatenatedTimeline reads it: its uid and its current timeline. */
public interface TimelineSource {
    Object getUid();

    Timeline getTimeline();
}
