/*
 * Maps platform shuffle-mode integers to an on or off enum, and back again through shuffleMode.
 */
package com.amazon.audiohome.mediasessions.types

import android.support.v4.media.session.PlaybackStateCompat

enum class ShuffleValue(val shuffleMode: Int) {
    ALL(PlaybackStateCompat.SHUFFLE_MODE_ALL),
    NONE(PlaybackStateCompat.SHUFFLE_MODE_NONE);

    companion object {
        /**
         * Every mode other than SHUFFLE_MODE_ALL, including SHUFFLE_MODE_GROUP, maps to NONE.
         */
        fun fromShuffleMode(shuffleMode: Int): ShuffleValue {
            return when (shuffleMode) {
                PlaybackStateCompat.SHUFFLE_MODE_ALL -> ALL
                else -> NONE
            }
        }
    }
}
