/*
 * Maps platform repeat-mode integers to a three-value enum, and back again through repeatMode.
 */
package com.amazon.audiohome.mediasessions.types

import android.support.v4.media.session.PlaybackStateCompat

enum class RepeatValue(val repeatMode: Int) {
    ALL(PlaybackStateCompat.REPEAT_MODE_ALL),
    ONE(PlaybackStateCompat.REPEAT_MODE_ONE),
    NONE(PlaybackStateCompat.REPEAT_MODE_NONE);

    companion object {
        /**
         * Any value other than REPEAT_MODE_ALL or REPEAT_MODE_ONE, including unknown ones, becomes
         * NONE.
         */
        fun fromRepeatMode(repeatMode: Int): RepeatValue {
            return when (repeatMode) {
                PlaybackStateCompat.REPEAT_MODE_ALL -> ALL
                PlaybackStateCompat.REPEAT_MODE_ONE -> ONE
                else -> NONE
            }
        }
    }
}
