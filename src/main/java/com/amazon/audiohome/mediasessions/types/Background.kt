package com.amazon.audiohome.mediasessions.types

import android.support.v4.media.MediaMetadataCompat

import com.amazon.audiohome.react.utils.JsonUtil

data class Background(
    val images: List<Image>,
    val asyncVideos: List<AsyncVideo>
) {
    companion object {
        fun from(jsonUtil: JsonUtil, metadata: MediaMetadataCompat): Background {
            // Prefers the JSON image list; if absent or unparseable, a single image from the art
            // URI; otherwise an empty list.
            val images: List<Image> =
                Image.listFrom(
                    jsonUtil,
                    metadata.getString("com.amazon.alexa.metadata.BACKGROUND_IMAGES_LIST")
                )
                    ?: metadata.getString(MediaMetadataCompat.METADATA_KEY_ART_URI)
                        ?.let { listOf(Image(it)) }
                    ?: emptyList()

            // An absent or malformed video list falls back to an empty list, with no art-URI alternative.
            val asyncVideos: List<AsyncVideo> =
                AsyncVideo.listFrom(
                    jsonUtil,
                    metadata.getString("com.amazon.alexa.metadata.ASYNC_VIDEO_URL_LIST")
                )
                    ?: emptyList()

            return Background(images, asyncVideos)
        }
    }
}
