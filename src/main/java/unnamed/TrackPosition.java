package unnamed;

/**
 * A position to resume a track at, kept until that track is played again.
 */
public final class TrackPosition {
    public final TrackInfo track;
    public final Long positionMs;

    public TrackPosition(TrackInfo track, Long positionMs) {
        this.track = track;
        this.positionMs = positionMs;
    }
}
