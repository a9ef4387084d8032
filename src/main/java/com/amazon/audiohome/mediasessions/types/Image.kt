/*
 * Parses a JSON array of images into a list, where each image is a URL with an optional width and
 * height.
 */
package com.amazon.audiohome.mediasessions.types

import android.util.Log
import com.amazon.audiohome.react.utils.JsonUtil

data class Image(
    val url: String,
    val width: Double? = null,
    val height: Double? = null,
) {

    companion object {
        /**
         * Null input, a null parse result and a thrown parse all give null. An empty JSON array
         * gives an empty list.
         */
        fun listFrom(jsonUtil: JsonUtil, imageListJson: String?): List<Image>? =
            if (imageListJson != null) {
                try {
                    jsonUtil.fromJson(imageListJson, Array<Image>::class.java)?.toList()
                } catch (e: Exception) {
                    Log.e("MediaMetadataReact", "JSON parse failed for image list: $imageListJson", e)
                    null
                }
            } else null
    }
}
