package com.amazon.audiohome.video.services.events

/**
 * Optional playback speed capabilities.
 */
data class PlaybackSpeedRange(
    val min: Double,
    val max: Double,
    val step: Double
)
