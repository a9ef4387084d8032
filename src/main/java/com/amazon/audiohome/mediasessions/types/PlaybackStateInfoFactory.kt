package com.amazon.audiohome.mediasessions.types

import android.media.MediaMetadata
import android.media.session.PlaybackState
import android.os.SystemClock

class PlaybackStateInfoFactory {

  /**
   * Approximates, in wall-clock milliseconds, when the state was last updated.
   *
   * PlaybackState.lastPositionUpdateTime is in elapsedRealtime (time since boot), so the time
   * passed since that update is subtracted from the current system time.
   * Returns null when no update time is set.
   */
  private fun approximateSystemTimeStateChanged(state: PlaybackState): Long? {
    // Example: elapsedRealtime 10,000 and lastPositionUpdateTime 9,000 give a liveness of 1,000.
    // With currentTimeMillis at 50,000, the result is 49,000.
    val eventLiveness = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime

    return if (state.lastPositionUpdateTime > 0) System.currentTimeMillis() - eventLiveness else null
  }

  fun create(metadata: MediaMetadata, playbackState: PlaybackState, nowPlaying: Boolean): PlaybackStateInfo {
    // Comes only from nowPlaying, so it is PLAYING or PAUSED even when the raw state is BUFFERING
    // or ERROR.
    val displayablePlaybackState = if (nowPlaying) NowPlayingState.PLAYING else NowPlayingState.PAUSED
    val stateChangeApproxSystemTimeMillis = approximateSystemTimeStateChanged(playbackState)
    // Duration is 0 when the metadata yields none.
    val playbackStateInfo = PlaybackStateInfo(
      playbackState = NowPlayingState.fromPlaybackState(playbackState.state),
      displayablePlaybackState = displayablePlaybackState,
      positionInMilliseconds = playbackState.position,
      bufferedPositionInMilliseconds = playbackState.bufferedPosition,
      lastUpdateMillis = stateChangeApproxSystemTimeMillis,
      durationInMilliseconds = metadata.getLongOrNull(MediaMetadata.METADATA_KEY_DURATION) ?: 0
    )
    return playbackStateInfo
  }
}
