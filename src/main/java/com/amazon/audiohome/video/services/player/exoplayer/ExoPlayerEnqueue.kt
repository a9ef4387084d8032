package com.amazon.audiohome.video.services.player.exoplayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.SurfaceView

import androidx.annotation.VisibleForTesting

import com.amazon.audiohome.player.drm.DrmSessionManagerFactory
import com.amazon.audiohome.react.utils.ReactEventEmitter
import com.amazon.audiohome.video.services.events.PlaybackEvent
import com.amazon.audiohome.video.services.events.PlaybackEventBus
import com.amazon.audiohome.video.services.events.PlaybackSnapshot
import com.amazon.audiohome.video.services.events.PlaybackSpeedRange
import com.amazon.audiohome.video.services.events.SupportedOperation
import com.amazon.audiohome.video.services.events.SurfaceMode
import com.amazon.audiohome.video.services.events.TrackChangeReason
import com.amazon.audiohome.video.services.player.AlexaDialogStateObserver
import com.amazon.audiohome.video.services.player.CaptionEventEmitter
import com.amazon.audiohome.video.services.player.PlaybackSpeedRangeBuilder
import com.amazon.audiohome.video.services.player.PlayerEnqueue
import com.amazon.audiohome.video.services.player.SupportedOpsBuilder
import com.amazon.audiohome.video.services.player.VideoSizeListener
import com.amazon.audiohome.video.services.player.model.PlayerItem
import com.amazon.audiohome.video.services.pqm.model.ContentFormatType
import com.amazon.audiohome.video.services.pqm.model.TrackMetadataInternal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import n0.A_2
import n0.B_2
import n0.G_2
import n0.I_2
import n0.J_2
import n0.K_2
import n0.M_2
import n0.d_2
import n0.r_2
import n0.t_2
import n0.v_2
import n0.z_2

import t0.k_2

import x0.D_2
import x0.m_2
import x0.q_2

/**
 * ExoPlayer implementation of PlayerEnqueue.
 * Single player instance.
 */
