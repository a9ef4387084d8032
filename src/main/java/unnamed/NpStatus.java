package unnamed;

/**
 * The Now Playing screen's status, held in RequestContext.status: the player docked over the screen (null when
 * none), the art version the background keys on, whether the screen is ready, and a pending value that holds the
 * upsell back while set.
 */
public final class NpStatus {
    public final SpeedState dockedPlayer;
    public final int artVersion;
    public final boolean ready;
    public final Object pending;

    public NpStatus(SpeedState dockedPlayer, int artVersion, boolean ready, Object pending) {
        this.dockedPlayer = dockedPlayer;
        this.artVersion = artVersion;
        this.ready = ready;
        this.pending = pending;
    }
}
