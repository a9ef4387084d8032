package com.amazon.audiohome.video.services.pqm.util

import org.json.JSONObject

/**
 * Utility for extracting playbackSessionId from media tokens.
 *
 * The token format wraps playbackSessionId in a trackItem:
 * ```json
 * {
 *   "trackItem": {
 *     "playbackSessionId": "session-uuid",
 *     ...
 *   }
 * }
 * ```
 */
object PlaybackSessionIdExtractor {

    /**
     * Extract playbackSessionId from token JSON.
     *
     * Checks "trackItem.playbackSessionId" first, then falls back to "playQueueId".
     *
     * @param token JSON string containing the playbackSessionId
     * @return The extracted playbackSessionId, or null if not found
     */
    fun extract(token: String): String? {
        // Malformed JSON, or a trackItem that is not an object, yields null.
        return try {
            val json = JSONObject(token)

            // Tokens without a trackItem wrapper are read at the top level.
            val trackItem = if (json.has("trackItem")) {
                json.getJSONObject("trackItem")
            } else {
                json
            }

            // A blank playbackSessionId falls through to playQueueId, whose result is not
            // blank-checked.
            trackItem.optString("playbackSessionId", null)?.takeIf { it.isNotBlank() }
                ?: trackItem.optString("playQueueId", null)
        } catch (_: Exception) {
            null
        }
    }
}
