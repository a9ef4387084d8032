/*
 * Turns playback events into time-sequence entries keyed by a segment id and submits them through
 * ITimeSequenceManager. The id comes from setEmpSegmentId when one was given, and otherwise from
 * the event snapshot's playbackSessionId; events with neither are dropped. A session-meta entry is
 * sent for each new segment id before that event's instance or error entry. Stop, track change and
 * idle timeout clear the stored id, so later events fall back to the snapshot id and send meta
 * again. Each submission is wrapped in try/catch and only logged, so failures never reach the
 * caller.
 */
package com.amazon.audiohome.metrics

import android.os.Build
import android.util.Log
import com.amazon.audiohome.tsb.ITimeSequenceManager
import com.amazon.audiohome.video.services.events.PlaybackEvent
import com.amazon.audiohome.video.services.events.PlaybackEventListener
import com.amazon.timesequencebuilder.api.TimeSequenceErrorEntry
import com.amazon.timesequencebuilder.api.TimeSequenceInstanceEntry
import com.amazon.timesequencebuilder.api.TimeSequenceSessionMetaEntry

class TimeSequenceMetricsListener(
    private val timeSequenceManager: ITimeSequenceManager,
) : PlaybackEventListener {

    companion object {
        private const val TAG = "TSBMetrics"
        private const val ACTOR = "AudioHome"
        private const val MAX_DESCRIPTION_LENGTH = 200
        private const val META_APPLICATION_NAME = "applicationName"
        private const val META_DEVICE_MODEL = "deviceModel"

        private const val TSB_DIRECTIVE_RECEIVED = "DirectiveReceived"
        private const val TSB_PLAYBACK_STARTED = "PlaybackStarted"
        private const val TSB_PLAYBACK_FAILED = "PlaybackFailed"
        private const val TSB_TRACK_CHANGED = "TrackChanged"
        private const val TSB_STATE_CHANGE_PLAYING = "PlaybackStateChange.PLAYING"
        private const val TSB_STATE_CHANGE_PAUSED = "PlaybackStateChange.PAUSED"
        private const val TSB_STATE_CHANGE_BUFFERING = "PlaybackStateChange.BUFFERING"
        private const val TSB_STATE_CHANGE_FINISHED = "PlaybackStateChange.FINISHED"
        private const val TSB_STATE_CHANGE_STOPPED = "PlaybackStateChange.STOPPED"
        private const val TSB_SESSION_IDLE_TIMEOUT = "PlaybackStateChange.SESSION_IDLE_TIMEOUT"
    }

    /**
     * When non-null this overrides the snapshot id for every entry.
     */
    private var empSegmentId: String? = null
    /**
     * Segment id whose meta entry was last submitted without throwing; this is compared before
     * each event.
     */
    private var sessionMetaEmittedForSegment: String? = null

    fun setEmpSegmentId(segmentId: String?) {
        if (segmentId != null) {
            this.empSegmentId = segmentId
            // Submits meta right away without checking sessionMetaEmittedForSegment, so calling
            // again with the same id sends meta again.
            submitSessionMeta(segmentId)
        } else {
            // A null argument leaves any earlier empSegmentId in place.
            Log.w(TAG, "EMP directive arrived without segmentId — TSB entries will use playbackSessionId as fallback. Verify EMP is populating com.amazon.alexa.externalmediaplayer.segmentId in the Play directive extras.")
        }
    }

    override fun onPlaybackEvent(event: PlaybackEvent) {
        // Events without any usable id are ignored completely, including the state resets below.
        val segmentId = empSegmentId ?: event.snapshot.playbackSessionId ?: return

        // If an earlier meta submit threw, the marker was not updated, so meta is retried on this
        // event.
        ensureSessionMeta(segmentId)

        when (event) {
            is PlaybackEvent.PlaybackPrepared -> {
                val incomingId = event.snapshot.playbackSessionId
                val empId = empSegmentId
                // Links the local session id to the set segment id only when both exist and
                // differ.
                if (incomingId != null && empId != null && incomingId != empId) {
                    createSegmentAssociation(incomingId, empId)
                }
                // Runs only when a segment id was set through setEmpSegmentId, and then segmentId
                // equals empId.
                empId?.let { submitInstance(segmentId, TSB_DIRECTIVE_RECEIVED) }
            }

            is PlaybackEvent.PlaybackStarted -> {
                submitInstance(segmentId, TSB_PLAYBACK_STARTED)
                submitInstance(segmentId, TSB_STATE_CHANGE_PLAYING)
            }

            is PlaybackEvent.PlaybackPaused ->
                submitInstance(segmentId, TSB_STATE_CHANGE_PAUSED)

            is PlaybackEvent.PlaybackStopped -> {
                submitInstance(segmentId, TSB_STATE_CHANGE_STOPPED)
                // The stop entry has already gone out under the old id; clearing afterwards sends
                // later events to a new segment with fresh meta.
                empSegmentId = null
                sessionMetaEmittedForSegment = null
            }

            is PlaybackEvent.TrackEnded ->
                submitInstance(segmentId, TSB_STATE_CHANGE_FINISHED)

            is PlaybackEvent.BufferingChanged -> when {
                // When buffering ends and the snapshot is not playing, nothing is submitted.
                event.isBuffering -> submitInstance(segmentId, TSB_STATE_CHANGE_BUFFERING)
                event.snapshot.isPlaying -> submitInstance(segmentId, TSB_STATE_CHANGE_PLAYING)
            }

            is PlaybackEvent.PlaybackError ->
                submitError(segmentId, event.errorCode, event.message)

            is PlaybackEvent.TrackChanged -> {
                // For example, reason AUTO_ADVANCE yields "TrackChanged.AUTO_ADVANCE".
                submitInstance(segmentId, "$TSB_TRACK_CHANGED.${event.reason.name}")
                empSegmentId = null
                sessionMetaEmittedForSegment = null
            }

            is PlaybackEvent.SessionIdleTimeout -> {
                submitInstance(segmentId, TSB_SESSION_IDLE_TIMEOUT)
                empSegmentId = null
                sessionMetaEmittedForSegment = null
            }

            else -> {}
        }
    }

    private fun ensureSessionMeta(segmentId: String) {
        if (sessionMetaEmittedForSegment != segmentId) {
            submitSessionMeta(segmentId)
        }
    }

    private fun createSegmentAssociation(localSegmentId: String, empSegmentId: String) {
        try {
            timeSequenceManager.createAssociation(localSegmentId, empSegmentId)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to create TSB association", e)
        }
    }

    private fun submitInstance(segmentId: String, name: String) {
        try {
            // Timestamps use wall-clock milliseconds, unlike the nanosecond clock used for latency
            // elsewhere.
            val entry = TimeSequenceInstanceEntry.Builder()
                .segmentId(segmentId)
                .actor(ACTOR)
                .timestamp(System.currentTimeMillis())
                .name(name)
                .build()
            timeSequenceManager.submitEntry(entry)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to submit TSB instance: $name", e)
        }
    }

    private fun submitError(segmentId: String, errorCode: Int, message: String?) {
        try {
            // With errorCode 42 and a null message, the description is "[42] null", cut to 200
            // characters.
            val entry = TimeSequenceErrorEntry.Builder()
                .segmentId(segmentId)
                .actor(ACTOR)
                .timestamp(System.currentTimeMillis())
                .name(TSB_PLAYBACK_FAILED)
                .description("[$errorCode] $message".take(MAX_DESCRIPTION_LENGTH))
                .recoverable(false)
                .build()
            timeSequenceManager.submitEntry(entry)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to submit TSB error", e)
        }
    }

    private fun submitSessionMeta(segmentId: String) {
        try {
            val entry = TimeSequenceSessionMetaEntry.Builder()
                .segmentId(segmentId)
                .actor(ACTOR)
                .timestamp(System.currentTimeMillis())
                .withMetadata(META_APPLICATION_NAME, ACTOR)
                .withMetadata(META_DEVICE_MODEL, Build.MODEL)
                .build()
            timeSequenceManager.submitEntry(entry)
            // Set only once submitEntry returns, so a failed submit leaves meta pending for
            // ensureSessionMeta.
            sessionMetaEmittedForSegment = segmentId
        } catch (e: Exception) {
            Log.e(TAG, "Failed to submit TSB session meta", e)
        }
    }
}
