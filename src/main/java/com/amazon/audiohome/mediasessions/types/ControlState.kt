/*
 * Builds maps from each Control to a ControlState, which holds the names of its allowed values,
 * its current value and its support level, all read from a MediaSessionData snapshot. Session
 * controls come from the action bits of the playback state. Track controls come only from the
 * user-rating entry in the metadata.
 */
package com.amazon.audiohome.mediasessions.types

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat

data class ControlState(
    val values: List<String> = emptyList(),
    val current: String? = null,
    val supported: ControlSupport = ControlSupport.SUPPORTED,
) {
    companion object {
        fun getSessionControls(sessionData: MediaSessionData): Map<Control, ControlState> {
            // With no playback state, no session controls are reported.
            val playbackState = sessionData.playbackState ?: return emptyMap()

            // A control is kept when its mask shares a bit with the actions. For example, a mask
            // of 4 against actions 6 gives 4, so it is kept; against actions 3 it gives 0, so it
            // is dropped.
            val controls = Control.values().filter { (it.actionMask and playbackState.actions) != 0L }

            // LinkedHashMap keeps the controls in enum declaration order.
            val map = LinkedHashMap<Control, ControlState>()
            for (it in controls) {
                val res = when (it) {
                    Control.SHUFFLE -> ControlState(values = ShuffleValue.values().map { v -> v.name }, current = ShuffleValue.fromShuffleMode(sessionData.shuffleMode).toString())
                    Control.REPEAT -> ControlState(values = RepeatValue.values().map { v -> v.name }, current = RepeatValue.fromRepeatMode(sessionData.repeatMode).toString())
                    else -> ControlState()
                }
                map[it] = res
            }
            return map
        }

        fun getTrackControls(sessionData: MediaSessionData): Map<Control, ControlState> {
            var controls = ArrayList<Pair<Control, ControlState>>()

            val rating: RatingCompat? = sessionData.metadata?.getRating(MediaMetadataCompat.METADATA_KEY_USER_RATING)
            // Only a thumbs-style user rating yields a track control, so other rating styles and
            // missing metadata give an empty map.
            if (rating?.ratingStyle == RatingCompat.RATING_THUMB_UP_DOWN) {
                controls.add(Pair(
                    Control.THUMB_UP_DOWN,
                    ControlState(
                        values = ThumbUpDownValue.values().map { it.name },
                        current = if (rating.isRated) if (rating.isThumbUp) "THUMB_UP" else "THUMB_DOWN" else null,
                    ),
                ))
            }

            return controls.toMap()
        }
    }
}
