package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

/**
 * A media source as the player's composite sources use it: the timeline it has, the request (media
 * item) it plays, whether it is live-capable and a single item, and the periods it releases.
 */
public interface Source {
    Timeline getTimeline();

    /** The timeline to show before the real one is known, or null. */
    Timeline getInitialTimeline();

    MediaItem getRequest();

    void setRequest(MediaItem request);

    boolean isSingleItem();

    boolean supportsLive();

    void prepare(MediaItem request);

    void releasePeriod(MediaPeriod period);
}
