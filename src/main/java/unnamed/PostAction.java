package unnamed;

/**
 * A change of the main screen's lifecycle for the media session tracker, run on its handler (kind 1):
 * a start (destroyed false) rescans the active sessions that may have changed while the screen was
 * away; a destroy drops the screen's listener tasks, so the gone screen is told nothing more.
 */
public final class PostAction implements Runnable {
    public final int kind;
    public final MediaSessionTracker tracker;
    public final boolean destroyed;

    public PostAction(int kind, MediaSessionTracker tracker, boolean destroyed) {
        this.kind = kind;
        this.tracker = tracker;
        this.destroyed = destroyed;
    }

    @Override
    public final void run() {
        if (destroyed) {
            tracker.changeTask = null;
            tracker.rescanTask = null;
        } else {
            tracker.refresh();
        }
    }
}
