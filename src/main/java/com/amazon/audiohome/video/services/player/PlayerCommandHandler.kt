package com.amazon.audiohome.video.services.player

import com.amazon.audiohome.video.services.emp.EmpPlayDirective

/**
 * Command handler for video playback operations.
 *
 * Implementations translate the 10 playback commands into
 * Media3 ExoPlayer operations and may emit [PlaybackEvent] updates on the
 * playback bus as pipeline side effects.
 *
 * Queue commands ([next], [previous]) are included as methods
 * with log-only placeholder implementations. They currently no-op but
 * establish the interface contract for queue functionality.
 *
 * @see com.amazon.audiohome.video.services.events.PlaybackEvent
 */
interface PlayerCommandHandler {
  /** Begin playback of the stream described by [directive]. */
  fun play(directive: EmpPlayDirective)

  /** Pause the active playback session. */
  fun pause()

  /** Resume a paused playback session. */
  fun resume()

  /** Stop the active playback session and release its player. */
  fun stop()

  /**
   * Advance to the next item in the queue.
   *
   * Note: queue navigation is not yet implemented.
   */
  fun next()

  /**
   * Return to the previous item in the queue.
   *
   * Note: queue navigation is not yet implemented.
   */
  fun previous()

  /**
   * Seek to a specific playback position.
   *
   * @param positionMs Target playback offset in milliseconds.
   */
  fun seekTo(positionMs: Long)

  /**
   * Set playback speed on the Media3 player.
   *
   * @param speed Playback rate.
   */
  fun setSpeed(speed: Float)

  /** Initialize internal resources before servicing playback commands. */
  fun initialize()

  /** Release Media3 resources owned by this handler. */
  fun release()
}
