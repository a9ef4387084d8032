/*
 * Base class for React Native activities that sends parts of the launching intent to JavaScript as
 * launch options and sweeps orphaned frame callbacks from the current React context. A sweep runs
 * once, three seconds after each resume, and again right after each pause; destroy cancels any
 * pending sweep.
 */
package com.amazon.audiohome

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultReactActivityDelegate

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.amazon.audiohome.react.OrphanedFrameCallbackEvictor

/**
 * Base React Native Activity.
 *
 * Passes details of the launching intent to React Native as launch options and
 * periodically sweeps orphaned frame callbacks from the current React context.
 */
abstract class BaseActivity : ReactActivity() {
    /**
     * Subclasses supply this; it labels the log line written when a sweep evicts callbacks.
     */
    abstract val tag: String

    /**
     * Bound to the main looper so the delayed sweep runs on the UI thread.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    private val evictOrphanedFrameCallbacks =
        Runnable {
            sweepOrphanedFrameCallbacks()
        }

    /**
     * Skips silently when no React instance or context exists yet, and logs only when at least one
     * callback was evicted.
     */
    private fun sweepOrphanedFrameCallbacks() {
        if (reactNativeHost.hasInstance()) {
            val context = reactNativeHost.reactInstanceManager.currentReactContext
            if (context != null) {
                val count = OrphanedFrameCallbackEvictor.evict(context)
                if (count > 0) {
                    Log.i(tag, "Evicted $count orphaned frame callback(s)")
                }
            }
        }
    }

    /**
     * Missing intent, action or URI parts are omitted, not stored as null; with no intent the
     * bundle is empty.
     */
    fun buildIntentProps(): Bundle =
        Bundle().apply {
            intent?.let {
                it.action?.let { action -> putString("intentAction", action) }
                it.data?.let { uri ->
                    putString("intentUri", uri.toString())
                    // Copied into an ArrayList because putStringArrayList accepts only that type.
                    uri.pathSegments?.let { segments -> putStringArrayList("intentPathSegments", ArrayList(segments)) }
                    uri.host?.let { host -> putString("intentHost", host) }
                    uri.scheme?.let { scheme -> putString("intentScheme", scheme) }
                }
            }
        }

    /**
     * Creates the React Activity Delegate with custom launch options.
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate {
        return object : DefaultReactActivityDelegate(
            this,
            mainComponentName ?: "",
            true,
        ) {
            override fun getLaunchOptions(): Bundle? = buildIntentProps()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null) // saved instance state is not restored
    }

    override fun onDestroy() {
        uiHandler.removeCallbacks(evictOrphanedFrameCallbacks)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        sweepOrphanedFrameCallbacks()
    }

    override fun onResume() {
        super.onResume()
        // Cancelling before posting keeps at most one pending sweep; two resumes within three
        // seconds give a single sweep 3000 ms after the later one.
        uiHandler.removeCallbacks(evictOrphanedFrameCallbacks)
        uiHandler.postDelayed(evictOrphanedFrameCallbacks, EVICTION_SWEEP_DELAY_MS)
    }

    private companion object {
        @Deprecated("For memory leak evidence only.")
        internal const val EVICTION_SWEEP_DELAY_MS = 3000L
    }
}
