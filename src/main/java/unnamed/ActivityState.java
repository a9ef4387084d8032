package unnamed;

/**
 * MainActivity's pause bookkeeping, kept by its AppOpenReporter: whether it is paused or stopped,
 * the Now Playing overlays (HeadlessNowPlayingActivity) shown over it, and the quick-resume window
 * that decides whether a resume counts as a fresh app open.
 */
public final class ActivityState {
    public boolean paused;
    public boolean stopped;
    /** The pause is only an overlay shown on top; the next resume is not a fresh open. */
    public boolean transientPause;
    public boolean quickResumeExpected;
    public boolean overlayVisible;
    public boolean overlayAtPause;
    public boolean intentWhilePaused;
    /** Live HeadlessNowPlayingActivity instances. */
    public int overlayCount;
    /** The elapsedRealtime stamp that opens the quick-resume window, or null. */
    public Long quickResumeTime;
}
