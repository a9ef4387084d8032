package unnamed;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * One media session a MediaSessionTracker follows: its id, its controller, and the callback that
 * republishes the tracked sessions when the session's playback state or metadata changes.
 */
public final class SessionEntry {
    public final MediaSessionTracker tracker;
    public final String id;
    public final MediaControllerCompat controller;
    public final MediaControllerCompat.Callback callback;
    /** Set once a session whose state could not be read has been logged. */
    public boolean failureLogged;

    public SessionEntry(MediaSessionTracker tracker, String id, MediaControllerCompat controller) {
        this.tracker = tracker;
        this.id = id;
        this.controller = controller;
        this.callback = new MediaControllerCompat.Callback() {
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                tracker.notifyChanged();
            }

            @Override
            public void onMetadataChanged(MediaMetadataCompat metadata) {
                tracker.notifyChanged();
            }
        };
    }
}