class ExoPlayerEnqueue(
    private val context: Context,
    private val eventBus: PlaybackEventBus,
    private val dialogStateObserver: AlexaDialogStateObserver
) : PlayerEnqueue {

    private val captionEmitter = CaptionEventEmitter(ReactEventEmitter(context))
    // Current-track state, set by play() and promoted from pendingNext when the
    // player auto-advances to an enqueued item.
    private var currentSessionId: String? = null
    private var currentMediaId: String? = null
    private var currentTrackMetadata: TrackMetadataInternal? = null
    private var currentSupportedOps: Set<SupportedOperation> = SupportedOpsBuilder.DEFAULT_OPS
    private var currentSpeedRange: PlaybackSpeedRange? = null
    private var currentContentFormatType: ContentFormatType? = null
    private var currentContentMimeType: String? = null
    private var currentSurfaceMode: SurfaceMode? = null

    private var exoPlayer: m_2? = null
    private var trackSelector: N0.m_2? = null
    private var pendingNext: PendingTrackState? = null
    private var availableTextTrackGroup: K_2.a_2? = null

    private var currentVideoSizeListener: VideoSizeListener? = null

    /**
     * The start action reports whether a player existed; with no player it does nothing and
     * returns false.
     */
    private val ttsGate = TtsPlaybackGate(
        dialogStateObserver,
        {
            (exoPlayer as D_2?)?.apply {
                U(true)
                eventBus.emit(PlaybackEvent.PlaybackStartInitiated(buildSnapshot(this)))
            } != null
        }
    )

    private var currentSurface: SurfaceView? = null
    private var lastVideoSize: Triple<Int, Int, Float>? = null
    private val trackPolicy = PlayerTrackPolicy(::applyTrackConfig)
    private var playerHandler: Handler? = null

    /**
     * Every callback reads exoPlayer first and returns when it is null, so callbacks arriving
     * after release() emit nothing.
     */
    @VisibleForTesting
    internal val playerListener = object : B_2.c_2 {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            val player = exoPlayer ?: return
            updateKeepScreenOn(isPlaying)
            if (isPlaying) {
                eventBus.emit(PlaybackEvent.PlaybackStarted(buildSnapshot(player)))
            } else {
                // Only report a pause while the player is ready (state 3)
                if ((player as D_2).b() == 3) {
                    eventBus.emit(PlaybackEvent.PlaybackPaused(buildSnapshot(player)))
                }
            }
        }

        override fun onMediaItemTransition(mediaItem: r_2?, reason: Int) {
            // 3: playlist changed
            if (reason == 3) return
            val player = exoPlayer ?: return

            // Promote enqueued-track state only when the player auto-advances (reason 1) to it.
            if (reason == 1) {
                pendingNext?.let { p ->
                    currentTrackMetadata = p.metadata
                    // enqueueNext stores null ops when the item had no controls, so the defaults
                    // apply here, as they do in play().
                    currentSupportedOps = p.ops ?: SupportedOpsBuilder.DEFAULT_OPS
                    currentSpeedRange = p.speedRange
                    currentContentFormatType = p.contentFormat
                    currentContentMimeType = p.contentMimeType
                    currentSessionId = p.sessionId
                    currentMediaId = p.mediaId
                }
            }
            // Cleared on every non-playlist transition, not only auto-advance, so stale enqueued
            // state is never promoted by a later advance. For reasons other than 1 the
            // current-track fields are left as they were.
            pendingNext = null

            val trackChangeReason = when (reason) {
                1 -> TrackChangeReason.AUTO_ADVANCE
                // Playlist changes are handled by the early return above
                else -> TrackChangeReason.NEXT
            }
            eventBus.emit(PlaybackEvent.TrackChanged(buildSnapshot(player), trackChangeReason))
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            val player = exoPlayer ?: return
            when (playbackState) {
                // ended
                4 -> {
                    eventBus.emit(PlaybackEvent.TrackEnded(buildSnapshot(player)))
                }

                // buffering
                2 -> {
                    eventBus.emit(PlaybackEvent.BufferingChanged(buildSnapshot(player), true))
                }

                // ready
                3 -> {
                    eventBus.emit(PlaybackEvent.BufferingChanged(buildSnapshot(player), false))
                }
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: B_2.d_2,
            newPosition: B_2.d_2,
            reason: Int
        ) {
            // 1: seek
            if (reason == 1) {
                val player = exoPlayer ?: return
                eventBus.emit(PlaybackEvent.SeekCompleted(buildSnapshot(player)))
            }
        }

        // Track groups are replaced on every track change. The caption override is keyed by the
        // group object, so the config must be re-applied against the new groups.
        override fun onTracksChanged(tracks: K_2) {
            val groups = tracks.o
            // First non-empty text (type 3) track group
            availableTextTrackGroup = groups.firstOrNull {
                it.p.q == 3 && it.o > 0
            }
            val mime = availableTextTrackGroup?.p?.r?.get(0)?.z

            // Re-apply the current track config to the new track groups
            applyTrackConfig(trackPolicy.config)

            val available = availableTextTrackGroup != null
            // Captions report as disabled while no text group exists, even if requested. The
            // request stays in trackPolicy and takes effect on a later tracks change.
            val enabled = available && trackPolicy.config.captionsEnabled
            Log.i(TAG, "onTracksChanged: captionsAvailable=$available enabled=$enabled mime=$mime")
            captionEmitter.emitCaptionState(available, enabled)
        }

        // check() throws IllegalStateException off the main thread instead of posting, so a player
        // built on another looper fails here.
        override fun onVideoSizeChanged(videoSize: M_2) {
            val w = videoSize.o
            val h = videoSize.p
            val par = videoSize.r
            // VideoSizeListener callbacks must run on the main thread
            check(Looper.myLooper() == Looper.getMainLooper()) {
                "onVideoSizeChanged off the main thread (${Thread.currentThread().name}); ExoPlayer must be built on the main looper"
            }
            Log.i(TAG, "onVideoSizeChanged: ${w}x${h} par=$par")
            // Only non-zero sizes are cached, so attachSurface never replays an empty size. The
            // listener still receives zero sizes.
            if (w > 0 && h > 0) lastVideoSize = Triple(w, h, par)
            currentVideoSizeListener?.onVideoSizeChanged(w, h, par)
        }

        override fun onCues(cueGroup: p0.b) {
            // Cues without text are dropped. An empty cue group emits "", which clears the shown
            // caption.
            captionEmitter.emitCue(cueGroup.o.mapNotNull { it.o?.toString() }.joinToString("\n"))
        }

        override fun onAudioAttributesChanged(attributes: n0.b) {}
        fun onAudioSessionIdChanged(audioSessionId: Int) {}
        override fun onAvailableCommandsChanged(commands: B_2.a_2) {}
        @Deprecated("Deprecated in Java")
        override fun onCues(cues: List<p0.a_2>) {}
        override fun onDeviceInfoChanged(deviceInfo: n0.j_2) {}
        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
        override fun onEvents(player: B_2, events: B_2.b) {}
        override fun onIsLoadingChanged(isLoading: Boolean) {}
        @Deprecated("Deprecated in Java")
        override fun onLoadingChanged(isLoading: Boolean) {}
        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
        override fun onMediaMetadataChanged(mediaMetadata: t_2) {}
        override fun onMetadata(metadata: v_2) {}
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
        override fun onPlaybackParametersChanged(playbackParameters: A_2) {
            // Only report speed changes once the player is ready (state 3)
            val player = exoPlayer ?: return
            if ((player as D_2).b() != 3) return
            eventBus.emit(PlaybackEvent.SpeedChanged(buildSnapshot(player)))
        }

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
        override fun onPlayerError(error: z_2) {
            val player = exoPlayer ?: return
            Log.e(TAG, "Player error: ${error.message}", error)
            eventBus.emit(PlaybackEvent.PlaybackError(
                buildSnapshot(player),
                error.o,
                error.message ?: "Unknown"
            ))
        }

        override fun onPlayerErrorChanged(error: z_2?) {}
        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
        override fun onPlaylistMetadataChanged(mediaMetadata: t_2) {}
        @Deprecated("Deprecated in Java")
        override fun onPositionDiscontinuity(reason: Int) {}
        override fun onRenderedFirstFrame() {}
        override fun onRepeatModeChanged(repeatMode: Int) {}
        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
        override fun onSurfaceSizeChanged(width: Int, height: Int) {}
        override fun onTimelineChanged(timeline: G_2, reason: Int) {}
        override fun onTrackSelectionParametersChanged(parameters: J_2) {}
        override fun onVolumeChanged(volume: Float) {}
    }

    /**
     * Runs on the main thread. Per-track fields are written before the player is created, so
     * PlaybackPrepared already describes the new item.
     */
    override suspend fun play(item: PlayerItem): Unit = withContext(Dispatchers.Main) {
        Log.i(
            TAG,
            "play: ${item.trackId}, url=${
                Uri.parse(item.streamUrl).buildUpon().clearQuery().build()
            }"
        )
        // Overwritten per-track
        currentSessionId = item.trackItem?.playbackSessionId
        // For example, playQueueId "q7" and trackIndex 2 give "q7:2". No trackItem gives null.
        currentMediaId = item.trackItem?.let { "${it.playQueueId}:${it.trackIndex}" }
        currentTrackMetadata = item.trackItem?.metadata
        currentSupportedOps = SupportedOpsBuilder.build(item.trackItem?.controls)
        currentSpeedRange = PlaybackSpeedRangeBuilder.build(item.trackItem?.controls?.playbackSpeed)
        currentContentFormatType = item.trackItem?.stream?.contentFormat?.type
        currentContentMimeType = mimeFromUrl(item.streamUrl)
        // Reset stale state from the previous track
        availableTextTrackGroup = null
        lastVideoSize = null
        // An empty cue clears any caption left from the previous track.
        captionEmitter.emitCue("")

        val player = getOrCreatePlayer()
        eventBus.emit(PlaybackEvent.PlaybackPrepared(buildSnapshot(player)))

        val mediaItem = MediaItemFactory.create(item)
        (player as d_2).x0(mediaItem, item.offsetInMilliseconds)

        // Prepare without starting; the TTS gate starts playback
        (player as D_2).apply {
            U(false)
            a()
        }
        ttsGate.startWhenIdle()
    }

    override suspend fun enqueueNext(item: PlayerItem?): Unit = withContext(Dispatchers.Main) {
        // With no player, nothing is enqueued and pendingNext is not touched.
        val player = exoPlayer ?: return@withContext

        if (item == null) {
            pendingNext = null
            // No next track: drop any item already enqueued after the current one
            if ((player as d_2).D0() > 1) {
                (player as D_2).O(1, player.D0())
            }
            return@withContext
        }

        // Current-track state is not written here; onMediaItemTransition promotes
        // pendingNext when the player advances to this item.
        Log.i("ExoPlayerEnqueue", "enqueueNext: ${item.trackId}")
        // Only one pending item is kept; a second call replaces both this state and the queued
        // media item.
        pendingNext = PendingTrackState(
            metadata = item.trackItem?.metadata,
            ops = item.trackItem?.controls?.let { SupportedOpsBuilder.build(it) },
            speedRange = PlaybackSpeedRangeBuilder.build(item.trackItem?.controls?.playbackSpeed),
            contentFormat = item.trackItem?.stream?.contentFormat?.type,
            contentMimeType = mimeFromUrl(item.streamUrl),
            sessionId = item.trackItem?.playbackSessionId,
            mediaId = item.trackItem?.let { "${it.playQueueId}:${it.trackIndex}" },
        )

        val mediaItem = MediaItemFactory.create(item)

        // Remove any existing next item before enqueueing the replacement
        if ((player as d_2).D0() > 1) {
            (player as D_2).O(1, player.D0())
        }

        player.k0(p6.t_2.A(mediaItem))
    }

    override suspend fun clearQueue(): Unit = withContext(Dispatchers.Main) {
        val player = exoPlayer ?: return@withContext

        pendingNext = null

        // Index 0 is the current item; only remove the items after it
        if ((player as d_2).D0() > 1) {
            (player as D_2).O(1, player.D0())
        }

        Log.i(TAG, "clearQueue: removed enqueued items")
    }

    override fun stop() {
        val player = exoPlayer ?: return
        // The gate is cancelled first so a deferred start cannot restart the player after the
        // stop.
        ttsGate.cancel()
        (player as D_2).stop()
        eventBus.emit(PlaybackEvent.PlaybackStopped(buildSnapshot(player)))
    }

    override fun pause() {
        // Cancel any TTS-gated start so it can't resume playback later
        ttsGate.cancel()
        (exoPlayer as d_2?)?.pause()
            ?: Log.w(TAG, "pause: no player")
    }

    override fun resume() {
        (exoPlayer as d_2?)?.f()
            ?: Log.w(TAG, "resume: no player")
    }

    override suspend fun setSpeed(speed: Float) {
        withContext(Dispatchers.Main) {
            (exoPlayer as d_2?)?.d(speed)
                ?: Log.w(TAG, "setSpeed: no player")
        }
    }

    override fun seekTo(positionMs: Long) {
        (exoPlayer as d_2?)?.M0(5, positionMs)
            ?: Log.w(TAG, "seekTo: no player")
    }

    override fun isPlaying(): Boolean = (exoPlayer as d_2?)?.isPlaying ?: false

    override fun getCurrentPositionMs(): Long = (exoPlayer as D_2?)?.z0() ?: 0L

    /**
     * Negative durations are reported as 0.
     */
    override fun getDurationMs(): Long = (exoPlayer as D_2?)?.duration?.coerceAtLeast(0L) ?: 0L

    /**
     * Reports normal speed, 1.0, when no player exists.
     */
    override fun getCurrentSpeed(): Float = (exoPlayer as D_2?)?.h()?.o ?: 1.0f

    /**
     * Works without a player: the surface and listener are stored, and the surface mode is
     * recorded without an event.
     */
    override fun attachSurface(surface: SurfaceView, videoSizeListener: VideoSizeListener?) {
        Log.i(TAG, "attachSurface: playerReady=${exoPlayer != null} sizeCached=${lastVideoSize != null}")
        currentSurface = surface
        currentVideoSizeListener = videoSizeListener
        (exoPlayer as D_2?)?.j1(surface)
        trackPolicy.onSurfaceAttached()
        // Replay the last known video size to the new listener
        lastVideoSize?.let {
            videoSizeListener?.onVideoSizeChanged(it.first, it.second, it.third)
        }
        updateKeepScreenOn((exoPlayer as d_2?)?.isPlaying == true)
        onSurfaceModeChanged(SurfaceMode.VIDEO)
    }

    override fun detachSurface() {
        Log.i(TAG, "detachSurface")
        updateKeepScreenOn(false)
        currentSurface = null
        currentVideoSizeListener = null
        (exoPlayer as D_2?)?.S0()
        trackPolicy.onSurfaceDetached()
        onSurfaceModeChanged(SurfaceMode.AUDIO)
    }

    /**
     * Identity comparison means an older view being torn down cannot detach a newer surface that
     * replaced it.
     */
    override fun detachSurfaceIfCurrent(surface: SurfaceView) {
        if (surface === currentSurface) {
            Log.i(TAG, "detachSurfaceIfCurrent: matched, detaching")
            detachSurface()
            return
        }
        Log.i(TAG, "detachSurfaceIfCurrent: stale view, skipping")
    }

    override fun disableCaptions() {
        trackPolicy.onCaptionsRequested(false)
        // If no player handler exists, the emit is dropped, but the request is already recorded in
        // trackPolicy.
        runOnPlayerThread {
            captionEmitter.emitCaptionState(availableTextTrackGroup != null, false)
        }
    }

    override fun enableCaptions() {
        trackPolicy.onCaptionsRequested(true)
        runOnPlayerThread {
            if (availableTextTrackGroup == null) {
                Log.i(TAG, "enableCaptions: no text tracks yet, request pending")
                return@runOnPlayerThread
            }
            captionEmitter.emitCaptionState(true, true)
        }
    }

    /**
     * The listener is removed before the player is released. exoPlayer is then nulled, so the next
     * play() builds a fresh player.
     */
    override fun release() {
        captionEmitter.emitCaptionState(false, false)
        captionEmitter.emitCue("")
        ttsGate.onPlayerReleased()
        trackPolicy.onPlayerReleased()
        (exoPlayer as D_2?)?.let {
            it.N(playerListener)
            it.d1()
        }
        exoPlayer = null
        trackSelector = null
        playerHandler = null
        availableTextTrackGroup = null
        updateKeepScreenOn(false)
        currentSurface = null
        currentVideoSizeListener = null
        lastVideoSize = null
        currentSessionId = null
        currentMediaId = null
        currentContentMimeType = null
        currentTrackMetadata = null
        currentSurfaceMode = null
        Log.i(TAG, "released")
    }

    @VisibleForTesting
    internal val playWhenReady: Boolean
        get() = (exoPlayer as D_2?)?.q() ?: false

    @VisibleForTesting
    internal val disabledTrackTypes: Set<Int>
        get() = trackSelector?.a()?.N ?: emptySet()

    @VisibleForTesting
    internal val maxVideoSize: Pair<Int, Int>
        get() {
            val params = trackSelector?.a()
            // With no selector, both dimensions report Int.MAX_VALUE, which means uncapped.
            return (params?.o ?: Int.MAX_VALUE) to (params?.p ?: Int.MAX_VALUE)
        }

    /**
     * When no surface has been attached yet, snapshots report AUDIO.
     */
    private fun buildSnapshot(player: m_2): PlaybackSnapshot =
        PlaybackSnapshotBuilder.build(
            player,
            currentSessionId,
            currentMediaId,
            currentTrackMetadata,
            currentSupportedOps,
            currentContentFormatType,
            currentSurfaceMode ?: SurfaceMode.AUDIO,
            currentContentMimeType,
            currentSpeedRange
        )

    /**
     * Returns the existing player if there is one. Only one instance is ever kept.
     */
    private fun getOrCreatePlayer(): m_2 {
        exoPlayer?.let { return it }
        val selector = N0.m_2(context)
        val dataSourceFactory = k_2.a_2()
        dataSourceFactory.f = true

        val builder = m_2.b(context, { x0.k_2(context) }, x0.s_2(context))
        q0.a_2.e(!builder.u)
        builder.e = x0.n_2(selector)
        val mediaSourceFactory = K0.n_2(dataSourceFactory)
        mediaSourceFactory.e(DrmSessionManagerFactory.createProvider(dataSourceFactory, context))
        q0.a_2.e(!builder.u)
        builder.d = q_2(mediaSourceFactory)
        val audioAttributes = n0.b(2, 0, 1, 1, 0)
        q0.a_2.e(!builder.u)
        builder.j = audioAttributes
        builder.k = true
        q0.a_2.e(!builder.u)
        builder.u = true

        // builder.u is set last, after every builder field is written.
        val player = D_2(builder)
        player.R(playerListener)
        // trackSelector must be set before trackPolicy.onPlayerReady, because applyTrackConfig
        // returns early without a selector.
        trackSelector = selector
        // The handler posts to the looper the player was built on. Caption requests and the policy
        // and gate callbacks use it.
        val handler = Handler(player.r)
        playerHandler = handler
        // exoPlayer is assigned only after the listener is registered and the selector stored, so
        // the listener's null check passes only for a fully set-up player.
        exoPlayer = player
        trackPolicy.onPlayerReady(handler)
        ttsGate.onPlayerReady(handler)
        return player
    }

    private fun applyTrackConfig(config: TrackConfig) {
        val selector = trackSelector ?: return
        // FULL leaves the video size uncapped; otherwise it is capped to 1x1.
        val maxVideo = if (config.video == VideoTrackState.FULL) Int.MAX_VALUE else 1
        val textGroup = availableTextTrackGroup
        // The caption override is applied only when a text group exists and captions are
        // requested. Otherwise the text type is disabled.
        val captionGroup = if (textGroup != null && config.captionsEnabled) textGroup else null
        val textAvailable = textGroup != null

        Log.i(TAG, "applyTrackConfig: $config textGroup=$textAvailable")

        val builder = N0.m_2.c_2.a_2(selector.a())
        builder.a = maxVideo
        builder.b = maxVideo
        // Track types: 2 = video, 3 = text
        if (config.video == VideoTrackState.OFF) builder.z.add(2)
        else builder.z.remove(2)
        if (captionGroup == null) builder.z.add(3)
        else builder.z.remove(3)
        if (captionGroup != null) {
            val override = I_2(captionGroup.p, p6.t_2.A(0))
            val group = override.o
            builder.d(group.q)
            builder.y.put(group, override)
        } else {
            builder.h(3)
        }
        selector.g(N0.m_2.c_2(builder))
    }

    // Returns the file extension of the URL path, or null when there is none.
    private fun mimeFromUrl(url: String): String? {
        // Only the last path segment is checked, and the query is excluded. For example,
        // "/v/master.m3u8?t=1" gives "m3u8", "/a.b/file" gives null, and "/v/name." gives null
        // because the extension is blank.
        val path = Uri.parse(url).path ?: return null
        val fileName = path.substringAfterLast('/')
        if (fileName.contains('.')) {
            val extension = fileName.substringAfterLast('.')
            if (extension.isNotBlank()) return extension
        }
        return null
    }

    private fun onSurfaceModeChanged(mode: SurfaceMode) {
        // Repeating the same mode emits no event.
        if (currentSurfaceMode == mode) return
        currentSurfaceMode = mode
        val player = exoPlayer
        // With no player, the mode is stored so the next snapshot carries it, but no event is
        // sent.
        if (player == null) {
            Log.i(TAG, "onSurfaceModeChanged: player not ready, mode=$mode recorded only")
            return
        }
        eventBus.emit(PlaybackEvent.SurfaceModeChanged(buildSnapshot(player)))
    }

    private fun runOnPlayerThread(action: () -> Unit) {
        // Actions are silently dropped until a player has been created.
        val handler = playerHandler ?: return
        handler.post { action() }
    }

    private fun updateKeepScreenOn(keepOn: Boolean) {
        // Does nothing when no surface is attached.
        currentSurface?.keepScreenOn = keepOn
    }

    companion object {
        private const val TAG = "ExoPlayerEnqueue"
    }
}
