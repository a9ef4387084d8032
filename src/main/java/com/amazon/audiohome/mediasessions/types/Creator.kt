/*
 * Turns media metadata into a list of typed creators. It first tries a JSON array stored under the
 * CREATORS key, where each element's role becomes the type. If that key is missing, or the parse
 * throws or yields null, it reads the standard keys in CreatorType order instead.
 */
package com.amazon.audiohome.mediasessions.types

import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import com.amazon.audiohome.react.utils.JsonUtil

data class Creator(
    val type: String,
    val name: String,
) {
    companion object {
        fun listFrom(jsonUtil: JsonUtil, metadata: MediaMetadataCompat): List<Creator> {
            val creatorsJson: String? = metadata.getString(MediaMetadataAlexa.CREATORS)
            if (creatorsJson != null) {
                val parsed: Array<CreatorAlexa>? = try {
                    jsonUtil.fromJson(creatorsJson, Array<CreatorAlexa>::class.java)
                } catch (e: Exception) {
                    Log.e("MediaMetadataReact", "JSON parse failed for creator list: $creatorsJson", e)
                    // Logging and returning null sends a malformed list to the fallback instead of
                    // throwing.
                    null
                }
                // An empty JSON array still returns here, as an empty list without the fallback.
                if (parsed != null) {
                    return parsed.map { it -> Creator(it.role, it.name) }
                }
            }

            // Keys with no value are skipped.
            return CreatorType.values().mapNotNull {
                val value = metadata.getString(it.metadataKey)
                if (value != null) Creator(it.name, value) else null
            }
        }
    }
}
