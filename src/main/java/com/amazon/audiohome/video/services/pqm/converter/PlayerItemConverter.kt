package com.amazon.audiohome.video.services.pqm.converter

import com.amazon.audiohome.player.drm.DrmConfigResolver
import com.amazon.audiohome.video.services.player.model.PlayerItem
import com.amazon.audiohome.video.services.pqm.model.TrackItemInternal

/**
 * Converts internal PQM [TrackItemInternal] to player's [PlayerItem].
 *
 * Extracts playback-relevant fields, infers stream format
 * and resolves the DRM config.
 */
fun TrackItemInternal.toPlayerItem(): PlayerItem {
    val url = stream.url

    // Infer stream format from the stream URL
    val streamFormat = DrmConfigResolver.inferStreamFormat(
        url = stream.url,
    )

    // A null header list gives an empty map. With duplicate header names, associate keeps the last
    // value.
    val httpHeaders = stream.httpHeaders?.all?.associate { header ->
        header.name to header.value
    } ?: emptyMap()
    
    val drmConfig = DrmConfigResolver.resolve(stream = stream)

    // A missing offset starts playback at 0 ms.
    return PlayerItem(
        trackId = trackId,
        streamUrl = url,
        formatType = streamFormat,
        offsetInMilliseconds = stream.offsetInMilliseconds ?: 0L,
        httpHeaders = httpHeaders,
        drmConfig = drmConfig,
        trackItem = this,
    )
}
