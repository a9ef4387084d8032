package com.amazon.audiohome.video.services.player.exoplayer

import com.amazon.audiohome.video.services.events.PlaybackSpeedRange
import com.amazon.audiohome.video.services.events.SupportedOperation
import com.amazon.audiohome.video.services.pqm.model.ContentFormatType
import com.amazon.audiohome.video.services.pqm.model.TrackMetadataInternal

/**
 * Bundle of track metadata/state held until it can be applied.
 */
internal data class PendingTrackState(
    val metadata: TrackMetadataInternal? = null,
    val ops: Set<SupportedOperation>? = null,
    val speedRange: PlaybackSpeedRange? = null,
    val contentFormat: ContentFormatType? = null,
    val contentMimeType: String? = null,
    val sessionId: String? = null,
    val mediaId: String? = null,
)
