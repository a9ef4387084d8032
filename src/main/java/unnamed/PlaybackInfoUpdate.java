package unnamed;

/**
 * A playback state the playback thread hands to the player, with the operations it acknowledges and
 * whether the position jumped (and why).
 */
public final class PlaybackInfoUpdate {
    public final StateInfo playbackInfo;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;

    public PlaybackInfoUpdate(StateInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
