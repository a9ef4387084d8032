package com.amazon.audiohome.video.services.pqm.model

/**
 * Holds provider details
 */
data class ProviderInternal(
    val name: String?,
    val logo: List<ArtSourceInternal>?
)
