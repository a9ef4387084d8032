package com.amazon.audiohome.mediasessions.types

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import kotlin.math.abs

/** Playback position of the session.
 * @param positionMillis The media position at the time this object was created
 * @param lastUpdateMillis The wall-clock time in milliseconds corresponding to media position.
 * Android's System.currentTimeMillis() API. [null] if unknown
 */
data class PlaybackPosition(
  val positionMillis: Long,
  val lastUpdateMillis: Long?,
) {
  companion object {
    /**
     * Clock delta changes under 100 ms are treated as noise, so converting the same state twice
     * gives the same timestamp.
     */
    private const val DELTA_TIME_RESOLUTION = 100L

    /** Delta between [System.currentTimeMillis] and [android.os.SystemClock.elapsedRealtime]
     * By computing [lastDeltaTime] a priori we assume that when called in [from] it will
     * have already been initialized
     */
    private var lastDeltaTime = computeDeltaTime()

    /** The difference between current UTC time and elapsedRealtime */
    private fun computeDeltaTime() =
      System.currentTimeMillis() - SystemClock.elapsedRealtime()

    /** This function provides a stable delta time, which means that variations
     * smaller than [DELTA_TIME_RESOLUTION] are discarded
     */
    private fun getStableDeltaTime(): Long {
      val deltaTime = computeDeltaTime()
      // Only a shift of 100 ms or more, such as a wall-clock change, replaces the cached delta.
      if (abs(deltaTime - lastDeltaTime) >= DELTA_TIME_RESOLUTION) {
        lastDeltaTime = deltaTime
        return deltaTime
      }
      return lastDeltaTime
    }

    fun from(playbackState: PlaybackStateCompat): PlaybackPosition {
      val lastPositionUpdateTime = playbackState.lastPositionUpdateTime
      // lastPositionUpdateTime uses the elapsedRealtime clock, and 0 or less means unknown. For
      // example, 5,000 plus a delta of 1,700,000,000,000 gives the wall-clock time
      // 1,700,000,005,000.
      val update = if (lastPositionUpdateTime > 0) {
        lastPositionUpdateTime + getStableDeltaTime()
      } else {
        null
      }
      return PlaybackPosition(playbackState.position, update)
    }
  }
}
