package com.amazon.audiohome.video.services.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log

import com.amazon.audiohome.video.services.art.TrackArtLoader
import com.amazon.audiohome.video.services.events.PlaybackEvent
import com.amazon.audiohome.video.services.events.PlaybackEventListener
import com.amazon.audiohome.video.services.events.PlaybackSnapshot
import com.amazon.audiohome.video.services.mediabrowse.NpsIntentBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Manages the playback notification and the foreground start/stop of the
 * playback service.
 *
 * Listens to [PlaybackEvent]s and builds the notification content (track
 * title, artist, artwork) from the snapshot carried on each event.
 * Foreground start is triggered by [PlaybackEvent.PlaybackStarted];
 * [PlaybackEvent.TrackChanged] calls [updateNotification], which is a no-op
 * when not already foregrounded.
 *
 * Updates reuse [NOTIFICATION_ID], so `notificationManager.notify()`
 * replaces the existing notification.
 */
class PlaybackNotificationManager(
    private val context: Context,
    private val mediaSession: MediaSessionCompat,
    private val notificationManager: NotificationManager,
    private val builderProvider: NotificationBuilderProvider = NotificationBuilderProvider(context),
    private val artLoader: TrackArtLoader = TrackArtLoader(context, TrackArtLoader.dpToPx(context, ART_SLOT_DP)),
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
    private val onStartForeground: (notificationId: Int, notification: Notification) -> Boolean,
    private val onStopForeground: () -> Unit,
) : PlaybackEventListener {
    private var currentData: NotificationData? = null
    private var currentSnapshot: PlaybackSnapshot? = null
    private var artJob: Job? = null

    /**
     * Tracks whether this manager has an active foreground notification.
     * Set to true by [startForeground], cleared by [stopForeground].
     * Gates [updateNotification] and the posting of loaded art.
     */
    private var isForegrounded = false

    init {
        // The channel is created at construction so it exists before the first notification is
        // built or posted.
        NotificationChannelCreator(notificationManager).create()
    }

    /**
     * Builds the notification and starts the foreground state.
     * Called when playback begins ([PlaybackEvent.PlaybackStarted]).
     */
    private fun startForeground(snapshot: PlaybackSnapshot) {
        val data = NotificationData.from(snapshot)
        val notification = buildNotification(data, snapshot)
        // The notification is built before the start callback, but state is stored only after the
        // callback accepts it. A rejected start therefore leaves no data or snapshot, and no art
        // load runs for a notification that was never shown.
        if (!onStartForeground(NOTIFICATION_ID, notification)) {
            // Start was rejected: leave isForegrounded false and keep no state.
            Log.w(TAG, "startForeground rejected — staying un-foregrounded")
            return
        }
        currentData = data
        currentSnapshot = snapshot
        isForegrounded = true
        // This must come after the state above is set. The art job drops its result unless
        // isForegrounded is true and currentData still has the same URL.
        fetchArt(data)
    }

    /**
     * Stops the foreground notification and clears internal state.
     * Only fires [onStopForeground] when the manager actually has an active
     * foreground notification, so repeated calls are no-ops.
     */
    private fun stopForeground() {
        if (!isForegrounded) return
        // Cancel the art load before leaving the foreground so a pending load cannot post a
        // notification after it is stopped. The stale check in the job also covers a load that has
        // already finished.
        artJob?.cancel()
        artJob = null
        onStopForeground()
        currentData = null
        currentSnapshot = null
        isForegrounded = false
    }

    /**
     * Builds the notification for [data], attached to the media session token,
     * with a content intent pointing at the snapshot's playback session.
     */
    private fun buildNotification(
        data: NotificationData,
        snapshot: PlaybackSnapshot,
    ): Notification {
        val pendingIntent = NpsIntentBuilder.buildPendingIntent(context, snapshot.playbackSessionId)
        val builder = builderProvider.provide(data, mediaSession.sessionToken, pendingIntent)
        return builder.build()
    }

    /**
     * Loads art for [NotificationData.artUrl] in the background and posts an
     * updated notification when done. Any previous art job is cancelled.
     *
     * Does nothing when [NotificationData.art] is already loaded or
     * [NotificationData.artUrl] is null.
     *
     * The loaded art is dropped if the manager is no longer foregrounded or
     * the current notification now shows a different art URL.
     */
    private fun fetchArt(data: NotificationData) {
        val artUrl = data.artUrl
        // Art already present (reused by updateNotification for an unchanged URL) needs no reload.
        // A null URL has nothing to load. An earlier job is not cancelled on this path, but its
        // result is dropped later because the current URL no longer matches.
        if (data.art != null || artUrl == null) return

        artJob?.cancel()
        artJob =
            scope.launch {
                val art = artLoader.load(artUrl) ?: return@launch
                // State is read again after the load resumes. Stop or a track change may have
                // happened while it was suspended, so the values captured at launch cannot be
                // trusted.
                val snapshot = currentSnapshot
                val current = currentData
                if (!isForegrounded || snapshot == null || current == null || current.artUrl != artUrl) {
                    Log.i(TAG, "Dropping stale notification art")
                    return@launch
                }
                // Storing the bitmap in currentData lets a later update with the same URL reuse it
                // instead of loading it again.
                val updated = current.copy(art = art)
                val updatedNotification = buildNotification(updated, snapshot)
                notificationManager.notify(NOTIFICATION_ID, updatedNotification)
                currentData = updated
                Log.i(TAG, "Posted notification art")
            }
    }

    /**
     * Refreshes the [MediaSessionCompat]'s `sessionActivity` with the
     * Now Playing intent. Does not post a notification and runs regardless
     * of the foreground state.
     */
    private fun updateSessionActivity(snapshot: PlaybackSnapshot) {
        // The intent carries no playback session id, unlike the notification's content intent, so
        // the session activity opens Now Playing in general.
        val pendingIntent = NpsIntentBuilder.buildPendingIntent(context, null)
        mediaSession.setSessionActivity(pendingIntent)
        Log.i(TAG, "Updated sessionActivity: NowPlaying (no playbackSessionId in URI)")
    }

    /**
     * Updates the existing notification when its content changes (e.g. new
     * track).
     *
     * Does nothing unless foregrounded. The bitmap is reused from the cached
     * state when [NotificationData.artUrl] is unchanged, and nothing is posted
     * when the resulting data equals the current data.
     */
    private fun updateNotification(snapshot: PlaybackSnapshot) {
        // A TrackChanged or TrackEnded that arrives before PlaybackStarted, or after a stop, posts
        // nothing.
        val foregrounded = isForegrounded
        if (!foregrounded) {
            return
        }
        val lastData = currentData
        val incoming = NotificationData.from(snapshot)
        val data =
            if (incoming.artUrl != null && incoming.artUrl == lastData?.artUrl) {
                // Same URL: reuse the already-loaded bitmap so the equality
                // check below can skip an unneeded notify().
                incoming.copy(art = lastData?.art)
            } else {
                incoming
            }

        // Equality covers every NotificationData field, art included. For example, a TrackEnded
        // with the same title, artist and URL yields equal data after art reuse, so nothing is
        // posted.
        if (data == lastData) return

        val notification = buildNotification(data, snapshot)
        notificationManager.notify(NOTIFICATION_ID, notification)
        currentData = data
        // The snapshot is kept so that art loaded later is built with this snapshot's session
        // intent.
        currentSnapshot = snapshot
        fetchArt(data)
    }

    override fun onPlaybackEvent(event: PlaybackEvent) {
        val snapshot = event.snapshot
        when (event) {
            is PlaybackEvent.PlaybackStarted -> {
                Log.i(TAG, "PlaybackStarted — starting foreground notification")
                // The session activity is set before the foreground start, so it is refreshed even
                // when the start is rejected.
                updateSessionActivity(snapshot)
                startForeground(snapshot)
            }
            is PlaybackEvent.PlaybackPrepared -> {
                // No notification change.
            }
            is PlaybackEvent.PlaybackPaused -> {
                Log.i(TAG, "PlaybackPaused — stopping foreground")
                stopForeground()
            }
            is PlaybackEvent.PlaybackStopped -> {
                Log.i(TAG, "PlaybackStopped — stopping foreground")
                stopForeground()
            }
            is PlaybackEvent.TrackChanged -> {
                Log.i(TAG, "TrackChanged — updating notification and sessionActivity")
                updateSessionActivity(snapshot)
                updateNotification(snapshot)
            }
            is PlaybackEvent.TrackEnded -> {
                // Keeps the foreground notification; the next track is expected.
                Log.i(TAG, "TrackEnded — keeping foreground (auto-advance expected)")
                updateNotification(snapshot)
            }
            is PlaybackEvent.QueueEnded -> {
                Log.i(TAG, "QueueEnded — stopping foreground (no advance follows)")
                stopForeground()
            }
            is PlaybackEvent.PlaybackError -> {
                Log.i(TAG, "PlaybackError — stopping foreground")
                stopForeground()
            }
            is PlaybackEvent.SessionIdleTimeout -> {
                Log.i(TAG, "SessionIdleTimeout — stopping foreground (session ended while paused)")
                stopForeground()
            }
            is PlaybackEvent.BufferingChanged,
            is PlaybackEvent.SeekCompleted,
            is PlaybackEvent.SurfaceModeChanged,
            is PlaybackEvent.SpeedChanged,
            is PlaybackEvent.PlaybackStartInitiated,
            is PlaybackEvent.PlayModeChanged,
            -> {
                // These events do not change the notification.
            }
        }
    }

    /** Cancels any outstanding art load and the manager's coroutine scope. */
    fun release() {
        artJob?.cancel()
        artJob = null
        // Once the scope is cancelled, later launches do not run, so this manager cannot load art
        // after release.
        scope.cancel()
    }

    companion object {
        /**
         * The foreground start and every later notify() must use this same id; a different id
         * would post a second notification instead of replacing the first.
         */
        const val NOTIFICATION_ID = 1001
        private const val TAG = "PlaybackNotificationMgr"

        /** Art-slot size in density-independent pixels, converted by [TrackArtLoader.dpToPx]. */
        private const val ART_SLOT_DP = 48
    }
}
