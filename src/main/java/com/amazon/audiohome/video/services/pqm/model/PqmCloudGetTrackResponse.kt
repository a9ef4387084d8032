/*
 * Pairs a possibly absent track with a queue-finished flag.
 */
package com.amazon.audiohome.video.services.pqm.model

/**
 * Callers must handle a null track.
 */
data class PqmCloudGetTrackResponse(
    val track : TrackItemInternal?,
    val isQueueFinished: Boolean
)
