/*
 * Drives one lazily built Media3 ExoPlayer that holds a current track and, through enqueueNext, at
 * most one queued next track, and turns the player's callbacks into PlaybackEvent emissions on the
 * event bus. Each event carries a snapshot built from the player plus the current-track fields.
 * play() records those fields, builds or reuses the player, prepares it paused and hands the start
 * to ttsGate. enqueueNext() parks the next track's fields in pendingNext, and
 * onMediaItemTransition copies them into the current fields on auto-advance. Caption and surface
 * requests go through trackPolicy, which calls back into applyTrackConfig, and release() clears
 * the player so the next play() builds a new one.
 */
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

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import com.google.common.collect.ImmutableList

/**
 * ExoPlayer implementation of PlayerEnqueue.
 * Single player instance.
 */
class ExoPlayerEnqueue(
    private val context: Context,
    private val eventBus: PlaybackEventBus,
    private val dialogStateObserver: AlexaDialogStateObserver
) : PlayerEnqueue {

    /**
     * Sends caption availability and cue text through a ReactEventEmitter built from the context;
     * it is fed by onTracksChanged, onCues and the caption methods.
     */
    private val captionEmitter = CaptionEventEmitter(ReactEventEmitter(context))
    // Current-track state, set by play() and promoted from pendingNext when the
    // player auto-advances to an enqueued item.
    private var currentSessionId: String? = null
    /**
     * Formed as "playQueueId:trackIndex", so queue id "q7" with track index 2 gives "q7:2".
     */
    private var currentMediaId: String? = null
    private var currentTrackMetadata: TrackMetadataInternal? = null
    /**
     * Starts at DEFAULT_OPS rather than null, and promotion falls back to DEFAULT_OPS when the
     * pending track had no controls.
     */
    private var currentSupportedOps: Set<SupportedOperation> = SupportedOpsBuilder.DEFAULT_OPS
    private var currentSpeedRange: PlaybackSpeedRange? = null
    private var currentContentFormatType: ContentFormatType? = null
    private var currentContentMimeType: String? = null
    /**
     * Stays null until the first attach or detach; buildSnapshot reports null as AUDIO.
     */
    private var currentSurfaceMode: SurfaceMode? = null

    /**
     * Null before the first play() and again after release(); every callback and command returns
     * early or logs while it is null.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Set together with the player; applyTrackConfig does nothing while it is null.
     */
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Fields of the queued next track, held until the player transitions and then either promoted
     * or discarded.
     */
    private var pendingNext: PendingTrackState? = null
    /**
     * Holds the text group chosen in onTracksChanged, and is reset by play() and release();
     * captions can be selected only while it is non-null.
     */
    private var availableTextTrackGroup: Tracks.Group? = null

    private var currentVideoSizeListener: VideoSizeListener? = null

    /**
     * The start lambda sets playWhenReady and emits PlaybackStartInitiated, and returns true only
     * when a player existed; it returns false without effect after release().
     */
    private val ttsGate = TtsPlaybackGate(
        dialogStateObserver,
        {
            exoPlayer?.apply {
                playWhenReady = true
                eventBus.emit(PlaybackEvent.PlaybackStartInitiated(buildSnapshot(this)))
            } != null
        }
    )

    private var currentSurface: SurfaceView? = null
    /**
     * Width, height and pixel aspect ratio of the last positive video size, kept so attachSurface
     * can replay it to a listener that arrives later.
     */
    private var lastVideoSize: Triple<Int, Int, Float>? = null
    /**
     * The policy gets applyTrackConfig as its callback, so it re-applies track selection whenever
     * it changes the config.
     */
    private val trackPolicy = PlayerTrackPolicy(::applyTrackConfig)
    /**
     * Handler on the player's application looper; runOnPlayerThread posts through it and drops
     * work while it is null.
     */
    private var playerHandler: Handler? = null

    @VisibleForTesting
    internal val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            val player = exoPlayer ?: return
            // The screen stays on only while the player is actually playing and a surface is
            // attached.
            updateKeepScreenOn(isPlaying)
            // isPlaying also turns false when the player buffers or ends, so the state check below
            // keeps those from being reported as pauses.
            if (isPlaying) {
                eventBus.emit(PlaybackEvent.PlaybackStarted(buildSnapshot(player)))
            } else {
                // Only report a pause while the player is ready (state 3)
                if (player.playbackState == 3) {
                    eventBus.emit(PlaybackEvent.PlaybackPaused(buildSnapshot(player)))
                }
            }
        }

        // Maps a move to another playlist item onto a TrackChanged event, and decides whether the
        // queued track's fields become current.
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // 3: playlist changed
            if (reason == 3) return
            val player = exoPlayer ?: return

            // Promote enqueued-track state only when the player auto-advances (reason 1) to it.
            if (reason == 1) {
                // When pendingNext is null, the current fields keep the previous track's values.
                pendingNext?.let { p ->
                    currentTrackMetadata = p.metadata
                    currentSupportedOps = p.ops ?: SupportedOpsBuilder.DEFAULT_OPS
                    currentSpeedRange = p.speedRange
                    currentContentFormatType = p.contentFormat
                    currentContentMimeType = p.contentMimeType
                    currentSessionId = p.sessionId
                    currentMediaId = p.mediaId
                }
            }
            // Cleared on every transition that passes the early return, so a transition other than
            // auto-advance discards the queued fields without promoting them.
            pendingNext = null

            // Reason 1 gives AUTO_ADVANCE; any other reason that reaches this point gives NEXT.
            val trackChangeReason = when (reason) {
                1 -> TrackChangeReason.AUTO_ADVANCE
                // Playlist changes are handled by the early return above
                else -> TrackChangeReason.NEXT
            }
            eventBus.emit(PlaybackEvent.TrackChanged(buildSnapshot(player), trackChangeReason))
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            val player = exoPlayer ?: return
            // States not listed here emit nothing.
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
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // 1: seek
            if (reason == 1) {
                val player = exoPlayer ?: return
                eventBus.emit(PlaybackEvent.SeekCompleted(buildSnapshot(player)))
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
            // Only the first non-empty text group is kept, and applyTrackConfig later selects its
            // first track.
            val groups = tracks.groups
            // First non-empty text (type 3) track group
            availableTextTrackGroup = groups.firstOrNull {
                it.type == 3 && it.length > 0
            }
            // The MIME type is read only for the log line below.
            val mime = availableTextTrackGroup?.getTrackFormat(0)?.sampleMimeType

            // Re-apply the current track config to the new track groups
            applyTrackConfig(trackPolicy.config)

            // "enabled" is reported true only when a text group exists, so captions requested
            // before any text tracks arrive read as disabled until a track list carries text.
            val available = availableTextTrackGroup != null
            val enabled = available && trackPolicy.config.captionsEnabled
            Log.i(TAG, "onTracksChanged: captionsAvailable=$available enabled=$enabled mime=$mime")
            captionEmitter.emitCaptionState(available, enabled)
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            val w = videoSize.width
            val h = videoSize.height
            // check() throws IllegalStateException when this runs off the main looper, before
            // lastVideoSize or the listener is touched.
            val par = videoSize.pixelWidthHeightRatio
            // VideoSizeListener callbacks must run on the main thread
            check(Looper.myLooper() == Looper.getMainLooper()) {
                "onVideoSizeChanged off the main thread (${Thread.currentThread().name}); ExoPlayer must be built on the main looper"
            }
            Log.i(TAG, "onVideoSizeChanged: ${w}x${h} par=$par")
            // A zero width or height still reaches the listener, but it does not overwrite the
            // cached size used for replay.
            if (w > 0 && h > 0) lastVideoSize = Triple(w, h, par)
            currentVideoSizeListener?.onVideoSizeChanged(w, h, par)
        }

        override fun onCues(cueGroup: CueGroup) {
            // Cue texts are joined with newlines and null texts are dropped, so cues "Hello" and
            // "world" give "Hello\nworld"; an empty group sends "", the same value play() and
            // release() use to clear captions.
            captionEmitter.emitCue(cueGroup.cues.mapNotNull { it.text?.toString() }.joinToString("\n"))
        }

        // The remaining callbacks are empty so that only the events above are forwarded.
        override fun onAudioAttributesChanged(attributes: AudioAttributes) {}
        override fun onAudioSessionIdChanged(audioSessionId: Int) {}
        override fun onAvailableCommandsChanged(commands: Player.Commands) {}
        @Deprecated("Deprecated in Java")
        override fun onCues(cues: List<Cue>) {}
        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
        override fun onEvents(player: Player, events: Player.Events) {}
        override fun onIsLoadingChanged(isLoading: Boolean) {}
        @Deprecated("Deprecated in Java")
        override fun onLoadingChanged(isLoading: Boolean) {}
        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
        override fun onMetadata(metadata: Metadata) {}
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            // Only report speed changes once the player is ready (state 3)
            val player = exoPlayer ?: return
            if (player.playbackState != 3) return
            eventBus.emit(PlaybackEvent.SpeedChanged(buildSnapshot(player)))
        }

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
        override fun onPlayerError(error: PlaybackException) {
            val player = exoPlayer ?: return
            Log.e(TAG, "Player error: ${error.message}", error)
            // A null message is reported as "Unknown", next to the player's numeric error code.
            eventBus.emit(PlaybackEvent.PlaybackError(
                buildSnapshot(player),
                error.errorCode,
                error.message ?: "Unknown"
            ))
        }

        override fun onPlayerErrorChanged(error: PlaybackException?) {}
        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
        @Deprecated("Deprecated in Java")
        override fun onPositionDiscontinuity(reason: Int) {}
        override fun onRenderedFirstFrame() {}
        override fun onRepeatModeChanged(repeatMode: Int) {}
        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
        override fun onSurfaceSizeChanged(width: Int, height: Int) {}
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
        override fun onVolumeChanged(volume: Float) {}
    }

    /**
     * Runs on the main dispatcher, so the player is created there and its application looper is
     * the main looper, which onVideoSizeChanged checks.
     */
    override suspend fun play(item: PlayerItem): Unit = withContext(Dispatchers.Main) {
        // The query string is dropped from the logged URL, so query parameters never reach the
        // log.
        Log.i(
            TAG,
            "play: ${item.trackId}, url=${
                Uri.parse(item.streamUrl).buildUpon().clearQuery().build()
            }"
        )
        // Overwritten per-track
        currentSessionId = item.trackItem?.playbackSessionId
        currentMediaId = item.trackItem?.let { "${it.playQueueId}:${it.trackIndex}" }
        currentTrackMetadata = item.trackItem?.metadata
        // Controls are passed even when null here, whereas enqueueNext stores null ops and
        // promotion then substitutes DEFAULT_OPS.
        currentSupportedOps = SupportedOpsBuilder.build(item.trackItem?.controls)
        currentSpeedRange = PlaybackSpeedRangeBuilder.build(item.trackItem?.controls?.playbackSpeed)
        currentContentFormatType = item.trackItem?.stream?.contentFormat?.type
        currentContentMimeType = mimeFromUrl(item.streamUrl)
        // Reset stale state from the previous track
        availableTextTrackGroup = null
        lastVideoSize = null
        // Clears any caption text still shown from the previous track.
        captionEmitter.emitCue("")

        val player = getOrCreatePlayer()
        // Emitted before the new media item is set, so the snapshot pairs the new track fields
        // with the player's prior state.
        eventBus.emit(PlaybackEvent.PlaybackPrepared(buildSnapshot(player)))

        val mediaItem = MediaItemFactory.create(item)
        // setMediaItem replaces the whole playlist, removing any queued item, and starts at
        // offsetInMilliseconds.
        player.setMediaItem(mediaItem, item.offsetInMilliseconds)

        // Prepare without starting; the TTS gate starts playback
        player.apply {
            // Kept false so that prepare() buffers without playing until ttsGate invokes its start
            // lambda.
            playWhenReady = false
            prepare()
        }
        // From here on, ttsGate decides when the start lambda defined with it runs.
        ttsGate.startWhenIdle()
    }

    /**
     * Does nothing when no player has been built yet, so play() must come first.
     */
    override suspend fun enqueueNext(item: PlayerItem?): Unit = withContext(Dispatchers.Main) {
        val player = exoPlayer ?: return@withContext

        if (item == null) {
            pendingNext = null
            // No next track: drop any item already enqueued after the current one
            if (player.mediaItemCount > player.currentMediaItemIndex + 1) {
                // The end index is exclusive: with 3 items and current index 0, items 1 and 2 are
                // removed.
                player.removeMediaItems(player.currentMediaItemIndex + 1, player.mediaItemCount)
            }
            return@withContext
        }

        // Current-track state is not written here; onMediaItemTransition promotes
        // pendingNext when the player advances to this item.
        Log.i("ExoPlayerEnqueue", "enqueueNext: ${item.trackId}")
        // Controls are built only when present, so ops stays null without controls and promotion
        // uses DEFAULT_OPS.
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
        if (player.mediaItemCount > player.currentMediaItemIndex + 1) {
            player.removeMediaItems(player.currentMediaItemIndex + 1, player.mediaItemCount)
        }

        // Appended right after the current item, since any later items were just removed.
        player.addMediaItems(ImmutableList.of(mediaItem))
    }

    /**
     * Keeps the current item playing and drops only what follows it, along with the queued fields.
     */
    override suspend fun clearQueue(): Unit = withContext(Dispatchers.Main) {
        val player = exoPlayer ?: return@withContext

        pendingNext = null

        // Only remove the items after the current item
        if (player.mediaItemCount > player.currentMediaItemIndex + 1) {
            player.removeMediaItems(player.currentMediaItemIndex + 1, player.mediaItemCount)
        }

        Log.i(TAG, "clearQueue: removed enqueued items")
    }

    override fun stop() {
        val player = exoPlayer ?: return
        // The gate is cancelled first so that a pending start cannot fire after the stop.
        ttsGate.cancel()
        player.stop()
        // Player.stop() keeps the player and its playlist, so the snapshot still reflects the
        // current track.
        eventBus.emit(PlaybackEvent.PlaybackStopped(buildSnapshot(player)))
    }

    override fun pause() {
        // Cancel any TTS-gated start so it can't resume playback later
        ttsGate.cancel()
        // pause() returns Unit, so the elvis branch logs only when there is no player.
        exoPlayer?.pause()
            ?: Log.w(TAG, "pause: no player")
    }

    override fun resume() {
        // Starts playback directly, without going through ttsGate.
        exoPlayer?.play()
            ?: Log.w(TAG, "resume: no player")
    }

    override suspend fun setSpeed(speed: Float) {
        // Switches to the main dispatcher, as play() and the queue methods do.
        withContext(Dispatchers.Main) {
            exoPlayer?.setPlaybackSpeed(speed)
                ?: Log.w(TAG, "setSpeed: no player")
        }
    }

    override fun seekTo(positionMs: Long) {
        exoPlayer?.seekTo(positionMs)
            ?: Log.w(TAG, "seekTo: no player")
    }

    override fun isPlaying(): Boolean = exoPlayer?.isPlaying ?: false

    override fun getCurrentPositionMs(): Long = exoPlayer?.currentPosition ?: 0L

    /**
     * The player reports an unknown duration as a negative value, which coerceAtLeast turns into
     * 0.
     */
    override fun getDurationMs(): Long = exoPlayer?.duration?.coerceAtLeast(0L) ?: 0L

    /**
     * Falls back to normal speed when there is no player.
     */
    override fun getCurrentSpeed(): Float = exoPlayer?.playbackParameters?.speed ?: 1.0f

    override fun attachSurface(surface: SurfaceView, videoSizeListener: VideoSizeListener) {
        Log.i(TAG, "attachSurface: playerReady=${exoPlayer != null} sizeCached=${lastVideoSize != null}")
        // Surface and listener are kept even without a player, and the surface is handed to the
        // player when one exists.
        currentSurface = surface
        currentVideoSizeListener = videoSizeListener
        exoPlayer?.setVideoSurfaceView(surface)
        trackPolicy.onSurfaceAttached()
        // Replay the last known video size to the new listener
        lastVideoSize?.let {
            videoSizeListener?.onVideoSizeChanged(it.first, it.second, it.third)
        }
        updateKeepScreenOn(exoPlayer?.isPlaying == true)
        // Emits SurfaceModeChanged only when the mode actually changes to VIDEO.
        onSurfaceModeChanged(SurfaceMode.VIDEO)
    }

    override fun detachSurface() {
        Log.i(TAG, "detachSurface")
        // Keep-screen-on is turned off before the surface reference is dropped, because it is set
        // on that view.
        updateKeepScreenOn(false)
        currentSurface = null
        currentVideoSizeListener = null
        exoPlayer?.clearVideoSurface()
        trackPolicy.onSurfaceDetached()
        onSurfaceModeChanged(SurfaceMode.AUDIO)
    }

    override fun detachSurfaceIfCurrent(surface: SurfaceView) {
        // The identity check keeps a stale view from an earlier attach from detaching the surface
        // attached after it.
        if (surface === currentSurface) {
            Log.i(TAG, "detachSurfaceIfCurrent: matched, detaching")
            detachSurface()
            return
        }
        Log.i(TAG, "detachSurfaceIfCurrent: stale view, skipping")
    }

    override fun disableCaptions() {
        trackPolicy.onCaptionsRequested(false)
        // The caption state is emitted on the player's thread; without a handler nothing is
        // emitted, though the policy is still updated.
        runOnPlayerThread {
            captionEmitter.emitCaptionState(availableTextTrackGroup != null, false)
        }
    }

    override fun enableCaptions() {
        trackPolicy.onCaptionsRequested(true)
        runOnPlayerThread {
            // With no text group yet, the request stays in trackPolicy and onTracksChanged applies
            // and reports it.
            if (availableTextTrackGroup == null) {
                Log.i(TAG, "enableCaptions: no text tracks yet, request pending")
                return@runOnPlayerThread
            }
            captionEmitter.emitCaptionState(true, true)
        }
    }

    override fun release() {
        // Clears caption state and text for listeners before the player goes away.
        captionEmitter.emitCaptionState(false, false)
        captionEmitter.emitCue("")
        // The gate and the policy are told before the player is released, so they stop using its
        // handler.
        ttsGate.onPlayerReleased()
        trackPolicy.onPlayerReleased()
        exoPlayer?.let {
            it.removeListener(playerListener)
            it.release()
        }
        // Clearing these makes the next play() build a new player, selector and handler.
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
        get() = exoPlayer?.playWhenReady ?: false

    @VisibleForTesting
    internal val disabledTrackTypes: Set<Int>
        get() = trackSelector?.parameters?.disabledTrackTypes ?: emptySet()

    @VisibleForTesting
    internal val maxVideoSize: Pair<Int, Int>
        get() {
            val params = trackSelector?.parameters
            // Int.MAX_VALUE in both dimensions means no cap, and is also reported when no selector
            // exists.
            return (params?.maxVideoWidth ?: Int.MAX_VALUE) to (params?.maxVideoHeight ?: Int.MAX_VALUE)
        }

    /**
     * Gathers the current-track fields with the player's state, using AUDIO when no surface mode
     * has been set.
     */
    private fun buildSnapshot(player: ExoPlayer): PlaybackSnapshot =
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

    private fun getOrCreatePlayer(): ExoPlayer {
        // Returns the existing player, so the builder below runs once per player lifetime.
        exoPlayer?.let { return it }
        val selector = DefaultTrackSelector(context)
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        // Lets HTTP redirects switch between http and https.
        dataSourceFactory.setAllowCrossProtocolRedirects(true)

        val builder = ExoPlayer.Builder(context)
        builder.setTrackSelector(selector)
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        // The DRM provider shares the same HTTP data source factory as media loading.
        mediaSourceFactory.setDrmSessionManagerProvider(DrmSessionManagerFactory.createProvider(dataSourceFactory, context))
        builder.setMediaSourceFactory(mediaSourceFactory)
        // Music content, media usage; the player handles audio focus.
        val audioAttributes = AudioAttributes.Builder().setContentType(2).setUsage(1).build()
        // Passing true has the player manage audio focus itself.
        builder.setAudioAttributes(audioAttributes, true)

        val player = builder.build()
        player.addListener(playerListener)
        trackSelector = selector
        val handler = Handler(player.applicationLooper)
        playerHandler = handler
        exoPlayer = player
        // The policy and gate get the handler only after exoPlayer is assigned, so any callbacks
        // they make can see the player.
        trackPolicy.onPlayerReady(handler)
        ttsGate.onPlayerReady(handler)
        return player
    }

    /**
     * Rewrites the selector parameters from the config and the current text group; it is called by
     * trackPolicy and again on every track change.
     */
    private fun applyTrackConfig(config: TrackConfig) {
        val selector = trackSelector ?: return
        // FULL leaves the video size uncapped; otherwise it is capped to 1x1.
        val maxVideo = if (config.video == VideoTrackState.FULL) Int.MAX_VALUE else 1
        val textGroup = availableTextTrackGroup
        // A caption group is selected only when text tracks exist and captions are enabled;
        // otherwise text is disabled.
        val captionGroup = if (textGroup != null && config.captionsEnabled) textGroup else null
        val textAvailable = textGroup != null

        Log.i(TAG, "applyTrackConfig: $config textGroup=$textAvailable")

        val builder = selector.parameters.buildUpon()
        builder.setMaxVideoSize(maxVideo, maxVideo)
        // Track types: 2 = video, 3 = text
        builder.setTrackTypeDisabled(2, config.video == VideoTrackState.OFF)
        builder.setTrackTypeDisabled(3, captionGroup == null)
        if (captionGroup != null) {
            // Forces track 0 of the chosen text group, matching the group picked in
            // onTracksChanged.
            builder.setOverrideForType(TrackSelectionOverride(captionGroup.mediaTrackGroup, ImmutableList.of(0)))
        } else {
            builder.clearOverridesOfType(3)
        }
        // Setting the parameters makes the player re-select tracks.
        selector.setParameters(builder)
    }

    // Returns the file extension of the URL path, or null when there is none.
    private fun mimeFromUrl(url: String): String? {
        // The extension comes from the last path segment: "/v/seg.m3u8" gives "m3u8", while
        // "/v/stream" and "/v/file." give null.
        val path = Uri.parse(url).path ?: return null
        val fileName = path.substringAfterLast('/')
        if (fileName.contains('.')) {
            val extension = fileName.substringAfterLast('.')
            if (extension.isNotBlank()) return extension
        }
        return null
    }

    private fun onSurfaceModeChanged(mode: SurfaceMode) {
        // Repeated attach or detach calls with the same mode emit nothing.
        if (currentSurfaceMode == mode) return
        currentSurfaceMode = mode
        val player = exoPlayer
        if (player == null) {
            // The mode is still stored, so later snapshots carry it even though no event is sent
            // now.
            Log.i(TAG, "onSurfaceModeChanged: player not ready, mode=$mode recorded only")
            return
        }
        eventBus.emit(PlaybackEvent.SurfaceModeChanged(buildSnapshot(player)))
    }

    /**
     * Always posts, even when already on that thread, so the action runs after the current
     * message; without a handler it is dropped.
     */
    private fun runOnPlayerThread(action: () -> Unit) {
        val handler = playerHandler ?: return
        handler.post { action() }
    }

    private fun updateKeepScreenOn(keepOn: Boolean) {
        // Applies only to the attached SurfaceView; with no surface, nothing happens.
        currentSurface?.keepScreenOn = keepOn
    }

    companion object {
        /**
         * Used as the log tag for every message here.
         */
        private const val TAG = "ExoPlayerEnqueue"
    }
}
