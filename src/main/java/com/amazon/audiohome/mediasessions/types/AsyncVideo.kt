/*
 * Parses a JSON array into AsyncVideo items through JsonUtil; a null input or null parse result
 * gives null, and any exception is logged with the raw text and also gives null.
 */
package com.amazon.audiohome.mediasessions.types

import android.util.Log

import com.amazon.audiohome.react.utils.JsonUtil

data class AsyncVideo(
    val url: String
) {
    companion object {
        fun listFrom(jsonUtil: JsonUtil, videoListJson: String?): List<AsyncVideo>? {
            return videoListJson?.let {
                try {
                    jsonUtil
                        .fromJson(it, Array<AsyncVideo>::class.java)?.let { videos -> videos.toList() }
                } catch (e: Exception) {
                    Log.e("MediaMetadataReact", "JSON parse failed for async video list: $it", e)
                    null
                }
            }
        }
    }
}
