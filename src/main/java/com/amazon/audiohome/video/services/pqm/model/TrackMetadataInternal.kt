/*
 * Immutable descriptive metadata for a track, of which only name and art are non-nullable.
 */
package com.amazon.audiohome.video.services.pqm.model

/**
 * durationMs and the other nullable fields must be null-checked by consumers; art may be empty.
 */
data class TrackMetadataInternal(
    val name: String,
    val creators: List<CreatorInternal>?,
    val originCollection: String?,
    val playingCollection: String?,
    val mediaCategory: MediaCategoryInternal?,
    val art: List<ArtSourceInternal>,
    val background: BackgroundInternal?,
    val provider: ProviderInternal?,
    val durationMs: Long?,
)
