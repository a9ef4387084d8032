package com.amazon.audiohome.video.services.mediabrowse

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.amazon.audiohome.video.services.events.PlaybackEvent
import com.amazon.audiohome.video.services.events.PlaybackEventListener
import com.amazon.audiohome.video.services.events.PlaybackSnapshot
import com.amazon.audiohome.video.services.foreground.AppForegroundState

/**
 * Ends a paused playback session once it has stayed paused for [timeoutMs]
 * while no activity is in the foreground.
 *
 * On `PlaybackPaused` a one-shot teardown is scheduled. When it fires and an
 * activity is resumed, it re-arms for another window instead. Otherwise
 * [onTeardown] is invoked with the snapshot of the pause.
 *
 * `PlaybackStarted`, `PlaybackPrepared` and `TrackChanged` cancel any pending
 * teardown. `PlaybackStopped`, `QueueEnded`, `PlaybackError` and
 * `SessionIdleTimeout` mark the session as ended, so later pauses do not arm
 * the gate until the next `PlaybackStarted`.
 */
class IdleSessionTeardownGate(
    private val appForegroundState: AppForegroundState,
    private val onTeardown: (PlaybackSnapshot) -> Unit,
    private val handler: Handler = Handler(Looper.getMainLooper()),
    private val timeoutMs: Long = IDLE_TEARDOWN_TIMEOUT_MS,
) : PlaybackEventListener {

    /**
     * Pending teardown runnable for the in-flight pause. Non-null between
     * `PlaybackPaused` and the next cancel / fire.
     */
    @Volatile
    private var pending: Runnable? = null

    /**
     * True after `PlaybackStopped`, `QueueEnded`, `PlaybackError`, or
     * `SessionIdleTimeout`, and after a teardown has fired. While set, pauses
     * do not arm the teardown gate. Cleared on the next `PlaybackStarted`.
     */
    @Volatile
    private var sessionEnded: Boolean = true

    /**
     * sessionEnded starts true, so a pause before the first PlaybackStarted never arms the gate.
     */
    override fun onPlaybackEvent(event: PlaybackEvent) {
        when (event) {
            is PlaybackEvent.PlaybackPaused -> arm(event.snapshot)
            is PlaybackEvent.PlaybackStopped,
            is PlaybackEvent.QueueEnded,
            is PlaybackEvent.PlaybackError,
            is PlaybackEvent.SessionIdleTimeout,
            -> {
                sessionEnded = true
                cancel()
            }
            is PlaybackEvent.PlaybackStarted -> {
                sessionEnded = false
                cancel()
            }
            // PlaybackPrepared / TrackChanged only cancel; they do not
            // clear `sessionEnded`.
            is PlaybackEvent.PlaybackPrepared -> {
                cancel()
            }
            is PlaybackEvent.TrackChanged -> {
                cancel()
            }
            // No-op events: they must not touch `pending` or `sessionEnded`.
            is PlaybackEvent.SeekCompleted,
            is PlaybackEvent.BufferingChanged,
            is PlaybackEvent.TrackEnded,
            is PlaybackEvent.SpeedChanged,
            is PlaybackEvent.PlayModeChanged,
            is PlaybackEvent.PlaybackStartInitiated,
            is PlaybackEvent.SurfaceModeChanged,
            -> { /* no-op */ }
        }
    }

    /**
     * Arm the idle-teardown gate for the given pause snapshot. A teardown
     * still pending from a prior pause is replaced. Nothing is armed when the
     * session has already ended.
     */
    private fun arm(snapshot: PlaybackSnapshot) {
        // Cancel first, so a pause after the session has ended still drops any teardown left over
        // from an earlier pause.
        cancel()
        if (sessionEnded) {
            Log.i(TAG, "Paused with no live session — not arming idle teardown")
            return
        }
        val task = object : Runnable {
            override fun run() {
                // An activity is visible: keep the session and wait
                // another full window.
                if (appForegroundState.isForeground) {
                    Log.i(TAG, "Idle window elapsed but an activity is resumed — re-arming")
                    // Reposts the same runnable that pending still holds, so cancel() can still
                    // remove it. With the 300000 ms default: paused at 0, foreground at 5 min,
                    // backgrounded at 7 min, teardown at 10 min.
                    handler.postDelayed(this, timeoutMs)
                    return
                }
                // Cleared and marked ended before the callback, so a pause delivered from inside
                // onTeardown does not arm again.
                pending = null
                sessionEnded = true
                Log.i(TAG, "Idle window elapsed — ending the playback session")
                onTeardown(snapshot)
            }
        }
        // Stored so that cancel() removes exactly this runnable from the handler.
        pending = task
        handler.postDelayed(task, timeoutMs)
        Log.i(TAG, "Playback paused — idle teardown armed (${timeoutMs}ms)")
    }

    /**
     * Touches only the runnable this gate posted and leaves sessionEnded unchanged. With nothing
     * pending, it only leaves pending null.
     */
    fun cancel() {
        pending?.let {
            Log.i(TAG, "Cancelling pending idle teardown")
            handler.removeCallbacks(it)
        }
        pending = null
    }

    companion object {
        private const val TAG = "IdleTeardownGate"

        /** 5 minutes — the default idle window before a paused session is dropped. */
        internal const val IDLE_TEARDOWN_TIMEOUT_MS: Long = 5L * 60L * 1000L
    }
}
