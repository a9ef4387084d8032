package unnamed;

/**
 * The app's tracker of media sessions, named by NowPlayingPortImpl and the core's now-playing port
 * callback; its members belong to the app's part.
 */
public final class MediaSessionTracker {

    /** The last event the native now-playing port handed over, for the session to act on. */
    public volatile TrackerEvent lastEvent;

    public MediaSessionTracker() {
    }

    public void track(TrackerEvent event) {
        this.lastEvent = event;
    }
}
