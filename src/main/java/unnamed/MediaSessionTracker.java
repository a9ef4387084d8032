package unnamed;

/**
 * The app's tracker of media sessions, named by NowPlayingPortImpl and the core's now-playing port
 * callback; its members belong to the app's part.
 */
public final class MediaSessionTracker {

    public MediaSessionTracker() {
    }
}
