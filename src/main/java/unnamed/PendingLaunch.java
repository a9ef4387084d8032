package unnamed;

/**
 * The tile launch the controller waits on: when it started, the tile, the media session current at
 * launch, whether it resumes, and whether its request failed.
 */
public final class PendingLaunch {
    public final long startedAt;
    public final TileItem item;
    public final String sessionKey;
    public final boolean resume;
    public volatile boolean requestFailed;

    public PendingLaunch(long startedAt, TileItem item, String sessionKey, boolean resume) {
        this.startedAt = startedAt;
        this.item = item;
        this.sessionKey = sessionKey;
        this.resume = resume;
    }
}
