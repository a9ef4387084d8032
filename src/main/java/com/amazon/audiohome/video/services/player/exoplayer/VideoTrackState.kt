package com.amazon.audiohome.video.services.player.exoplayer

/**
 * The desired video-track policy as a closed 3-state value: full adaptive ladder, lowest-rung
 * presentation, or disabled by selection.
 */
enum class VideoTrackState {
    FULL,
    LOWEST_RUNG,
    /**
     * This is the result when no surface is attached and no captions are requested.
     */
    OFF,
}
