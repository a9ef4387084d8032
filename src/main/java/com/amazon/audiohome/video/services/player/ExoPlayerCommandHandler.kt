/*
 * Turns playback commands into calls on one player instance and reports what that player does as
 * PlaybackEvent values on the shared event bus. Each play releases any previous player, builds a
 * new one, attaches playerListener, loads a single media item and starts it, optionally from an
 * offset. Pause, resume, seek and speed commands go to whichever player is current and only log a
 * warning when there is none. The listener and stop turn player state into events, each carrying a
 * snapshot built by buildSnapshot from the live player and the stored session id. releasePlayer is
 * the one place that tears a player down and clears both player and currentSessionId.
 */
package com.amazon.audiohome.video.services.player

import android.content.Context
import android.net.Uri
import android.util.Log

import com.amazon.audiohome.video.services.emp.EmpPlayDirective
import com.amazon.audiohome.video.services.events.PlaybackEvent
import com.amazon.audiohome.video.services.events.PlaybackEventBus
import com.amazon.audiohome.video.services.events.PlaybackSnapshot
import com.amazon.audiohome.video.services.events.RepeatMode
import com.amazon.audiohome.video.services.events.SupportedOperation

import hd.t_2

import m1.a0_2
import m1.f
import m1.f0
import m1.h0_2
import m1.h_2
import m1.m0_2
import m1.n0_2
import m1.r_2
import m1.s0_2
import m1.v0_2
import m1.w0_2
import m1.z0_2

import o1.b_2

import p1.a_2

import w1.l0_2
import w1.m_2

/**
 * [PlayerCommandHandler] implementation backed by Media3 ExoPlayer.
 *
 * On [play], creates a fresh ExoPlayer instance playing a hardcoded test stream,
 * starts playback at the directive's offset, and emits playback events on the bus.
 *
 * On other commands, controls the active player instance.
 */
