/*
 * Builds a provider logo from metadata icon URIs. The default and light slots always share the
 * standard display icon.
 */
package com.amazon.audiohome.mediasessions.types

import android.support.v4.media.MediaMetadataCompat

data class ProviderLogo(
    val defaultImage: Image?,
    val light: Image?,
    val dark: Image?,
) {
    companion object {
        fun from(metadata: MediaMetadataCompat): ProviderLogo {
            val lightIconUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)
            // Falls back to the regular icon when no dark variant is given
            val darkIconUri = metadata.getString("com.amazon.alexa.metadata.DISPLAY_ICON_URI_DARK")
                ?: lightIconUri
            // If the standard icon URI is absent, the default and light images are null, and dark
            // is set only when the dark key is present.
            val defaultImage = lightIconUri?.let { Image(it) }
            val darkImage = darkIconUri?.let { Image(it) }
            return ProviderLogo(defaultImage, defaultImage, darkImage)
        }
    }
}
