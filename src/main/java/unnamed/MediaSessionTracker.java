package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's tracker of media sessions, named by NowPlayingPortImpl and the core's now-playing port
 * callback; its members belong to the app's part.
 */
public final class MediaSessionTracker {

    /** The last event the native now-playing port handed over, for the session to act on. */
    public volatile TrackerEvent lastEvent;

    public Context context;
    /** Session changes and rescans run on the main looper. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Set once the active-sessions listener has been added (AppServiceProvider). */
    public boolean registered;
    /** The rescan of the active sessions that refresh posts, set where the listener is added. */
    public Runnable rescanTask;
    /** The queue or session id a launch link named, and the state of that launch (null: not yet seen). */
    public volatile String launchId;
    public volatile Object launchState;
    /** The id of the last launch that was refreshed. */
    public volatile String lastLaunchId;
    /** The session id the last now-playing selection named. */
    public volatile String metadata;
    /** The tracked sessions by their token, each with its controller and callback. */
    public final LinkedHashMap sessions = new LinkedHashMap();
    /** Grows once per newly tracked session, so session ids do not repeat within a tracker. */
    public int nextId;
    /** Publishes the tracked sessions to the listener, set where the listener is added. */
    public Runnable changeTask;
    /** Tells the now-playing screen that a skip failed (its skipFailed), set where the screen is made. */
    public Function0 skipFailedAction;

    /** Handed the sessions (SessionSnapshot list) for the now playing feed, set where the screen is made. */
    public Function1 onSessions;

    /** Delays (ms) of the polls that republish the sessions while none plays. */
    public static final long[] POLL_DELAYS = {1000L, 2000L, 5000L, 10000L};
    public final PollTask pollTask = new PollTask(this);
    /** The index into POLL_DELAYS of the poll scheduled; -1: none. */
    public int pollIndex = -1;
    /** The sessions published last, their positions cleared (TaskDispatcher 23). */
    public List lastPublished;

    public MediaSessionTracker() {
    }

    public MediaSessionTracker(Context context) {
        this.context = context;
    }

    /** Remembers the launch id and rescans the active sessions for the launched one. */
    public void refresh() {
        this.lastLaunchId = this.launchId;
        Runnable rescan = this.rescanTask;
        if (rescan != null) {
            this.handler.post(rescan);
        }
    }

    /** Called after a rescan released the stale sessions and added the new ones. */
    public void notifyChanged() {
        Runnable publish = this.changeTask;
        if (publish != null) {
            publish.run();
        }
    }

    /** The session tracked last (the current one), or null with none tracked. */
    public SessionEntry currentSession() {
        SessionEntry current = null;
        for (Object entry : this.sessions.values()) {
            current = (SessionEntry) entry;
        }
        return current;
    }

    /** The id of the current session, or null with none tracked. */
    public String sessionKey() {
        SessionEntry current = currentSession();
        return current != null ? current.id : null;
    }

    /**
     * The session's state at elapsedRealtime now: while it plays, the position moves on from its last
     * update at the playback speed. The player is the session's package; the text metadata and duration come from the metadata, the
     * user rating goes into extras under its key, with the state's actions and extras, and the queue place is the
     * active queue item's.
     */
    public static SessionSnapshot snapshot(SessionEntry entry, long now) {
        MediaControllerCompat controller = entry.controller;
        PlaybackStateCompat playback = controller.getPlaybackState();
        MediaMetadataCompat metadata = controller.getMetadata();
        boolean playing = playback != null && playback.getState() == PlaybackStateCompat.STATE_PLAYING;
        float speed = playback != null ? playback.getPlaybackSpeed() : 0f;
        long position = 0L;
        long queueItemId = MediaSessionCompat.QueueItem.UNKNOWN_ID;
        if (playback != null) {
            position = playback.getPosition();
            if (playing) {
                position += (long) (speed * (now - playback.getLastPositionUpdateTime()));
            }
            queueItemId = playback.getActiveQueueItemId();
        }
        LinkedHashMap texts = new LinkedHashMap();
        LinkedHashMap extras = new LinkedHashMap();
        if (playback != null) {
            // The actions the session advertises, its shuffle and repeat modes and its state's extras
            // (a speed range among them).
            extras.put("actions", String.valueOf(playback.getActions()));
            extras.put("shuffleMode", String.valueOf(controller.getShuffleMode()));
            extras.put("repeatMode", String.valueOf(controller.getRepeatMode()));
            Bundle stateExtras = playback.getExtras();
            if (stateExtras != null) {
                for (String key : stateExtras.keySet()) {
                    extras.put(key, String.valueOf(stateExtras.get(key)));
                }
            }
        }
        long duration = 0L;
        if (metadata != null) {
            // Only the text entries: a long, bitmap or rating entry read as text logs a failed cast.
            Bundle bundle = metadata.getBundle();
            for (String key : metadata.keySet()) {
                Object text = bundle.get(key);
                if (text instanceof CharSequence) {
                    texts.put(key, text.toString());
                }
            }
            duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
            RatingCompat rating = metadata.getRating(MediaMetadataCompat.METADATA_KEY_USER_RATING);
            if (rating != null) {
                String key = MediaMetadataCompat.METADATA_KEY_USER_RATING;
                extras.put(key + ".style", String.valueOf(rating.getRatingStyle()));
                extras.put(key + ".rated", String.valueOf(rating.isRated()));
                extras.put(key + ".thumb_up", String.valueOf(rating.isThumbUp()));
            }
        }
        int index = -1;
        List<MediaSessionCompat.QueueItem> queue = controller.getQueue();
        int count = queue != null ? queue.size() : 0;
        for (int i = 0; i < count; i++) {
            if (queue.get(i).getQueueId() == queueItemId) {
                index = i;
            }
        }
        // No session tells the type (index 0, TrackType.NONE) or the bitrate (0).
        return new SessionSnapshot(entry.id, controller.getPackageName(), 0, duration, position, speed, 0L, index, count,
                texts, extras, queueItemId, playing);
    }

    public void track(TrackerEvent event) {
        this.lastEvent = event;
    }

    /**
     * Runs the command (a function of MediaControllerCompat.TransportControls) on the transport
     * controls of the current session, the one tracked last, on the main thread. With no session
     * tracked nothing is sent.
     */
    public void send(Function1 command) {
        this.handler.post(() -> {
            MediaSessionCompat.Token token = null;
            for (Object key : this.sessions.keySet()) {
                token = (MediaSessionCompat.Token) key;
            }
            if (token != null) {
                command.invoke(new MediaControllerCompat(this.context, token).getTransportControls());
            }
        });
    }
}
