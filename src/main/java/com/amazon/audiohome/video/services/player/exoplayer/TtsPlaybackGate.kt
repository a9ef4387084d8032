package com.amazon.audiohome.video.services.player.exoplayer

import android.os.Handler
import android.util.Log

import com.amazon.audiohome.video.services.player.AlexaDialogStateObserver

/**
 * Holds off starting playback while an Alexa dialog is in progress, and starts it once the dialog
 * ends, on the dialog-state signal.
 *
 * Signal: [AlexaDialogStateObserver] registered on [onPlayerReady], removed on [onPlayerReleased].
 * A dialog-idle notification with a defer pending fires [startNow]. [timeoutMs] is a backstop: if
 * a notification is lost, playback still starts instead of never starting.
 *
 * Threading: the deferred start and the backstop run on the player handler. [deferPending] and
 * [deferTimeout] are `@Volatile` so [cancel] can clear the defer from whichever thread calls it.
 */
class TtsPlaybackGate(
    private val dialogStateObserver: AlexaDialogStateObserver,
    private val startPlayback: () -> Boolean,
    private val timeoutMs: Long = TTS_DEFER_TIMEOUT_MS,
) {
    companion object {
        private const val TAG = "TtsPlaybackGate"

        /** Backstop: start anyway if no dialog-idle notification arrives within this time. */
        internal const val TTS_DEFER_TIMEOUT_MS = 15_000L
    }

    @Volatile
    private var deferPending = false

    @Volatile
    private var deferTimeout: Runnable? = null

    private var playerHandler: Handler? = null

    /** Releases the defer once an Alexa dialog ends; runs on the player handler. */
    private val dialogBusyListener =
        AlexaDialogStateObserver.Listener { busy ->
            Log.i(TAG, "ttsGate: dialog notification busy=$busy deferPending=$deferPending")
            // Busy notifications are ignored. Only an idle transition can release a deferred
            // start.
            if (!busy) {
                // Posting runs the check on the player thread, alongside the backstop. With no
                // handler the notification is dropped.
                playerHandler?.post {
                    if (deferPending) {
                        startNow("Alexa dialog ended")
                    } else {
                        Log.i(TAG, "ttsGate: dialog idle with no pending defer, ignoring")
                    }
                }
            }
        }

    private fun startNow(reason: String) {
        // cancel() removes the backstop runnable and clears deferPending, so the dialog-ended start
        // and the backstop can't both start playback.
        cancel()
        if (!startPlayback()) {
            // The player is gone; nothing to start.
            Log.i(TAG, "ttsGate: $reason, but player is gone; nothing to start")
            return
        }
        Log.i(TAG, "ttsGate: releasing gate ($reason); playWhenReady=true, focus request goes out now")
    }

    /** Drops a deferred start (and its backstop) without running it. */
    fun cancel() {
        if (deferPending) {
            Log.i(TAG, "ttsGate: cancelling pending TTS defer")
        }
        deferPending = false
        val timeout = deferTimeout
        if (timeout != null) {
            // Clearing deferPending also turns a backstop that has already run into a no-op.
            playerHandler?.removeCallbacks(timeout)
        }
        deferTimeout = null
    }

    /** Registers the dialog-state listener and keeps the player's handler. */
    fun onPlayerReady(handler: Handler) {
        playerHandler = handler
        dialogStateObserver.addListener(dialogBusyListener)
        Log.i(TAG, "ttsGate: registered dialog-state listener")
    }

    /** Removes the listener, drops any pending defer and forgets the handler. */
    fun onPlayerReleased() {
        // The listener is removed first so no new idle notification can act after the defer is
        // dropped.
        dialogStateObserver.removeListener(dialogBusyListener)
        cancel()
        // Cleared after cancel(), which needs the handler to remove the backstop.
        playerHandler = null
    }

    /**
     * Start playback now if no Alexa dialog is in progress; otherwise defer until it ends. The
     * observer state is re-checked after the defer is armed.
     */
    fun startWhenIdle() {
        // Clears any earlier defer, so repeated calls leave at most one backstop queued.
        cancel()

        if (!dialogStateObserver.isBusy) {
            Log.i(TAG, "ttsGate: Alexa idle, starting playback immediately")
            startPlayback()
            return
        }

        // Set before the backstop is posted and before the re-check, so either path sees a pending
        // defer.
        deferPending = true
        val timeout =
            Runnable {
                if (deferPending) {
                    startNow("timeout reached while Alexa still in dialog; starting anyway")
                }
            }
        deferTimeout = timeout
        playerHandler?.postDelayed(timeout, timeoutMs)
        Log.i(TAG, "ttsGate: Alexa in dialog, deferring start; awaiting notification (backstop ${timeoutMs}ms)")

        // The dialog may have ended between the isBusy() check above and arming the defer, in which
        // case no idle notification is coming for it.
        if (!dialogStateObserver.isBusy) {
            // This runs on the caller's thread, and cancel() inside startNow removes the backstop
            // just armed.
            startNow("Alexa dialog ended while arming the defer")
        }
    }
}
