/*
 * Turns a media session snapshot into a flat playback state record. The converter reads the
 * session's playback state, maps its rating style to a text name, and passes status, position and
 * controls to their own builders. It returns null when the session has no playback state at all.
 */
package com.amazon.audiohome.mediasessions.types

import android.support.v4.media.RatingCompat
import android.util.Log

data class PlaybackStateReact(
    val playbackSessionId: String?,
    val playbackStatus: PlaybackStatus,
    val playbackSpeed: Double,
    val position: PlaybackPosition,
    val controls: Map<Control, ControlState>,
    val ratingType: String?,
) {
    class Converter {
        /**
         * Callers must handle a null result when sessionData has no playback state. When extras is
         * null, playbackSessionId is null too.
         */
        fun from(sessionData: MediaSessionData): PlaybackStateReact? {
            val playbackState = sessionData.playbackState ?: return null
            val extras = playbackState.extras
            // RATING_NONE and any unlisted value both give null, so a null ratingType cannot tell
            // no rating from an unknown style. Only the unknown case is logged.
            val ratingType = when (val ratingType = sessionData.ratingType) {
                RatingCompat.RATING_NONE -> null
                RatingCompat.RATING_HEART -> "RATING_HEART"
                RatingCompat.RATING_THUMB_UP_DOWN -> "RATING_THUMB_UP_DOWN"
                RatingCompat.RATING_3_STARS -> "RATING_3_STARS"
                RatingCompat.RATING_4_STARS -> "RATING_4_STARS"
                RatingCompat.RATING_5_STARS -> "RATING_5_STARS"
                RatingCompat.RATING_PERCENTAGE -> "RATING_PERCENTAGE"
                else -> {
                    Log.w("PlaybackStateReact", "Unknown rating type: $ratingType")
                    null
                }
            }
            Log.i(
                "PlaybackStateReact",
                "shuffle=${sessionData.shuffleMode} repeat=${sessionData.repeatMode}"
            )
            // The shuffle and repeat modes are logged above but not stored in the result.
            return PlaybackStateReact(
                playbackSessionId = extras?.getStringSafe("com.amazon.alexa.externalmediaplayer.playbackSessionId"),
                playbackStatus = PlaybackStatus.from(sessionData),
                playbackSpeed = playbackState.playbackSpeed.toDouble(),
                position = PlaybackPosition.from(playbackState),
                controls = ControlState.getSessionControls(sessionData),
                ratingType = ratingType,
            )
        }
    }
}
