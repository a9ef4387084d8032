package com.amazon.audiohome.video.services.pqm

import android.util.Log
import com.amazon.audiohome.video.services.pqm.model.ControlTypeInternal
import com.amazon.audiohome.video.services.pqm.model.PlayerControlsInternal
import com.amazon.audiohome.video.services.pqm.model.TrackItemInternal
import com.amazon.audiohome.video.services.pqm.util.PlaybackSessionIdExtractor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

class PlaybackContextToTrackItemSupplier {

    companion object {
        private const val TAG = "PlaybackContextTokenSupplier"
    }

    /**
     * Custom adapters are needed because control types are chosen by a "type" tag in the JSON.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(ControlTypeInternal::class.java, ControlTypeDeserializer())
        .registerTypeAdapter(PlayerControlsInternal::class.java, PlayerControlsDeserializer())
        .create()

    /**
     * Supplies a TrackItemInternal directly from a token that already contains the track data.
     * Handles both direct trackItem format and wrapped token format.
     *
     * @param token JSON-encoded token that contains trackId and stream information
     * @return TrackItemInternal parsed from the token, or null if parsing fails
     */
    fun supply(token: String): TrackItemInternal? {
        return try {
            val jsonObject = JsonParser.parseString(token).asJsonObject

            // Two shapes are accepted: a "trackItem" wrapper, or a bare object holding both
            // trackId and stream.
            val trackItemJson = when {
                jsonObject.has("trackItem") -> jsonObject.get("trackItem").asJsonObject
                jsonObject.has("trackId") && jsonObject.has("stream") -> jsonObject
                else -> {
                    Log.w(TAG, "Token format not recognized")
                    // This returns from supply directly, with a warning but no exception.
                    return null
                }
            }

            val trackItem = gson.fromJson(trackItemJson, TrackItemInternal::class.java)

            // If playbackSessionId is missing, try to extract it from the token directly
            if (trackItem.playbackSessionId == null) {
                val sessionId = PlaybackSessionIdExtractor.extract(token)
                // copy gives a new instance with the extracted id. The parsed item is left
                // unchanged.
                trackItem.copy(playbackSessionId = sessionId)
            } else {
                trackItem
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to parse TrackItemInternal from playback context token", e)
            null
        }
    }
}
