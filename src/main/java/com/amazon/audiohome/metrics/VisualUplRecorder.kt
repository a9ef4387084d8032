package com.amazon.audiohome.metrics

import amazon.speech.simclient.common.TimePoint
import amazon.speech.simclient.metrics.upl.client.CommonLatencyMetricsRecorder
import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder
import amazon.speech.simclient.metrics.upl.client.UplTimePoint
import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.amazon.audiohome.tsb.UplEntryObserver
import com.amazon.audiohome.tsb.types.EntryReact
import com.amazon.audiohome.video.services.events.PlaybackEvent
import com.amazon.audiohome.video.services.events.PlaybackEventListener

/**
 * Publishes Visual UPL records for EMP directives.
 *
 * The TSB `interactionId` carried by a RenderComplete entry is compared against the
 * `playbackSessionId` of the Play directive, allowing us to correlate JS renders back to EMP
 * directives.
 *
 * One-session tracking model: at any point in time, at most one UPL recorder is live, keyed to the
 * MOST RECENT EMP directive. On every directive arrival we replace the tracked (directiveId,
 * playbackSessionId) pair and create a fresh recorder. On RenderComplete we compare the
 * incoming TSB `interactionId` against the tracked `playbackSessionId`; on match we publish and
 * clear; on mismatch we drop it and keep the recorder alive for the next milestone.
 */
class VisualUplRecorder internal constructor(
    private val context: Context,
    private val recorderFactory: (directiveId: String) -> CommonLatencyMetricsRecorder = {
        createRecorder(context, it)
    }
) : PlaybackEventListener, UplEntryObserver {

    companion object {
        private const val TAG = "VisualUplRecorder"
        private const val MILESTONE_RENDER_COMPLETE = "RenderComplete"

        /** Metadata key on RenderComplete entries, used as the join key against EMP's
         * `playbackSessionId`. */
        private const val METADATA_INTERACTION_ID = "interactionId"

        /**
         * requireNotNull throws IllegalArgumentException here. startTracking catches it, logs it
         * and leaves nothing tracked.
         */
        private fun createRecorder(context: Context?, directiveId: String): CommonLatencyMetricsRecorder {
            requireNotNull(context) { "context cannot be null" }
            // The shared UplMetricsClient is created on first use; later calls reuse it and ignore
            // the context they pass.
            return UplMetricsRecorder.createRecorder(directiveId, context)
        }
    }

    // Guards recorder and trackedSessionId. Both are always set together or cleared together.
    private val lock = Any()
    private var recorder: CommonLatencyMetricsRecorder? = null
    private var trackedSessionId: String? = null

    override fun onEntrySubmitted(entry: EntryReact) {
        if (entry.name != MILESTONE_RENDER_COMPLETE) return
        // Entries with no metadata, no interactionId, or a non-String value are ignored.
        val interactionId = entry.metadata?.get(METADATA_INTERACTION_ID) as? String ?: return
        recordVisual(interactionId)
    }

    // These events end the session, so a late RenderComplete cannot publish against a directive
    // that is no longer playing.
    override fun onPlaybackEvent(event: PlaybackEvent) {
        when (event) {
            is PlaybackEvent.PlaybackStopped,
            is PlaybackEvent.TrackChanged,
            is PlaybackEvent.SessionIdleTimeout -> clear()
            else -> Unit
        }
    }

    /**
     * Stops tracking the current directive.
     */
    fun clear() {
        synchronized(lock) {
            recorder = null
            trackedSessionId = null
        }
    }

    /**
     * Replaces any currently-tracked directive unconditionally.
     */
    fun startTracking(directiveId: String?, playbackSessionId: String?) {
        synchronized(lock) {
            // clear() takes the same lock again, which works because JVM monitors are reentrant.
            // Clearing first means a rejected directive leaves nothing tracked rather than the
            // previous one.
            clear()
            if (directiveId.isNullOrBlank()) {
                Log.w(
                    TAG,
                    "EMP directive arrived without directiveId — no Visual UPL will be " +
                        "published. Verify EMP is populating " +
                        "com.amazon.alexa.externalmediaplayer.directiveId in the Play " +
                        "directive extras."
                )
                return
            }
            if (playbackSessionId.isNullOrBlank()) {
                Log.w(
                    TAG,
                    "EMP directive arrived without playbackSessionId — the JS render " +
                        "milestone cannot be correlated back to this directive, so no Visual " +
                        "UPL will be published."
                )
                return
            }
            // If the factory throws, the state stays cleared and the next directive can still
            // start tracking.
            val newRecorder = try {
                recorderFactory(directiveId)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to create UPL recorder for directiveId=$directiveId", e)
                return
            }
            recorder = newRecorder
            trackedSessionId = playbackSessionId
            Log.i(TAG, "Tracking Visual UPL: directiveId=$directiveId, sessionId=$playbackSessionId")
        }
    }

    /**
     * Publish a `Visual / Success` record for whichever directive is currently tracked, iff the
     * incoming `interactionId` matches the tracked `playbackSessionId`. On mismatch the tracked
     * state is left untouched so the pending render can still match later.
     *
     * Failures are logged but never thrown.
     */
    fun recordVisual(interactionId: String) {
        // The match is checked and the state cleared under the lock, so only one matching call
        // gets the recorder. Publishing then runs outside the lock.
        val snapshot: Pair<String, CommonLatencyMetricsRecorder>
        synchronized(lock) {
            val tracked = trackedSessionId ?: return
            val rec = recorder ?: return
            // On a mismatch, return without clearing, so a later milestone carrying the right id
            // can still match.
            if (interactionId != tracked) return
            snapshot = tracked to rec
            // Tracking is cleared before publishing, so a failed publish is never retried for this
            // directive.
            clear()
        }

        val (sessionId, rec) = snapshot
        try {
            val upTimeMs = SystemClock.elapsedRealtime()
            val timestamp = UplTimePoint.fromTimePoint(
                TimePoint(upTimeMs, System.currentTimeMillis())
            )
            // This check runs after the timestamp is built. The IllegalArgumentException it throws
            // is caught below, so nothing is published.
            require(upTimeMs > 0L) { "upTimeMS has to be greater than zero" }
            rec.recordUserPerceivedLatency(UplMetricsRecorder.UplType.Visual, timestamp)
            Log.i(TAG, "Published Visual UPL for sessionId=$sessionId")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to publish Visual UPL for sessionId=$sessionId", e)
        }
    }
}
