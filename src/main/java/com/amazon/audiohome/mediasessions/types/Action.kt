/*
 * Gives each single-bit PlaybackState action flag an enum constant whose name is the string sent
 * to React Native, and turns such a string back into a constant without throwing.
 */
package com.amazon.audiohome.mediasessions.types

import android.media.session.PlaybackState

// Maps PlaybackState action masks to react-native human friendly string values
enum class Action(val actionMask: Long) {
    STOP(PlaybackState.ACTION_STOP),
    PAUSE(PlaybackState.ACTION_PAUSE),
    PLAY(PlaybackState.ACTION_PLAY),
    REWIND(PlaybackState.ACTION_REWIND),
    SKIP_TO_PREVIOUS(PlaybackState.ACTION_SKIP_TO_PREVIOUS),
    SKIP_TO_NEXT(PlaybackState.ACTION_SKIP_TO_NEXT),
    FAST_FORWARD(PlaybackState.ACTION_FAST_FORWARD),
    SET_RATING(PlaybackState.ACTION_SET_RATING),
    SEEK_TO(PlaybackState.ACTION_SEEK_TO),
    /**
     * PLAY_PAUSE is its own flag, separate from the PLAY and PAUSE bits, so a session can report
     * it on its own.
     */
    PLAY_PAUSE(PlaybackState.ACTION_PLAY_PAUSE),
    PLAY_FROM_MEDIA_ID(PlaybackState.ACTION_PLAY_FROM_MEDIA_ID),
    PLAY_FROM_SEARCH(PlaybackState.ACTION_PLAY_FROM_SEARCH),
    SKIP_TO_QUEUE_ITEM(PlaybackState.ACTION_SKIP_TO_QUEUE_ITEM),
    PLAY_FROM_URI(PlaybackState.ACTION_PLAY_FROM_URI),
    PREPARE(PlaybackState.ACTION_PREPARE),
    PREPARE_FROM_MEDIA_ID(PlaybackState.ACTION_PREPARE_FROM_MEDIA_ID),
    PREPARE_FROM_SEARCH(PlaybackState.ACTION_PREPARE_FROM_SEARCH),
    PREPARE_FROM_URI(PlaybackState.ACTION_PREPARE_FROM_URI),
    SET_PLAYBACK_SPEED(PlaybackState.ACTION_SET_PLAYBACK_SPEED);

    companion object {
        /**
         * Looks up a constant by its exact, case-sensitive name, so an unknown name such as "play"
         * yields null instead of the IllegalArgumentException that valueOf throws.
         */
        fun safeValueOf(value: String): Action? {
            return try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

}
