package unnamed;

/**
 * Tells the media session tracker, on its own handler, whether the app is in view (kind 1, posted
 * when the main screen is set up): once in view, the active sessions are scanned again so the
 * Now Playing feed starts from the current ones.
 */
public final class TrackerVisibilityRunnable implements Runnable {
    public final int kind;
    public final MediaSessionTracker tracker;
    public final boolean visible;

    public TrackerVisibilityRunnable(int kind, MediaSessionTracker tracker, boolean visible) {
        this.kind = kind;
        this.tracker = tracker;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (this.visible) {
            this.tracker.refresh();
        }
    }
}