class ExoPlayerCommandHandler(
  private val context: Context,
  private val eventBus: PlaybackEventBus
) : PlayerCommandHandler {

  /**
   * TAG tags every log line written by this handler.
   */
  companion object {
    private const val TAG = "ExoPlayerCmdHandler"

    /** Hardcoded test stream for validating ExoPlayer initialization. */
    private const val TEST_STREAM_URL = "https://video.gamma.art19.com/episodes/86531711-60a0-481f-a088-8d13bc521196.m3u8"
  }

  /** The active ExoPlayer instance, created on play and released on stop. */
  private var player: m_2? = null
  /**
   * Set by play from the directive and cleared by releasePlayer, so snapshots built while a player
   * is active carry the id of the directive that created it.
   */
  private var currentSessionId: String? = null
  /**
   * Set true by initialize and false by release.
   */
  private var initialized = false

  // --- PlayerCommandHandler ---

  override fun initialize() {
    Log.i(TAG, "initialize")
    initialized = true
  }

  /**
   * Each call replaces the whole player rather than reusing it, so at most one player and one
   * listener registration exist at a time.
   */
  override fun play(directive: EmpPlayDirective) {
    Log.i(TAG, "play: streamUrl=${directive.streamUrl}, offset=${directive.offsetInMilliseconds}, index=${directive.index}")
    // Release any existing player
    releasePlayer()

    // This must follow releasePlayer, because releasePlayer nulls currentSessionId; in the other
    // order the new session id would be wiped immediately.
    currentSessionId = directive.playbackSessionId

    // Create new ExoPlayer; a builder may only build once.
    val builder = m_2.b_2(context)
    a_2.g(!builder.t)
    builder.t = true
    val newPlayer = l0_2(builder)
    newPlayer.k0(playerListener)
    player = newPlayer

    // Use hardcoded test stream instead of the directive's stream URL.
    val mediaItemBuilder = a0_2.b_2()
    mediaItemBuilder.b = Uri.parse(TEST_STREAM_URL)
    val mediaItem = mediaItemBuilder.a()
    newPlayer.s(t_2.A(mediaItem))
    newPlayer.a()

    // Start at offset.
    if (directive.offsetInMilliseconds > 0L) {
      // Only a positive offset triggers the seek; an offset of 0 or below starts from the default
      // position. The same call with argument 5 is used by seekTo, so this start seek may also be
      // reported through onPositionDiscontinuity.
      newPlayer.P0(5, directive.offsetInMilliseconds)
    }

    newPlayer.S(true)
    Log.i(TAG, "play: ExoPlayer created and playback starting")
  }

  /**
   * pause, resume, seekTo and setSpeed share one pattern: with no current player, the command is
   * dropped and only a warning is logged.
   */
  override fun pause() {
    Log.i(TAG, "pause")
    (player as h_2?)?.pause() ?: Log.w(TAG, "pause: no active player")
  }

  override fun resume() {
    Log.i(TAG, "resume")
    (player as h_2?)?.e() ?: Log.w(TAG, "resume: no active player")
  }

  /**
   * A PlaybackStopped event is emitted here only when the player has not already ended, because
   * the listener emits PlaybackStopped itself on state 4; skipping it avoids reporting the same
   * stop twice.
   */
  override fun stop() {
    Log.i(TAG, "stop")
    player?.let { p ->
      if ((p as l0_2).d() != 4) { // 4 = STATE_ENDED
        eventBus.emit(PlaybackEvent.PlaybackStopped(buildSnapshot(p)))
      }
    }
    // Runs even when no player exists, so stop with nothing playing is a logged no-op.
    releasePlayer()
  }

  override fun next() {
    Log.i(TAG, "next")
    // TODO: Implement queue navigation when PlayQueueManager is available.
    Log.w(TAG, "next: not yet implemented \u2014 requires PlayQueueManager")
  }

  override fun previous() {
    Log.i(TAG, "previous")
    // TODO: Implement queue navigation when PlayQueueManager is available.
    Log.w(TAG, "previous: not yet implemented \u2014 requires PlayQueueManager")
  }

  override fun seekTo(positionMs: Long) {
    Log.i(TAG, "seekTo: positionMs=$positionMs")
    (player as h_2?)?.P0(5, positionMs) ?: Log.w(TAG, "seekTo: no active player")
  }

  override fun setSpeed(speed: Float) {
    Log.i(TAG, "setSpeed: speed=$speed")
    (player as h_2?)?.h(speed) ?: Log.w(TAG, "setSpeed: no active player")
  }

  /**
   * Because play does not check initialized, a later play after release still builds a new player.
   */
  override fun release() {
    Log.i(TAG, "release")
    releasePlayer()
    initialized = false
  }

  // --- Private helpers ---

  private val playerListener: n0_2.c_2 = object : n0_2.c_2 {
    // Each mapped state builds a fresh snapshot. For example, state 2 gives BufferingChanged with
    // true and state 3 gives it with false. Any state other than 2, 3 or 4 emits nothing.
    override fun onPlaybackStateChanged(playbackState: Int) {
      val p = player ?: return
      when (playbackState) {
        3 -> eventBus.emit(PlaybackEvent.BufferingChanged(buildSnapshot(p), false)) // READY
        2 -> eventBus.emit(PlaybackEvent.BufferingChanged(buildSnapshot(p), true))  // BUFFERING
        4 -> eventBus.emit(PlaybackEvent.PlaybackStopped(buildSnapshot(p)))          // ENDED
      }
    }

    // Not playing in states other than 3, such as buffering or ended, emits no pause here, since
    // onPlaybackStateChanged already reports those cases.
    override fun onIsPlayingChanged(isPlaying: Boolean) {
      val p = player ?: return
      if (isPlaying) {
        eventBus.emit(PlaybackEvent.PlaybackStarted(buildSnapshot(p)))
      } else if ((p as l0_2).d() == 3) { // Not playing while ready — this is a pause
        eventBus.emit(PlaybackEvent.PlaybackPaused(buildSnapshot(p)))
      }
    }

    // The snapshot reflects the player as it is when the error arrives. A null error message is
    // replaced with fixed text, so the event always has a message.
    override fun onPlayerError(error: m1.l0_2) {
      val p = player ?: return
      Log.e(TAG, "ExoPlayer error: ${error.message}", error)
      eventBus.emit(
        PlaybackEvent.PlaybackError(
          buildSnapshot(p),
          errorCode = error.k,
          errorMessage = error.message ?: "Unknown playback error"
        )
      )
    }

    override fun onPositionDiscontinuity(
      oldPosition: n0_2.d_2,
      newPosition: n0_2.d_2,
      reason: Int
    ) {
      // Only reason 1 produces SeekCompleted; discontinuities for any other reason are ignored.
      if (reason == 1) { // DISCONTINUITY_REASON_SEEK
        val p = player ?: return
        eventBus.emit(PlaybackEvent.SeekCompleted(buildSnapshot(p)))
      }
    }

    // Unused callbacks
    override fun onEvents(player: n0_2, events: n0_2.b_2) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    fun onAudioSessionIdChanged(audioSessionId: Int){}
    override fun onAudioAttributesChanged(audioAttributes: f) {}
    override fun onAvailableCommandsChanged(availableCommands: n0_2.a_2) {}
    override fun onCues(cueGroup: b_2) {}
    override fun onCues(cues: MutableList<o1.a_2>) {}
    override fun onDeviceInfoChanged(deviceInfo: r_2) {}
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
    override fun onMediaItemTransition(mediaItem: a0_2?, reason: Int) {}
    override fun onMediaMetadataChanged(mediaMetadata: f0) {}
    override fun onMetadata(metadata: h0_2) {}
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
    override fun onPlaybackParametersChanged(playbackParameters: m0_2) {}
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    override fun onPlayerErrorChanged(error: m1.l0_2?) {}
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onPlaylistMetadataChanged(mediaMetadata: f0) {}
    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onRenderedFirstFrame() {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onTimelineChanged(timeline: s0_2, reason: Int) {}
    override fun onTrackSelectionParametersChanged(parameters: v0_2) {}
    override fun onTracksChanged(tracks: w0_2) {}
    override fun onVideoSizeChanged(videoSize: z0_2) {}
    override fun onVolumeChanged(volume: Float) {}
  }

  /**
   * Reads all values from the player at the moment of the call, so two snapshots taken during one
   * session can differ in position, speed and playing state.
   */
  private fun buildSnapshot(p: m_2): PlaybackSnapshot {
    val sessionId = currentSessionId
    val exo = p as l0_2
    val positionMs = exo.A0()
    // A negative duration from the player, for example -5, is reported as 0, so totalDurationMs is
    // never below zero.
    val durationMs = exo.getDuration().coerceAtLeast(0L)
    val playbackSpeed = exo.f().k
    val isPlaying = exo.isPlaying()
    exo.v1()
    val shuffleMode = exo.E
    exo.v1()
    // 1 maps to ONE and 2 to ALL; 0 and any other value fall back to OFF.
    val repeatMode = when (exo.D) {
      1 -> RepeatMode.ONE
      2 -> RepeatMode.ALL
      else -> RepeatMode.OFF
    }

    // Transport controls are supported; queue navigation is not.
    val supportedOps = TextStyle.b_2.p0(
      arrayOf(
        SupportedOperation.PLAY,
        SupportedOperation.PAUSE,
        SupportedOperation.STOP,
        SupportedOperation.SEEK,
        SupportedOperation.FAST_FORWARD,
        SupportedOperation.REWIND
      )
    )

    return PlaybackSnapshot(
      playbackSessionId = sessionId,
      currentPositionMs = positionMs,
      totalDurationMs = durationMs,
      currentPlaybackSpeed = playbackSpeed,
      isPlaying = isPlaying,
      shuffleModeEnabled = shuffleMode,
      repeatMode = repeatMode,
      supportedOperations = supportedOps
    )
  }

  /**
   * Each listener callback guards with player ?: return, so nulling player here makes any callback
   * that still arrives return without emitting an event.
   */
  private fun releasePlayer() {
    player?.let { p ->
      val exo = p as l0_2
      exo.W(playerListener)
      exo.stop()
      exo.i1()
      Log.i(TAG, "releasePlayer: player released")
    }
    player = null
    currentSessionId = null
  }
}
