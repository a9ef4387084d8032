/*
 * Sends the activity's task to the background after a local inactivity period, alongside a remote
 * timeout client whose default policy is infinite. Lifecycle pause and resume, setTimeoutEnabled
 * and refreshTimeout each change flags under a mutex and then rebuild the pending job. Rebuilding
 * cancels any existing job and starts a new delayed one only while the activity is resumed and the
 * local timeout is enabled. Destroying the activity destroys the client.
 */
package com.amazon.audiohome.timeout

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.amazon.alexa.timeoutclient.TimeoutManagerClient
import com.amazon.knight.ecs.TimeoutPolicy
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A timeout manager that supports both remote timeouts and optional local timeouts.
 *
 * [onDestroy] calls [TimeoutManagerClient.destroy] on the timeout manager client.
 */
class HybridTimeoutManager(
    private val activity: AppCompatActivity,
    private val timeoutManagerClient: TimeoutManagerClient = TimeoutManagerClient(activity, TimeoutPolicy.INFINITE),
) : DefaultLifecycleObserver, ITimeoutManager {
    /**
     * Serializes flag changes and job replacement; callers block their own thread in runBlocking
     * until the lock is free.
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

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        timeoutManagerClient.destroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        runBlocking {
            mutex.withLock {
                resumed = false
                // With resumed now false, this cancels any pending job and schedules none.
                updateTimeout()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        runBlocking {
            mutex.withLock {
                resumed = true
                updateTimeout()
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Sets whether local timeout should be enabled.
     */
    override fun setTimeoutEnabled(enable: Boolean) {
        runBlocking {
            mutex.withLock {
                // Passing the current value again is skipped, so it does not restart the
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
                // Restarts the countdown at its full length when resumed and enabled; otherwise it
                // only clears any pending job.
                updateTimeout()
            }
        }
    }

    private fun updateTimeout() {
        val job = timeoutJob
        val jobWasPresent = (job != null)
        job?.cancel()
        // Example: resumed and enabled both true gives a job that fires after 150000 ms; if either
        // is false, the result is null.
        timeoutJob = if (resumed && enabled && !DISABLE_FOR_TESTING) {
            Log.i(TAG, "Local timeout set after $TIMEOUT_MILLIS ms delay")
            // The job runs in the activity's lifecycleScope, so it is cancelled when the activity
            // is destroyed.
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
        const val TIMEOUT_MILLIS = 150_000L
    }
}
