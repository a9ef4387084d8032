package com.amazon.audiohome.timeout

import C2.b
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.n_2
import e2.c_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A timeout manager that supports both remote timeouts and optional local timeouts.
 *
 * [onDestroy] calls [c_2.c] on the timeout manager client.
 */
class HybridTimeoutManager(
    private val activity: androidx.appcompat.app.c_2,
    private val timeoutManagerClient: c_2 = c_2(activity, b.r),
) : androidx.lifecycle.c_2, ITimeoutManager {
    /**
     * Serializes state changes so one call's cancel-and-relaunch in updateTimeout never
     * interleaves with another's. Each public method blocks its calling thread until it holds the
     * lock.
     */
    private val mutex = Mutex()

    @Volatile
    private var resumed = false

    @Volatile
    private var enabled = false

    @Volatile
    private var timeoutJob: Job? = null

    // Registered last so that lifecycle callbacks dispatched on registration see initialized state
    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: n_2) {
    }

    override fun onDestroy(owner: n_2) {
        timeoutManagerClient.c()
    }

    override fun onPause(owner: n_2) {
        runBlocking {
            mutex.withLock {
                resumed = false
                updateTimeout()
            }
        }
    }

    override fun onResume(owner: n_2) {
        runBlocking {
            mutex.withLock {
                resumed = true
                updateTimeout()
            }
        }
    }

    override fun onStart(owner: n_2) {
    }

    override fun onStop(owner: n_2) {
    }

    /**
     * Sets whether local timeout should be enabled.
     */
    override fun setTimeoutEnabled(enable: Boolean) {
        runBlocking {
            mutex.withLock {
                // Skips unchanged values, so repeating the current setting does not restart the
                // countdown.
                if (enable != enabled) {
                    enabled = enable
                    updateTimeout()
                }
            }
        }
    }

    /**
     * Refreshes the timeout for the current state.
     */
    override fun refreshTimeout() {
        runBlocking {
            mutex.withLock {
                updateTimeout()
            }
        }
    }

    /**
     * Caller must hold mutex. Any previous job is always cancelled first, so at most one job
     * exists and each call restarts the full delay.
     */
    private fun updateTimeout() {
        val job = timeoutJob
        val jobWasPresent = (job != null)
        job?.cancel()
        // A countdown runs only while both resumed and enabled. lifecycleScope also cancels it
        // when the activity is destroyed.
        timeoutJob = if (resumed && enabled && !DISABLE_FOR_TESTING) {
            Log.i(TAG, "Local timeout set after $TIMEOUT_MILLIS ms delay")
            activity.lifecycleScope.launch {
                delay(TIMEOUT_MILLIS)
                Log.i(TAG, "Executing local timeout")
                activity.moveTaskToBack(true)
            }
        } else {
            if (jobWasPresent) Log.i(TAG, "Local timeout unset")
            null
        }
    }

    companion object {
        private const val TAG = "HybridTimeoutManager"
        private const val DISABLE_FOR_TESTING = false
        /**
         * 150_000 ms is 150 seconds.
         */
        const val TIMEOUT_MILLIS = 150_000L
    }
}
