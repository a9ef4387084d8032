package com.amazon.audiohome.mediasessions.types

import com.facebook.react.bridge.WritableMap

/**
 * This class contains playback info. Playback state and displayable playback state indicates the
 * state of media playback. It includes current position in milliseconds, last update time in milliseconds,
 * buffered position in milliseconds and duration in milliseconds.
 * This class contains all info provided by `PlaybackState` but in a convenient absolute
 * timestamp format.
 */
data class PlaybackStateInfo(val playbackState: NowPlayingState,
                             val displayablePlaybackState: NowPlayingState,
                             val positionInMilliseconds: Long,
                             val bufferedPositionInMilliseconds: Long,
                             val durationInMilliseconds: Long,
                             val lastUpdateMillis: Long?) {
  fun toReactMap(writableMap: WritableMap): WritableMap =
      writableMap.apply {
        // States are sent by enum name, so renaming a constant changes the string the React side
        // receives.
        putString(PLAYBACK_STATE, playbackState.toString())
        putString(DISPLAYABLE_PLAYBACK_STATE, displayablePlaybackState.toString())
        // Longs go over as doubles because WritableMap has no long type. Millisecond values stay
        // exact up to 2^53.
        putDouble(POSITION_IN_MILLISECONDS, positionInMilliseconds.toDouble())
        putDouble(BUFFERED_POSITION_IN_MILLISECONDS, bufferedPositionInMilliseconds.toDouble())
        putDouble(DURATION_IN_MILLISECONDS, durationInMilliseconds.toDouble())
        // A missing update time is written as an explicit null, so the key is always present in
        // the map.
        lastUpdateMillis?.let { putDouble(LAST_UPDATE_MILLIS, it.toDouble()) } ?: putNull(LAST_UPDATE_MILLIS)
      }

  companion object {
    private const val PLAYBACK_STATE = "playbackState"
    private const val DISPLAYABLE_PLAYBACK_STATE = "displayablePlaybackState"
    private const val POSITION_IN_MILLISECONDS = "positionInMilliseconds"
    private const val LAST_UPDATE_MILLIS = "lastUpdateMillis"
    private const val BUFFERED_POSITION_IN_MILLISECONDS = "bufferedPositionInMilliseconds"
    private const val DURATION_IN_MILLISECONDS = "durationInMilliseconds"
  }
}
