package com.amazon.audiohome.video.services.events

import com.amazon.audiohome.video.services.pqm.model.ContentFormatType
import com.amazon.audiohome.video.services.pqm.model.TrackMetadataInternal

/**
 * Immutable snapshot of the current playback state.
 */
data class PlaybackSnapshot(
    val playbackSessionId: String?,
    val mediaId: String? = null,
    val positionMs: Long,
    val speed: Float,
    val isPlaying: Boolean,
    val shuffle: Boolean,
    val repeat: RepeatMode,
    val supportedOperations: Set<SupportedOperation>,
    val playbackSpeedRange: PlaybackSpeedRange? = null,
    val trackMetadata: TrackMetadataInternal? = null,
    val contentFormatType: ContentFormatType? = null,
    val surfaceMode: SurfaceMode = SurfaceMode.VIDEO,
    val contentMimeType: String? = null
)
