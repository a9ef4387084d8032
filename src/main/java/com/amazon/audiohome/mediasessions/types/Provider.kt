/*
 * Reads the provider's name, display name and logo from track metadata. The two names come from
 * custom metadata keys, and the images come from ProviderLogo.
 */
package com.amazon.audiohome.mediasessions.types

import android.support.v4.media.MediaMetadataCompat

data class Provider(
    val name: String?,
    val displayName: String?,
    val logo: ProviderLogo,
) {
    companion object {
        /**
         * Either name is null when its key is absent. The logo is always a ProviderLogo object,
         * though its images may be null.
         */
        fun from(metadata: MediaMetadataCompat): Provider {
            return Provider(
                name = metadata.getString(CUSTOM_PROVIDER_NAME),
                displayName = metadata.getString(CUSTOM_PROVIDER_DISPLAY_NAME),
                logo = ProviderLogo.from(metadata),
            )
        }

        private const val CUSTOM_PROVIDER_NAME = "com.amazon.alexa.externalmediaplayer.metadata.PROVIDER_NAME"
        private const val CUSTOM_PROVIDER_DISPLAY_NAME = "com.amazon.alexa.externalmediaplayer.metadata.PROVIDER_DISPLAY_NAME"
    }
}
