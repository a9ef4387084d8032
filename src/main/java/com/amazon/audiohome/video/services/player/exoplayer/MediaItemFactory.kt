/*
 * Maps a PlayerItem onto an ExoPlayer MediaItem. The track id becomes the media id and the stream
 * URL becomes the URI. Items carrying DRM settings also get a Widevine license configuration and a
 * MIME type picked from the item's stream format.
 */
package com.amazon.audiohome.video.services.player.exoplayer

import android.net.Uri

import com.amazon.audiohome.player.drm.DrmScheme
import com.amazon.audiohome.video.services.player.model.PlayerItem
import com.amazon.audiohome.video.services.player.model.StreamFormat

import androidx.media3.common.C
import androidx.media3.common.MediaItem

/**
 * Converts a [PlayerItem] into an ExoPlayer [MediaItem] for the active [StreamFormat].
 */
internal object MediaItemFactory {

    fun create(item: PlayerItem): MediaItem {
        val builder = MediaItem.Builder().setMediaId(item.trackId)
        val uri: Uri? = Uri.parse(item.streamUrl)

        // The MIME type is looked up only when drmConfig is present; otherwise it stays null, and
        // setMimeType receives null.
        val mimeType = item.drmConfig?.let { mimeTypeFor(item.formatType) }

        // Items without DRM get no DRM configuration.
        val drm = item.drmConfig
        if (drm != null) {
            builder.setDrmConfiguration(when (drm.scheme) {
                DrmScheme.WIDEVINE -> {
                    val widevineBuilder = MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    widevineBuilder.setLicenseUri(drm.licenseUrl)
                    // Headers are set only when the map has entries, so an empty map leaves the
                    // builder's default request headers in place.
                    if (drm.licenseHeaders.isNotEmpty()) {
                        widevineBuilder.setLicenseRequestHeaders(drm.licenseHeaders)
                    }
                    widevineBuilder.build()
                }
            })
        }

        // Unset live offsets and playback speeds, as the builder leaves them.
        return builder.setUri(uri).setMimeType(mimeType).build()
    }

    private fun mimeTypeFor(format: StreamFormat): String = when (format) {
        StreamFormat.HLS -> "application/x-mpegURL"
        StreamFormat.DASH -> "application/dash+xml"
    }
}
