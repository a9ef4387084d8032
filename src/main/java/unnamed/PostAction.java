package unnamed;

/**
 * The main screen coming to the foreground or leaving it, for the media session tracker, run on its
 * handler (kind 1): back in the foreground, the tracker rescans the active sessions, which may have
 * changed while the screen was away; leaving it changes nothing for the tracker.
 */
public final class PostAction implements Runnable {
    public final int kind;
    public final MediaSessionTracker tracker;
    public final boolean foreground;

    public PostAction(int kind, MediaSessionTracker tracker, boolean foreground) {
        this.kind = kind;
        this.tracker = tracker;
        this.foreground = foreground;
    }

    @Override
    public final void run() {
        if (foreground) {
            tracker.refresh();
        }
    }
}
