package com.amazon.audiohome.video.services.lra

import android.os.Bundle
import android.util.Log
import com.amazon.audiohome.lrapill.LRAPillClientManager
import com.amazon.audiohome.video.services.events.PlaybackEvent
import com.amazon.audiohome.video.services.events.PlaybackEventListener

/**
 * Controls the Alexa LRA pill visibility based on playback events and
 * presenter state updates from the Presentation API.
 *
 * - Playback ending hides the pill.
 * - While playback is active, a foregrounded presenter hides the pill and
 *   a backgrounded presenter shows it.
 */
class LraPillController(
  private val lraPillClientManager: LRAPillClientManager
) : PlaybackEventListener {

  companion object {
    private const val TAG = "LraPillController"
  }

  /**
   * Only logged; pill decisions rest on isPlaybackActive alone.
   */
  private var currentPlaybackSessionId: String? = null
  private var isPlaybackActive: Boolean = false

  override fun onPlaybackEvent(event: PlaybackEvent) {
    when (event) {
      is PlaybackEvent.PlaybackStarted -> {
        currentPlaybackSessionId = event.snapshot.playbackSessionId
        isPlaybackActive = true
      }

      is PlaybackEvent.TrackChanged -> {
        // Only PlaybackStarted turns playback on; a track change keeps the current active state.
        currentPlaybackSessionId = event.snapshot.playbackSessionId
      }

      is PlaybackEvent.PlaybackStopped,
      is PlaybackEvent.QueueEnded,
      is PlaybackEvent.PlaybackError,
      is PlaybackEvent.SessionIdleTimeout -> {
        // Clearing the flag before hiding means presenter updates are ignored until the next
        // PlaybackStarted, so a backgrounded presenter cannot re-show the pill.
        isPlaybackActive = false
        currentPlaybackSessionId = null
        hidePill()
        Log.i(TAG, "Playback ended — hiding pill")
      }

      else -> {}
    }
  }

  /**
   * Handle presenter state updates from the Presentation API.
   *
   * @param extras Bundle containing:
   *   - the presenter name (only "AUDIO_HOME" is handled)
   *   - the presenter foreground flag: true/false
   */
  fun onPresenterStateUpdate(extras: Bundle?) {
    if (extras == null) {
      Log.w(TAG, "onPresenterStateUpdate: null extras, ignoring")
      return
    }

    val presenterName = extras.getString("com.amazon.alexa.metadata.PRESENTER_NAME")
    // A missing name yields null, which also fails this check.
    if (presenterName != "AUDIO_HOME") {
      Log.w(TAG, "Ignoring presenter update from unknown presenter: $presenterName")
      return
    }

    // An absent flag reads as false, which shows the pill while playback is active.
    val isForeground = extras.getBoolean(
      "com.amazon.alexa.metadata.PRESENTER_STATE_FOREGROUND",
      false
    )

    Log.i(TAG, "onPresenterStateUpdate: foreground=$isForeground, currentSession=$currentPlaybackSessionId, active=$isPlaybackActive")

    // Do we have playback to control
    if (!isPlaybackActive) {
      Log.i(TAG, "No active playback — ignoring presenter state update")
      return
    }

    // Control pill based on presenter foreground state
    if (isForeground) {
      hidePill()
      Log.i(TAG, "Presenter foregrounded — hiding LRA pill")
    } else {
      showPill()
      Log.i(TAG, "Presenter backgrounded — showing LRA pill")
    }
  }

  private fun showPill() {
    // Failures are logged and swallowed so playback and presenter handling keep going.
    try {
      lraPillClientManager.show()
    } catch (e: Exception) {
      Log.e(TAG, "Failed to show LRA pill", e)
    }
  }

  private fun hidePill() {
    try {
      lraPillClientManager.hide()
    } catch (e: Exception) {
      Log.e(TAG, "Failed to hide LRA pill", e)
    }
  }
}
