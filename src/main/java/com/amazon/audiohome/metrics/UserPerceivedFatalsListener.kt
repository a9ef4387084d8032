/*
 * Reports success and fatal entries to UpfClient from two kinds of playback event. Each
 * PlaybackStarted sends a success and re-arms fatal reporting. The first PlaybackError after that
 * sends a single fatal, labelled by whether playback had started. All other events are ignored.
 */
package com.amazon.audiohome.metrics

import E2.EntryMetadata
import E2.MetricEntry
import F2.UpfClient
import android.util.Log
import com.amazon.audiohome.video.services.events.PlaybackEvent
import com.amazon.audiohome.video.services.events.PlaybackEventListener
import java.util.Date

class UserPerceivedFatalsListener(
    private val client: UpfClient,
) : PlaybackEventListener {

    companion object {
        private const val TAG = "UPFListener"
        private const val COMPONENT = "AudioHome"
        private const val MAX_DESCRIPTION_LENGTH = 100
        private const val PLAY_SUCCESS = "playSuccess"
    }

    /**
     * True after a PlaybackStarted and cleared by any error; it picks the fatal scenario.
     */
    private var hasReachedPlaying: Boolean = false
    /**
     * Blocks repeated fatals until the next PlaybackStarted.
     */
    private var hasSentFatalForCurrentTrack: Boolean = false

    override fun onPlaybackEvent(event: PlaybackEvent) {
        when (event) {
            is PlaybackEvent.PlaybackStarted -> {
                hasReachedPlaying = true
                hasSentFatalForCurrentTrack = false
                emitSuccess()
            }

            is PlaybackEvent.PlaybackError -> {
                // Only the first error per track emits a fatal.
                if (!hasSentFatalForCurrentTrack) {
                    hasSentFatalForCurrentTrack = true
                    // An error after playback started is reported as UnexpectedStop; one before it
                    // is reported as PlaybackFailed.
                    val scenario = if (hasReachedPlaying) "UnexpectedStop" else "PlaybackFailed"
                    emitFatal(scenario, event.errorCode, event.message)
                }
                hasReachedPlaying = false
            }

            else -> {}
        }
    }

    private fun emitFatal(scenario: String, errorCode: Int, message: String?) {
        // For example, code 7 with a null message before any start gives "PlaybackFailed: [7]
        // null", limited to 100 characters.
        val description = "$scenario: [$errorCode] $message".take(MAX_DESCRIPTION_LENGTH)
        submitEntry(MetricEntry.Type.FATAL, description)
    }

    private fun emitSuccess() {
        submitEntry(MetricEntry.Type.SUCCESS, PLAY_SUCCESS)
    }

    private fun submitEntry(metricType: MetricEntry.Type, description: String) {
        val metadata = EntryMetadata()
        val entry = MetricEntry(
            metricType,
            metadata,
            description,
            Date(),
        )
        // Submit failures are logged only, so event dispatch goes on.
        try {
            client.submit(entry)
            Log.i(TAG, "UPF submitted: type=$metricType description=$description")
        } catch (e: Exception) {
            Log.e(TAG, "Could not submit UPF: $description", e)
        }
    }
}
