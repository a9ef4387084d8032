/*
 * Collapses the many platform playback states into four coarse statuses. A session that is not
 * alive reports NOT_PLAYING, whatever its state says.
 */
package com.amazon.audiohome.mediasessions.types

import android.support.v4.media.session.PlaybackStateCompat

enum class PlaybackStatus {
    PLAYING, BUFFERING, PAUSED, NOT_PLAYING;

    companion object {
        fun from(mediaSessionData: MediaSessionData): PlaybackStatus {
            return when {
                // This check comes first, so a dead session whose state is STATE_PLAYING still
                // gives NOT_PLAYING.
                !mediaSessionData.alive -> NOT_PLAYING
                else -> mediaSessionData.playbackState?.state.let { playbackState ->
                    when (playbackState) {
                        PlaybackStateCompat.STATE_PLAYING -> PLAYING
                        PlaybackStateCompat.STATE_FAST_FORWARDING -> PLAYING
                        PlaybackStateCompat.STATE_REWINDING -> PLAYING

                        // Connecting and every skip state are reported as BUFFERING rather than
                        // PLAYING.
                        PlaybackStateCompat.STATE_BUFFERING -> BUFFERING
                        PlaybackStateCompat.STATE_CONNECTING -> BUFFERING
                        PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS -> BUFFERING
                        PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> BUFFERING
                        PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM -> BUFFERING

                        PlaybackStateCompat.STATE_PAUSED -> PAUSED
                        // A stopped session counts as PAUSED, not NOT_PLAYING.
                        PlaybackStateCompat.STATE_STOPPED -> PAUSED

                        PlaybackStateCompat.STATE_NONE -> NOT_PLAYING
                        PlaybackStateCompat.STATE_ERROR -> NOT_PLAYING
                        else -> NOT_PLAYING
                    }
                }
            }
        }
    }
}
