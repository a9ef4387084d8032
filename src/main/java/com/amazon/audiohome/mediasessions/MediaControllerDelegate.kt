/*
 * Wraps one media session controller: it keeps a mutable snapshot of the session data and exposes
 * metadata and playback state, each converted lazily from that snapshot. Session callbacks write
 * new values into the snapshot, rebuild the matching lazy conversion and notify the listener. The
 * public getters first refetch from the controller whatever invalidateCache marked stale. Two
 * flags split that staleness so that playbackStatus refetches only the playback state. Delegates
 * sort by playback status, then by the latest status change stamped by updateStatusRecency.
 */
package com.amazon.audiohome.mediasessions

import android.content.Context
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.DeadObjectException
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import com.amazon.audiohome.mediasessions.types.MediaMetadataReact
import com.amazon.audiohome.mediasessions.types.MediaSessionData
import com.amazon.audiohome.mediasessions.types.PlaybackStateReact
import com.amazon.audiohome.mediasessions.types.PlaybackStatus
import com.amazon.audiohome.react.utils.JsonUtil

class MediaControllerDelegate(
    val token: MediaSession.Token,
    val controller: MediaControllerCompat,
    val listener: Listener,
    private val mediaMetadataConverter: MediaMetadataReact.Converter,
    private val playbackStateConverter: PlaybackStateReact.Converter = PlaybackStateReact.Converter(),
    val controlExecutor: ControlExecutor = ControlExecutor(controller),
    private val mutableSessionData: MediaSessionData = MediaSessionData()
) : MediaControllerCompat.Callback(), Comparable<MediaControllerDelegate> {

    interface Listener {
        fun onMetadataChanged(controller: MediaControllerDelegate)
        fun onPlaybackStateChanged(controller: MediaControllerDelegate)
    }

    /**
     * Time since boot in milliseconds, so wall-clock changes do not disturb the recency order that
     * compareTo uses.
     */
    var lastStatusChangeTime: Long = SystemClock.elapsedRealtime()
        private set
    /**
     * Null until the first stamp, so the first updateStatusRecency call always records its own
     * time.
     */
    private var lastStampedStatus: PlaybackStatus? = null

    /**
     * Both flags start false, so the first getter read pulls everything from the controller;
     * invalidateCache clears them again.
     */
    private var playbackStateValid = false

    private var allExceptPlaybackStateValid = false

    /**
     * The first rehydrate triggered by the getter replaces this placeholder, so this initial null
     * is never returned through mediaMetadata.
     */
    private var mediaMetadataLazy: Lazy<MediaMetadataReact?> = lazyOf(null)
    val mediaMetadata: MediaMetadataReact?
        get() {
            rehydrateCache(statusOnly = false)
            return mediaMetadataLazy.value
        }

    private var playbackStateLazy: Lazy<PlaybackStateReact?> = lazy { playbackStateConverter.from(mutableSessionData) }
    val playbackState: PlaybackStateReact?
        get() {
            rehydrateCache(statusOnly = false)
            return playbackStateLazy.value
        }

    /**
     * Computed afresh on every read rather than cached, after refetching only the playback state
     * if it is stale.
     */
    val playbackStatus: PlaybackStatus
        get() {
            rehydrateCache(statusOnly = true)
            return PlaybackStatus.from(mutableSessionData)
        }

    /**
     * The finally block also runs when the controller is dead, so the flags are still set and the
     * lazy conversions rebuilt from whatever the snapshot holds, now marked not alive. Nothing is
     * refetched again until invalidateCache.
     */
    private fun rehydrateCache(statusOnly: Boolean) {
        try {
            if (!playbackStateValid) {
                mutableSessionData.apply {
                    playbackState = controller.playbackState
                    alive = true
                }
            }

            if (!statusOnly && !allExceptPlaybackStateValid) {
                mutableSessionData.apply {
                    packageName = controller.packageName
                    // Converts the framework metadata to its compat form through a parcel
                    metadata = (controller.mediaController as MediaController).metadata?.let { frameworkMetadata ->
                        val parcel = Parcel.obtain()
                        // Writes the framework object into the parcel and reads it back as the
                        // compat type; rewinding to 0 is needed because reading starts at the
                        // current position, which is left at the end of the written data.
                        frameworkMetadata.writeToParcel(parcel, 0)
                        parcel.setDataPosition(0)
                        val compat = MediaMetadataCompat.CREATOR.createFromParcel(parcel)
                        parcel.recycle()
                        compat
                    }
                    shuffleMode = controller.shuffleMode
                    repeatMode = controller.repeatMode
                    ratingType = controller.ratingType
                    alive = true
                }
            }
        } catch (e: DeadObjectException) {
            Log.w(TAG, "Attempted to rehydrate dead media controller [$token]")
            mutableSessionData.alive = false
        } finally {
            // Runs on every getter call, even when nothing was refetched; it only restamps when
            // the derived status differs.
            updateStatusRecency()

            if (!playbackStateValid) {
                resetPlaybackState()
                playbackStateValid = true
            }

            if (!statusOnly && !allExceptPlaybackStateValid) {
                // The playback conversion is rebuilt as well so it reads the refreshed fields, as
                // the shuffle and repeat callbacks also do.
                resetMediaMetadata()
                resetPlaybackState()
                allExceptPlaybackStateValid = true
            }
        }
    }

    /**
     * Replaces the cached media metadata with one converted lazily
     * from the current session data.
     */
    private fun resetMediaMetadata() {
        // The converter runs at the first read of mediaMetadataLazy.value, so it sees the snapshot
        // as it is then, not as it was at reset.
        mediaMetadataLazy = lazy { mediaMetadataConverter.from(mutableSessionData) }
    }

    /**
     * Replaces the cached playback state with one converted lazily
     * from the current session data.
     */
    private fun resetPlaybackState() {
        playbackStateLazy = lazy { playbackStateConverter.from(mutableSessionData) }
    }

    /**
     * This must be called every time the playback state is rehydrated
     * or updated.  This can be idempotent.
     */
    private fun updateStatusRecency() {
        // Example: a status stamped as playing at 5000 ms and read again at 9000 ms with the same
        // status keeps 5000.
        val newStatus = PlaybackStatus.from(mutableSessionData)
        if (newStatus != lastStampedStatus) {
            lastStampedStatus = newStatus
            lastStatusChangeTime = SystemClock.elapsedRealtime()
        }
    }

    fun invalidateCache() {
        playbackStateValid = false
        allExceptPlaybackStateValid = false
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        super.onMetadataChanged(metadata)

        // A null metadata is stored as given; only the metadata conversion is rebuilt, and recency
        // is not restamped here.
        mutableSessionData.metadata = metadata
        resetMediaMetadata()
        listener.onMetadataChanged(this)
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        super.onPlaybackStateChanged(state)

        mutableSessionData.playbackState = state
        resetPlaybackState()
        updateStatusRecency()
        listener.onPlaybackStateChanged(this)
    }

    override fun onSessionReady() {
        super.onSessionReady()
        Log.i(TAG, "onSessionReady()")

        mutableSessionData.apply {
            shuffleMode = controller.shuffleMode
            repeatMode = controller.repeatMode
        }

        resetPlaybackState()
        listener.onPlaybackStateChanged(this)
    }

    override fun onShuffleModeChanged(shuffleMode: Int) {
        super.onShuffleModeChanged(shuffleMode)

        mutableSessionData.shuffleMode = shuffleMode
        resetPlaybackState()
        listener.onPlaybackStateChanged(this)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)

        mutableSessionData.repeatMode = repeatMode
        resetPlaybackState()
        listener.onPlaybackStateChanged(this)
    }

    @Suppress("unused")
    fun registerCallback(handler: Handler) {
        try {
            // Callbacks arrive on the given handler's thread; a dead controller is only logged, so
            // callers get no failure signal.
            controller.registerCallback(this, handler)
        } catch (e: DeadObjectException) {
            Log.w(TAG, "Attempted to register callback for dead media controller [$token]")
        }
    }

    @Suppress("unused")
    fun unregisterCallback() {
        try {
            controller.unregisterCallback(this)
        } catch (e: DeadObjectException) {
            Log.w(TAG, "Attempted to unregister callback for dead media controller [$token]")
        }
    }

    override fun compareTo(other: MediaControllerDelegate): Int {
        // Each playbackStatus read may refetch that delegate's playback state from its controller.
        val statusComparison = this.playbackStatus.compareTo(other.playbackStatus)
        if (statusComparison != 0) {
            // The statuses themselves do not match, so it doesn't matter how old they were
            return statusComparison
        }

        // Arguments are reversed so the newer change sorts first: this at 2000 ms and other at
        // 1000 ms gives 1000 compared to 2000, which is -1.
        val lastStatusChangeTimeComparison =
            other.lastStatusChangeTime.compareTo(this.lastStatusChangeTime)
        if (lastStatusChangeTimeComparison != 0) {
            // Even though the statuses match, a different recency can be used as a tiebreaker
            return lastStatusChangeTimeComparison
        }

        // Even though the statuses match, neither is higher priority than the other
        return 0
    }

    companion object {
        const val TAG = "MediaControllerDelegate"
    }

    class Factory(
        private val context: Context,
        private val jsonUtil: JsonUtil
    ) {
        /**
         * Wraps the framework token in its compat form to build the controller; the executor,
         * playback converter and session data take their defaults.
         */
        fun create(
            token: MediaSession.Token,
            listener: Listener,
        ) = MediaControllerDelegate(
            token = token,
            controller = MediaControllerCompat(context, MediaSessionCompat.Token.fromToken(token)),
            listener = listener,
            mediaMetadataConverter = MediaMetadataReact.Converter(jsonUtil)
        )
    }
}
