/*
 * Bundles one playable stream's id, URL, format, start offset, headers, and optional DRM config
 * and track item.
 */
package com.amazon.audiohome.video.services.player.model

import com.amazon.audiohome.player.drm.DrmConfig
import com.amazon.audiohome.video.services.pqm.model.TrackItemInternal

/**
 * Unset fields default to HLS from offset zero, with no headers or DRM.
 */
data class PlayerItem(
    val trackId: String,
    val streamUrl: String,
    val formatType: StreamFormat = StreamFormat.HLS,
    val offsetInMilliseconds: Long = 0,
    val httpHeaders: Map<String, String> = mapOf(),
    val drmConfig: DrmConfig? = null,
    val trackItem: TrackItemInternal? = null,
)
