package unnamed;

import java.util.List;

/**
 * The caption tracks of the playing item and the cues showing now.
 */
public final class CaptionState {
    public final List tracks;
    public final List cues;

    public CaptionState(List tracks, List cues) {
        this.tracks = tracks;
        this.cues = cues;
    }
}
