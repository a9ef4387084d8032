package com.amazon.audiohome.video.services.emp

import android.net.Uri
import android.os.Bundle

import com.amazon.audiohome.video.services.pqm.util.PlaybackSessionIdExtractor

/**
 * Typed payload for EMP Play directives.
 * Captures the playback context token plus the routing metadata that arrives as
 * intent extras (session id, segment id, directive id) and the navigation hint from
 * the URI query. The session id is read from the extras and, when absent, extracted
 * from the token.
 */
data class EmpPlayDirective(
    val playbackSessionId: String?,
    val navigation: String = DEFAULT_NAVIGATION,
    val segmentId: String? = null,
    val directiveId: String? = null,
    val rawPlaybackContextToken: String
) {
    companion object {
        private const val TAG = "EmpPlayDirective"

        const val DEFAULT_NAVIGATION = "FOREGROUND"
        private const val PARAM_NAVIGATION = "navigation"
        const val EXTRAS_SESSION_ID_KEY = "com.amazon.alexa.externalmediaplayer.playbackSessionId"
        private const val EXTRAS_SEGMENT_ID_KEY = "com.amazon.alexa.externalmediaplayer.segmentId"
        private const val EXTRAS_DIRECTIVE_ID_KEY = "com.amazon.alexa.externalmediaplayer.directiveId"

        fun build(uri: Uri?, extras: Bundle?): EmpPlayDirective? {
            // The token is the URI path with leading slashes removed, e.g. "/abc" gives "abc". A
            // null URI or null path yields no directive.
            val token = uri?.path?.trimStart('/') ?: return null
            // A path of only slashes, such as "/", trims to blank and is rejected.
            if (token.isBlank()) {
                return null
            }
            // A session id in the extras wins. The token is parsed only when that key is absent.
            val sessionId = extras?.getString(EXTRAS_SESSION_ID_KEY) ?: PlaybackSessionIdExtractor.extract(token)
            // A missing navigation query parameter falls back to FOREGROUND.
            val navigation = uri.getQueryParameter(PARAM_NAVIGATION) ?: DEFAULT_NAVIGATION

            return EmpPlayDirective(
                playbackSessionId = sessionId,
                navigation = navigation,
                segmentId = extras?.getString(EXTRAS_SEGMENT_ID_KEY),
                directiveId = extras?.getString(EXTRAS_DIRECTIVE_ID_KEY),
                rawPlaybackContextToken = token
            )
        }

    }
}
