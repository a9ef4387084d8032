/*
 * Turns playback events, plus a separate directive notification, into latency timers and error
 * counts, each tagged with the current playback session id. onDirectiveReceived starts a fresh
 * session and stamps the clock. onPlaybackEvent then updates timestamps and flags and hands off to
 * private helpers, which compute elapsed milliseconds and publish through metricsService. Startup
 * latency is measured once per session, from the directive and from PlaybackStartInitiated up to
 * the first PlaybackStarted. Progression latency runs from an AUTO_ADVANCE track change until
 * playback starts or the session ends. All of this state lives in plain mutable fields that are
 * shared by every call.
 */
package com.amazon.audiohome.metrics

import com.amazon.audiohome.video.services.emp.EmpPlayDirective
import com.amazon.audiohome.video.services.events.PlaybackEvent
import com.amazon.audiohome.video.services.events.PlaybackEventListener
import com.amazon.audiohome.video.services.events.TrackChangeReason

/**
 * Emits playback-session latency and error metrics through [MetricsService].
 *
 * Latency math uses [TimeSupplier] (System.nanoTime by default).
 */
class PlaybackSessionMetricsAccumulator(
    private val metricsService: MetricsService,
    private val clock: TimeSupplier = TimeSupplier { System.nanoTime() },
) : PlaybackEventListener {

    // --- Timestamps (nanos from TimeSupplier) ---
    private var directiveReceivedNanos: Long? = null
    // Set by PlaybackStartInitiated, and a later initiation overwrites it; the first
    // PlaybackStarted consumes it and clears it.
    private var playerStartNanos: Long? = null
    // Clock reading taken at an AUTO_ADVANCE track change; it only counts while inProgression is
    // true.
    private var progressionFinishNanos: Long? = null

    // --- State ---
    private var currentSessionId: String? = null
    // Makes only the first PlaybackStarted per track emit metrics, so a resume after pause does
    // nothing. It also picks which error metric is counted.
    private var hasStartedPlaying = false
    // True from an AUTO_ADVANCE until that progression's latency is emitted or thrown away by a
    // skip, pause or reset.
    private var inProgression = false

    // =========================================================================
    // Public API
    // =========================================================================

    /**
     * Call when an EMP directive arrives.
     * Resets all state and captures directive-to-playing start timestamp.
     */
    fun onDirectiveReceived(directive: EmpPlayDirective) {
        // Resetting first clears currentSessionId, so the directive count uses the directive's own
        // id rather than whatever id was left from the prior session.
        resetAll()
        directiveReceivedNanos = clock.nanoTime()
        recordCount(METRIC_EMP_DIRECTIVE_RECEIVED, directive.playbackSessionId)
    }

    // =========================================================================
    // PlaybackEventListener
    // =========================================================================

    override fun onPlaybackEvent(event: PlaybackEvent) {
        val sessionId = event.snapshot.playbackSessionId
        // Only non-null ids overwrite, so an event without an id keeps the last known one instead
        // of falling back to "unknown".
        if (sessionId != null) {
            currentSessionId = sessionId
        }

        when (event) {
            is PlaybackEvent.PlaybackStartInitiated -> {
                playerStartNanos = clock.nanoTime()
            }
            is PlaybackEvent.PlaybackPrepared -> {
                // Clears the per-track flags but keeps the startup timestamps, so startup latency
                // still spans the prepare step.
                resetForNewTrack()
            }
            is PlaybackEvent.PlaybackStarted -> {
                onPlaybackStarted()
            }
            is PlaybackEvent.PlaybackError -> {
                onPlaybackError()
            }
            is PlaybackEvent.TrackChanged -> {
                when (event.reason) {
                    TrackChangeReason.AUTO_ADVANCE -> {
                        // One clock reading both closes any earlier progression and opens the new
                        // one, so the two share an exact boundary.
                        val now = clock.nanoTime()
                        // Flush any previous in-progression before starting new one
                        emitProgressionIfOpen(now)
                        resetForNewTrack()
                        inProgression = true
                        progressionFinishNanos = now
                        // If the new track is already playing, the emit uses the same now, so the
                        // timer is 0 ms. Setting hasStartedPlaying makes a later PlaybackStarted
                        // for this track a no-op.
                        if (event.snapshot.isPlaying) {
                            // New track already playing — flush immediately
                            emitProgressionIfOpen(now)
                            hasStartedPlaying = true
                        }
                        // Otherwise wait for PlaybackStarted listener
                    }
                    else -> {
                        // Manual skip: user is in control, discard any open progression
                        inProgression = false
                        progressionFinishNanos = null
                    }
                }
            }
            is PlaybackEvent.PlaybackPaused -> {
                // A pause outside a progression changes nothing here.
                if (inProgression) {
                    // Manual pause during progression: user is in control, discard timestamp
                    inProgression = false
                    progressionFinishNanos = null
                }
            }
            is PlaybackEvent.TrackEnded,
            is PlaybackEvent.QueueEnded,
            is PlaybackEvent.PlaybackStopped,
            is PlaybackEvent.SessionIdleTimeout,
            -> {
                // Flush has to run before resetAll, because the reset clears inProgression and
                // would turn the pending progression emit into a no-op.
                flush()
                resetAll()
            }
            else -> { /* ignore */ }
        }
    }

    // =========================================================================
    // Internal helpers
    // =========================================================================

    private fun onPlaybackStarted() {
        // Once set, further PlaybackStarted events do nothing until resetForNewTrack clears the
        // flag.
        if (hasStartedPlaying) return
        hasStartedPlaying = true

        val now = clock.nanoTime()

        // Startup latency metrics (first play only; cleared after)
        directiveReceivedNanos?.let { t0 ->
            recordTimer(METRIC_STARTUP_TOTAL, elapsedMs(t0, now), currentSessionId)
        }
        // If PlaybackStartInitiated never arrived, this is null and only the total startup timer
        // is emitted.
        playerStartNanos?.let { t0 ->
            recordTimer(METRIC_STARTUP_PLAYER, elapsedMs(t0, now), currentSessionId)
        }
        // Clear startup timestamps after emission
        directiveReceivedNanos = null
        // With both timestamps cleared, later tracks get startup timers only if a new directive or
        // a new initiation stamps the clock again.
        playerStartNanos = null

        // Progression flush (no-op if not in progression)
        emitProgressionIfOpen(now)
    }

    private fun onPlaybackError() {
        // Order matters: an error during an open progression counts as a progression error, an
        // error after a start counts as fatal, and anything earlier counts as a prepare error. No
        // state is changed.
        val metric = when {
            inProgression -> METRIC_PROGRESSION_FATAL_ERROR
            hasStartedPlaying -> METRIC_FATAL_ERROR
            else -> METRIC_PREPARE_ERROR
        }
        recordCount(metric, currentSessionId)
    }

    /** Emits AH-Player.progressionLatency if a progression is open, then closes it. */
    private fun emitProgressionIfOpen(now: Long) {
        if (!inProgression) return
        // A missing timestamp skips the timer, but the progression is still closed below.
        progressionFinishNanos?.let { t0 ->
            recordTimer(METRIC_PROGRESSION_LATENCY, elapsedMs(t0, now), currentSessionId)
        }
        inProgression = false
        progressionFinishNanos = null
    }

    /** Called on session end. Flushes pending progression if no PlaybackStarted arrived. */
    private fun flush() {
        emitProgressionIfOpen(clock.nanoTime())
    }

    private fun elapsedMs(startNanos: Long, endNanos: Long): Long {
        // Integer division truncates: a start of 1_000_000_000 and an end of 1_250_000_000 gives
        // 250 ms, while 1_999_999 ns gives 1 ms.
        val ms = (endNanos - startNanos) / NANOS_PER_MS
        // A negative difference reports as 0 rather than as a negative duration.
        return if (ms < 0) 0 else ms  // guard against clock anomaly
    }

    private fun recordCount(name: String, sessionId: String?) {
        metricsService.recordMetric(
            name = name,
            type = MetricType.COUNT,
            category = MetricCategory.OPERATIONAL,
            metricMetadata = mapOf(
                "count" to 1L,
                KEY_PLAYBACK_SESSION_ID to (sessionId ?: FALLBACK_SESSION_ID),
            ),
        )
        // A null id still publishes the metric under "unknown", then adds one missing-id count.
        if (sessionId == null) {
            recordMissingSessionId()
        }
    }

    private fun recordTimer(name: String, durationMs: Long, sessionId: String?) {
        metricsService.recordMetric(
            name = name,
            type = MetricType.TIMER,
            category = MetricCategory.OPERATIONAL,
            metricMetadata = mapOf(
                "timer" to durationMs,
                KEY_PLAYBACK_SESSION_ID to (sessionId ?: FALLBACK_SESSION_ID),
            ),
        )
        if (sessionId == null) {
            recordMissingSessionId()
        }
    }

    /** Emitted whenever recordCount or recordTimer falls back to [FALLBACK_SESSION_ID]. */
    private fun recordMissingSessionId() {
        // Calls metricsService directly rather than recordCount, so reporting a missing id never
        // triggers another one.
        metricsService.recordMetric(
            name = METRIC_MISSING_SESSION_ID,
            type = MetricType.COUNT,
            category = MetricCategory.OPERATIONAL,
            metricMetadata = mapOf(
                "count" to 1L,
                KEY_PLAYBACK_SESSION_ID to FALLBACK_SESSION_ID,
            ),
        )
    }

    // Keeps the startup timestamps and the session id; only per-track progress is cleared.
    private fun resetForNewTrack() {
        hasStartedPlaying = false
        progressionFinishNanos = null
        inProgression = false
    }

    // Used when a new directive arrives and when a session ends.
    private fun resetAll() {
        resetForNewTrack()
        directiveReceivedNanos = null
        playerStartNanos = null
        currentSessionId = null
    }

    companion object {
        const val FALLBACK_SESSION_ID = "unknown"
        const val KEY_PLAYBACK_SESSION_ID = "playbackSessionId"

        // --- Metric name constants ---
        const val METRIC_EMP_DIRECTIVE_RECEIVED = "AH-Player.empDirectiveReceived"
        const val METRIC_STARTUP_TOTAL = "AH-Player.startupLatency.total"
        const val METRIC_STARTUP_PLAYER = "AH-Player.startupLatency.player"
        const val METRIC_PROGRESSION_LATENCY = "AH-Player.progressionLatency"
        const val METRIC_PROGRESSION_FATAL_ERROR = "AH-Player.progressionFatalError"
        const val METRIC_FATAL_ERROR = "AH-Player.fatalError"
        const val METRIC_PREPARE_ERROR = "AH-Player.prepareError"
        const val METRIC_MISSING_SESSION_ID = "AH-Player.missingSessionId.count"

        /**
         * Divisor that turns clock nanoseconds into whole milliseconds.
         */
        private const val NANOS_PER_MS = 1_000_000L
    }
}
