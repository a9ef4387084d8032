package com.amazon.audiohome.mediasessions.types

import android.support.v4.media.MediaMetadataCompat

import com.amazon.audiohome.react.utils.JsonUtil

import r7.u_2

import w3.d_2

data class Background(
    val images: List<Image>,
    val asyncVideos: List<AsyncVideo>
) {
    companion object {
        fun from(jsonUtil: JsonUtil, metadata: MediaMetadataCompat): Background {
            // Prefers the JSON image list; if absent or unparseable, a single image from the art
            // URI; otherwise u_2.o.
            val images: List<Image> =
                Image.listFrom(
                    jsonUtil,
                    metadata.d("com.amazon.alexa.metadata.BACKGROUND_IMAGES_LIST")
                )
                    ?: metadata.d(MediaMetadataCompat.METADATA_KEY_ART_URI)
                        ?.let { d_2.t(Image(it)) }
                    ?: u_2.o

            // An absent or malformed video list falls back to u_2.o, with no art-URI alternative.
            val asyncVideos: List<AsyncVideo> =
                AsyncVideo.listFrom(
                    jsonUtil,
                    metadata.d("com.amazon.alexa.metadata.ASYNC_VIDEO_URL_LIST")
                )
                    ?: u_2.o

            return Background(images, asyncVideos)
        }
    }
}
