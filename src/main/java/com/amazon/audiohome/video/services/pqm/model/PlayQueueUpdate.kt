package com.amazon.audiohome.video.services.pqm.model

import com.amazon.audiohome.video.services.pqm.model.enums.LoopMode

/**
 * Base class representing various user-initiated queue/playback settings
 * changes.
 *
 * Each subclass wraps a single settings property (shuffle, repeat, speed).
 */
sealed class PlayQueueUpdate {
    /**
     * Enable or disable shuffle mode.
     *
     * @param enabled true to enable shuffle, false to disable it
     */
    data class ShuffleUpdate(
        val enabled: Boolean,
        /** Whether the currently-playing track should be included in the shuffle. */
        val includeNextTrack: Boolean = true
    ) : PlayQueueUpdate()

    /**
     * Change the loop/repeat mode.
     *
     * @param mode the desired loop mode
     */
    data class LoopUpdate(
        val mode: LoopMode
    ) : PlayQueueUpdate()

    /**
     * Change the playback speed.
     *
     * @param speed the desired playback speed (e.g. 1.0f for normal, 1.5f for 1.5x)
     */
    data class SpeedUpdate(
        val speed: Float
    ) : PlayQueueUpdate()
}
