package unnamed;

import androidx.media3.common.Timeline;

/** The playback state a player update carries: its timeline, the playing period's key and positions. */
public final class StateInfo {
    public final Timeline timeline;
    public final KeyedItem key;
    public final long position;
    public final long requestedPosition;

    public StateInfo(Timeline timeline, KeyedItem key, long position, long requestedPosition) {
        this.timeline = timeline;
        this.key = key;
        this.position = position;
        this.requestedPosition = requestedPosition;
    }
}
