package unnamed;

/**
 * What Now Playing's background shows: the core's background record (its overlay alpha is read
 * for a progress, SuspendActionRunner 10) and whether the status bar text animates
 * (SuspendActionRunner 9).
 */
public final class NpBackgroundState {
    public final NpBackground state;
    public final boolean animateStatusBarText;

    public NpBackgroundState(NpBackground state, boolean animateStatusBarText) {
        this.state = state;
        this.animateStatusBarText = animateStatusBarText;
    }
}
