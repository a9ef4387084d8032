package com.amazon.audiohome.video.services.player.exoplayer

/**
 * The decided device-dependent state as one value: video selection plus the caption renderer's
 * enable flag.
 */
data class TrackConfig(
    val video: VideoTrackState,
    val captionsEnabled: Boolean,
)
