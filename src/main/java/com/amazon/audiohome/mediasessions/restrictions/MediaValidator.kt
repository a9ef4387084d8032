package com.amazon.audiohome.mediasessions.restrictions

import android.media.MediaMetadata
import android.media.session.PlaybackState
import com.amazon.audiohome.mediasessions.types.NowPlayingState
import com.amazon.audiohome.mediasessions.types.NowPlayingState.Companion.fromPlaybackState
import com.amazon.audiohome.mediasessions.types.getStringOrNull

/**
 * Class for to test different values of the [MediaMetadata] and its associated [PlaybackState],
 * depending on [PlaybackState] and metadata validation.
 */
class MediaValidator {

    /**
     * Valid requires metadata with a title and a non-inactive state. && short-circuits, so the
     * state is not examined when metadata fails.
     */
    fun test(
        metadata: MediaMetadata?,
        state: PlaybackState?
    ): Boolean {
        return testMetadata(metadata) &&
                testPlaybackState(state)
    }

    /**
     * Utility method to perform a test to detect if the playback state is NOT one of the
     * following:
     * [NowPlayingState.BUFFERING]
     * [NowPlayingState.PAUSED]
     * [NowPlayingState.STOPPED]
     * [NowPlayingState.ERROR]
     * [NowPlayingState.CONNECTING]
     * [NowPlayingState.UNKNOWN]
     * [NowPlayingState.NONE]
     */
    fun testIsPlayingState(
        state: PlaybackState?
    ): Boolean {
        // Stricter than testPlaybackState. Paused, buffering and stopped sessions are valid for
        // testPlaybackState but not playing here. A null state is never playing.
        return state != null
                && !NOT_PLAYING_STATES.contains(fromPlaybackState(state.state))
    }

    /**
     * Returns a [Boolean] indicating whether or not a [MediaMetadata] is valid.
     * @param metadata Android [MediaMetadata] for the current media session. Can be nullable.
     */
    private fun testMetadata(metadata: MediaMetadata?): Boolean =
        REQUIRED_METADATA_STRINGS
            .map { metadata != null && metadata.getStringOrNull(it) != null }
            .reduce { a, b -> a && b }

    /**
     * Returns a [Boolean] indicating whether [PlaybackState] is valid.
     * @param state Android [PlaybackState] for the current media session. Can be nullable.
     */
    private fun testPlaybackState(
        state: PlaybackState?
    ): Boolean {
        // BUFFERING, PAUSED and STOPPED pass, so a paused session still counts as valid.
        return state != null
                && !INACTIVE_STATES.contains(fromPlaybackState(state.state))
    }

    /**
     * reduce throws on an empty list, so REQUIRED_METADATA_STRINGS must keep at least one key.
     * With null metadata every key maps to false. NOT_PLAYING_STATES contains all of
     * INACTIVE_STATES, so any state failing testPlaybackState also fails testIsPlayingState.
     */
    companion object {
        /**
         * Declaration of [MediaMetadata] keys that are required to be present in the metadata.
         * Only [MediaMetadata.METADATA_KEY_TITLE] is required.
         */
        private val REQUIRED_METADATA_STRINGS = listOf(
            MediaMetadata.METADATA_KEY_TITLE
        )

        /**
         * Declaration of [NowPlayingState] values that indicate an inactive
         * [PlaybackState].
         * [NowPlayingState.UNKNOWN]
         * [NowPlayingState.NONE]
         * [NowPlayingState.ERROR]
         * [NowPlayingState.CONNECTING]
         */
        private val INACTIVE_STATES = setOf(
            NowPlayingState.UNKNOWN,
            NowPlayingState.NONE,
            NowPlayingState.ERROR,
            NowPlayingState.CONNECTING
        )

        /**
         * Declaration of [NowPlayingState] values that indicate a [PlaybackState] that is not
         * currently playing.
         * [NowPlayingState.BUFFERING]
         * [NowPlayingState.PAUSED]
         * [NowPlayingState.STOPPED]
         * [NowPlayingState.ERROR]
         * [NowPlayingState.CONNECTING]
         * [NowPlayingState.UNKNOWN]
         * [NowPlayingState.NONE]
         */
        private val NOT_PLAYING_STATES = setOf(
            NowPlayingState.BUFFERING,
            NowPlayingState.PAUSED,
            NowPlayingState.STOPPED,
            NowPlayingState.ERROR,
            NowPlayingState.CONNECTING,
            NowPlayingState.UNKNOWN,
            NowPlayingState.NONE
        )
    }
}
