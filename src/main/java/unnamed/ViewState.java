package unnamed;

/**
 * Host is fixed at construction, while the flags and count stay mutable.
 */
public final class ViewState {
    public final PlaybackStore host;

    public ViewState(PlaybackStore host) {
        this.host = host;
    }

    public boolean isLocked;
    public boolean isActive;
    public boolean isPending;
    public int count;
    public boolean isVisible;
    public boolean isEnabled;
    /** Set by PlayerStateHandler.reportLaunch: launched from a Now Playing link, content loaded, load milestone posted. */
    public boolean connected;
    public boolean contentLoaded;
    public boolean loadReported;
}
