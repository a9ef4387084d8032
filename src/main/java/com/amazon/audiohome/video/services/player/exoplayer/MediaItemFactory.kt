package com.amazon.audiohome.video.services.player.exoplayer

import android.net.Uri

import com.amazon.audiohome.player.drm.DrmScheme
import com.amazon.audiohome.video.services.player.model.PlayerItem
import com.amazon.audiohome.video.services.player.model.StreamFormat

import java.util.Collections

import n0.g_2
import n0.r_2
import n0.t_2

import p6.J_2
import p6.u_2

import q0.a_2

/**
 * Converts a [PlayerItem] into an ExoPlayer [r_2] for the active [StreamFormat].
 */
internal object MediaItemFactory {

    /**
     * The item's trackId becomes the media ID. Clipping uses builder defaults.
     */
    fun create(item: PlayerItem): r_2 {
        val clippingBuilder = r_2.b.a_2()
        // Stays empty unless the item carries a DRM configuration.
        var drmBuilder = r_2.d_2.a_2()
        val uri: Uri? = Uri.parse(item.streamUrl)

        // A MIME type is set only for DRM items. Clear streams leave it null.
        val mimeType = item.drmConfig?.let { mimeTypeFor(item.formatType) }

        val drm = item.drmConfig
        if (drm != null) {
            drmBuilder = when (drm.scheme) {
                DrmScheme.WIDEVINE -> {
                    val widevineBuilder = r_2.d_2.a_2(g_2.d)
                    val licenseUrl = drm.licenseUrl
                    widevineBuilder.b = if (licenseUrl == null) null else Uri.parse(licenseUrl)
                    // Headers are copied only when present, so an empty map keeps the builder's
                    // default.
                    if (drm.licenseHeaders.isNotEmpty()) {
                        widevineBuilder.c = u_2.a(drm.licenseHeaders)
                    }
                    r_2.d_2(widevineBuilder).a()
                }
            }
        }

        // drmUuid stays null for items without DRM, so no DRM configuration is attached below.
        val drmUuid = drmBuilder.a
        // A license URI is only valid together with a DRM scheme.
        a_2.e(drmBuilder.b == null || drmUuid != null)

        val localConfiguration = uri?.let {
            r_2.f_2(
                it,
                mimeType,
                if (drmUuid != null) r_2.d_2(drmBuilder) else null,
                null,
                Collections.emptyList(),
                null,
                J_2.s,
                null,
            )
        }

        return r_2(
            item.trackId,
            r_2.c_2(clippingBuilder),
            localConfiguration,
            // Unset live offsets and playback speeds.
            r_2.e_2(
                -9223372036854775807L,
                -9223372036854775807L,
                -9223372036854775807L,
                -3.4028235E38f,
                -3.4028235E38f,
            ),
            t_2.W,
            r_2.g_2.r,
        )
    }

    /**
     * This is exhaustive over StreamFormat, so a new format fails to compile here until it gets a
     * MIME type.
     */
    private fun mimeTypeFor(format: StreamFormat): String = when (format) {
        StreamFormat.HLS -> "application/x-mpegURL"
        StreamFormat.DASH -> "application/dash+xml"
    }
}
