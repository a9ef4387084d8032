package com.amazon.audiohome.timeout

import com.amazon.alexa.timeoutclient.TimeoutManagerClient
import com.amazon.alexa.timeoutclient.utils.TimeoutResetReason
import com.amazon.knight.ecs.TimeoutPolicy
import com.facebook.react.ReactActivity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent

/**
 * Manages the app timeout behavior.
 */
class TimeoutManager {

    /**
     * Null until initiate. Methods using !! throw NullPointerException if called earlier, but
     * reapplyCurrentPolicy uses ?. and then does nothing.
     */
    private var timeoutManagerClient: TimeoutManagerClient? = null
    @Volatile
    private var isStoppedForNowPlaying = false
    private val policyHandler = Handler(Looper.getMainLooper())

    /**
     * Initializes the timeout manager with the current activity.
     * @param activity The activity
     */
    fun initiate(activity: ReactActivity) {
        Log.i(TAG, "Initiating timeout manager")

        // A NowPlaying flag set before initiate carries over, so the new client starts with TimeoutPolicy.INFINITE
        // instead of the default.
        val policy = if (isStoppedForNowPlaying) {
            Log.i(TAG, "Initializing with LONG policy (NowPlaying already active)")
            TimeoutPolicy.INFINITE
        } else {
            Log.i(TAG, "Initializing with default policy")
            TimeoutPolicy(APP_TIMEOUT_VALUE_IN_SECOND, 0)
        }

        timeoutManagerClient = TimeoutManagerClient(activity, policy)
    }

    fun onDestroy() {
        Log.i(TAG, "Destroying timeout manager")
        policyHandler.removeCallbacksAndMessages(null)
        timeoutManagerClient!!.destroy()
    }

    /**
     * Resets the timeout with a specific reason.
     * @param timeoutReason The reason for resetting the timeout
     */
    fun reset(timeoutReason: TimeoutResetReason) {
        if (isStoppedForNowPlaying) {
            Log.i(TAG, "Ignoring timeout reset ($timeoutReason) - stopped for NowPlaying content")
            return
        }
        Log.i(TAG, "Resetting timeout - reason: $timeoutReason")
        timeoutManagerClient!!.resetTimeout(timeoutReason)
    }

    /**
     * Resets the timeout without an explicit reason.
     */
    fun resetTimeout(force: Boolean = false) {
        // While stopped for NowPlaying, only force = true gets through, and it also clears the
        // flag.
        if (isStoppedForNowPlaying && !force) {
            Log.i(TAG, "Ignoring resetTimeout() - stopped for NowPlaying content")
            return
        }

        if (force && isStoppedForNowPlaying) {
            Log.i(TAG, "Force resetting timeout policy and clearing NowPlaying state")
            isStoppedForNowPlaying = false
            policyHandler.removeCallbacksAndMessages(null)
        } else {
            Log.i(TAG, "Resetting timeout policy to default (${APP_TIMEOUT_VALUE_IN_SECOND}s)")
        }

        timeoutManagerClient!!.setTimeout(TimeoutPolicy(APP_TIMEOUT_VALUE_IN_SECOND, 0))
    }

    /**
     * Stops the timeout temporarily (e.g., during app pause).
     */
    fun stopTimeout() {
        Log.i(TAG, "Stopping timeout (app pause)")
        timeoutManagerClient!!.pause()
    }

    /**
     * Resets the timeout with a key event.
     * Ignores the key events if timeout is stopped for NowPlaying.
     */
    fun resetWithEvent(event: KeyEvent) {
        if (isStoppedForNowPlaying) {
            Log.i(TAG, "Ignoring timeout reset with key event (${event.keyCode}) - stopped for NowPlaying content")
            return
        }

        Log.i(TAG, "Resetting timeout with key event: ${event.keyCode}")

        // Volume and search keys report GENERAL. Every other key reports KEYCODE_INTERACTION.
        val timeoutReason = when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_SEARCH -> {

                TimeoutResetReason.GENERAL
            }
            else -> TimeoutResetReason.KEYCODE_INTERACTION
        }
        timeoutManagerClient!!.resetTimeout(timeoutReason)
    }

    /**
     * Sets the timeout policy to LONG to prevent timeouts during content playback.
     * The policy is applied after a short delay.
     */
    fun stopTimeoutForNowPlaying() {
        Log.i(TAG, "Setting timeout policy to LONG (no timeout during playback)")
        // The flag is set at once so resets are ignored from this point, while the client change
        // waits 1000 ms on the main looper.
        isStoppedForNowPlaying = true

        policyHandler.postDelayed({
            timeoutManagerClient!!.pause()
            timeoutManagerClient!!.setTimeout(TimeoutPolicy.INFINITE)
        }, TIMEOUT_POLICY_DELAY_MS )
    }

    companion object {
        private const val TAG = "TimeoutManager"
        private const val APP_TIMEOUT_VALUE_IN_SECOND = 150
        private const val TIMEOUT_POLICY_DELAY_MS = 1000L
    }

    /**
     * Uses ?. rather than !!, so a call before initiate or without a client is a no-op.
     */
    fun reapplyCurrentPolicy() {
        if (isStoppedForNowPlaying) {
            Log.i(TAG, "Re-applying LONG timeout policy (NowPlaying active)")
            timeoutManagerClient?.setTimeout(TimeoutPolicy.INFINITE)
        } else {
            Log.i(TAG, "Re-applying default timeout policy")
            timeoutManagerClient?.setTimeout(TimeoutPolicy(APP_TIMEOUT_VALUE_IN_SECOND, 0))
        }
    }


}
