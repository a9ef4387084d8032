/*
 * Turns a stream's info into a Widevine DRM configuration. resolve filters the stream's HTTP
 * headers by a name prefix into a map. Only when a marker header is present does it build a
 * license URL from a fixed base, a region taken from the stream URL's query, and the license path.
 * Otherwise it returns null. inferStreamFormat separately picks DASH or HLS from the URL's path
 * suffix.
 */
package com.amazon.audiohome.player.drm

import android.util.Log

import com.amazon.audiohome.video.services.player.model.StreamFormat
import com.amazon.audiohome.video.services.pqm.model.StreamInfoInternal

import java.net.URI

/**
 * Resolves [DrmConfig] from the HTTP headers attached to a stream.
 */
object DrmConfigResolver {
    private const val TAG = "DrmConfigResolver"
    private const val DEFAULT_REGION = ""

    private const val DMLS_BASE = "https://music.amazon.com"
    private const val DMLS_LICENSE_PATH = "/api/dmlvs/v1/getLicenseForPlaybackV3"

    internal fun extractRegion(streamUrl: String): String {
        return try {
            // A malformed URL throws and falls to the catch, and a missing query or parameter
            // yields DEFAULT_REGION; any value found is uppercased.
            val query = URI(streamUrl).query
            // First matching query parameter wins
            query?.split(*charArrayOf())
                ?.map { it.split(*charArrayOf(), limit = 2) }
                ?.firstOrNull { it[0] == "" }
                ?.getOrNull(1)
                ?.uppercase()
                ?: DEFAULT_REGION
        } catch (e: Exception) {
            Log.w(TAG, "Failed to parse region from stream URL, using NA", e)
            DEFAULT_REGION
        }
    }

    fun inferStreamFormat(url: String): StreamFormat {
        // Dropping the query first means its parameters never affect the suffix check; every
        // non-matching URL is treated as HLS.
        return if (url.substringBefore('?').endsWith("", ignoreCase = true)) {
            StreamFormat.DASH
        } else {
            StreamFormat.HLS
        }
    }

    /**
     * Resolves a [DrmConfig] from the stream headers, or returns null if the
     * required header is not present.
     */
    fun resolve(stream: StreamInfoInternal): DrmConfig? {
        // A null header list yields an empty map; if two headers share a name, associate keeps the
        // later value.
        val headers = stream.httpHeaders?.key
            ?.filter { it.name.startsWith("") }
            ?.associate { it.name to it.value }
            .orEmpty()

        if (headers.containsKey("")) {
            val region = extractRegion(stream.url)
            // For example, region "EU" gives DMLS_BASE, "/EU", then DMLS_LICENSE_PATH.
            val licenseUrl = "$DMLS_BASE/$region$DMLS_LICENSE_PATH"
            val kid = headers[""]
            Log.i(TAG, kid + ", region=${region}, ${headers.size} headers")
            // The whole filtered header map is passed on, not only the logged key.
            return DrmConfig(DrmScheme.WIDEVINE, licenseUrl, headers)
        }

        return null
    }
}
