package com.amazon.audiohome.video.services.pqm.model

/**
 * @property stream Stream info with url, expiration, drm, http headers
 */
data class TrackItemInternal(
    val trackId: String,
    val playQueueId: String,
    val trackIndex: Int,
    val stream: StreamInfoInternal,
    val metadata: TrackMetadataInternal,
    val controls: PlayerControlsInternal,
    val playbackSessionId: String? = null,
)
