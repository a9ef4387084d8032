/*
 * Turns the integer state codes of Android's PlaybackState into a named enum, so callers read
 * playback states by name instead of comparing raw constants; the companion's fromPlaybackState
 * does the whole mapping.
 */
package com.amazon.audiohome.mediasessions.types

import android.media.session.PlaybackState

enum class NowPlayingState {
  UNKNOWN,
  NONE,
  STOPPED,
  PAUSED,
  PLAYING,
  FAST_FORWARDING,
  REWINDING,
  BUFFERING,
  ERROR,
  CONNECTING,
  SKIPPING_TO_PREVIOUS,
  SKIPPING_TO_NEXT,
  SKIPPING_TO_QUEUE_ITEM;

  companion object {
    /**
     * Each listed PlaybackState constant maps to the entry of the same meaning; null or any other
     * code falls through to UNKNOWN instead of throwing.
     */
    fun fromPlaybackState(integer: Int?) = when (integer) {
      PlaybackState.STATE_FAST_FORWARDING -> FAST_FORWARDING
      PlaybackState.STATE_STOPPED -> STOPPED
      PlaybackState.STATE_PLAYING -> PLAYING
      PlaybackState.STATE_NONE -> NONE
      PlaybackState.STATE_SKIPPING_TO_PREVIOUS -> SKIPPING_TO_PREVIOUS
      PlaybackState.STATE_SKIPPING_TO_NEXT -> SKIPPING_TO_NEXT
      PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM -> SKIPPING_TO_QUEUE_ITEM
      PlaybackState.STATE_CONNECTING -> CONNECTING
      PlaybackState.STATE_BUFFERING -> BUFFERING
      PlaybackState.STATE_REWINDING -> REWINDING
      PlaybackState.STATE_PAUSED -> PAUSED
      PlaybackState.STATE_ERROR -> ERROR
      else -> UNKNOWN
    }
  }
}
