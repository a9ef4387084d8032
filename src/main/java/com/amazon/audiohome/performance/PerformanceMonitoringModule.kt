/*
 * Measures launch milestones reported from JS against the start timestamps in LatencyService. Each
 * record method takes the current time and subtracts one of two timestamps: the warm start time
 * once initial metrics are recorded, otherwise the cold start time. It then logs the result and
 * resolves the promise with null. Only recordFullyLoaded sets the recorded flag. So the listener
 * receives only milestones that arrive before the first fully-loaded call, and later calls are
 * just logged.
 */
package com.amazon.audiohome.performance

import android.app.Activity
import android.util.Log
import com.amazon.audiohome.NativePerformanceSpec
import com.amazon.audiohome.splash.NativeSplashHost
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UiThreadUtil

/**
 * Native module for launch performance monitoring.
 * Records timing milestones from JS and calculates elapsed time since app start.
 *
 * Notifies the provided [PerformanceListener] with timing metrics when
 * cold start of the app occurs.
 */
class PerformanceMonitoringModule(
    reactContext: ReactApplicationContext,
    private val performanceListener: PerformanceListener
) : NativePerformanceSpec(reactContext) {

    companion object {
        const val NAME = "Performance"
        private const val TAG = "PerfMonitor"
    }

    override fun getName() = NAME

    override fun recordFirstFrame(promise: Promise) {
        val currentTimeInt = System.currentTimeMillis()
        val recordedInitialMetrics = LatencyService.recordedInitialMetrics
        // Example: with applicationStartTime at 1000 and this call at 1450, timeSinceStart is 450
        // on a cold start.
        val timeSinceStart = when {
            recordedInitialMetrics -> currentTimeInt - LatencyService.applicationWarmTime
            else -> currentTimeInt - LatencyService.applicationStartTime
        }
        Log.i(
            TAG,
            "First frame rendered in ${timeSinceStart}ms after ${if (recordedInitialMetrics) "warm" else "cold"} starting"
        )
        // Reaches the listener only while no fully-loaded call has finished, so warm-start first
        // frames are logged but not reported.
        if (!recordedInitialMetrics) {
            performanceListener.onColdStartFirstFrameRendered(timeSinceStart)
        }
        promise.resolve(null)
    }

    override fun recordFullyLoaded(promise: Promise) {
        val currentTimeInt = System.currentTimeMillis()

        // Inform the OS that the activity is fully drawn
        val activity = currentActivity
        if (activity != null) {
            Log.i(TAG, "Reporting fully drawn")
            activity.reportFullyDrawn()
        }

        // Signal the splash screen host that the React content is ready
        val splashHost = currentActivity as? NativeSplashHost
        // The safe cast gives null when there is no current activity or it does not implement
        // NativeSplashHost; runOnUiThread keeps the splash callback on the main thread whatever
        // thread this method runs on.
        if (splashHost != null) {
            UiThreadUtil.runOnUiThread { splashHost.onReactContentReady() }
        }

        // The flag is read before setRecordedInitialMetrics is called below, so this first call
        // still counts as cold and notifies the listener, while every later call measures from the
        // warm start time.
        val recordedInitialMetrics = LatencyService.recordedInitialMetrics
        val timeSinceStart = when {
            recordedInitialMetrics -> currentTimeInt - LatencyService.applicationWarmTime
            else -> currentTimeInt - LatencyService.applicationStartTime
        }
        Log.i(TAG, "Fully loaded in ${timeSinceStart}ms after ${if (recordedInitialMetrics) "warm" else "cold"} starting")
        LatencyService.setRecordedInitialMetrics()
        if (!recordedInitialMetrics) {
            performanceListener.onColdStartFullyRendered(timeSinceStart)
        }
        promise.resolve(null)
    }

    override fun recordJSEngineLoaded(promise: Promise) {
        val currentTimeInt = System.currentTimeMillis()
        val recordedInitialMetrics = LatencyService.recordedInitialMetrics
        val timeSinceStart = when {
            recordedInitialMetrics -> currentTimeInt - LatencyService.applicationWarmTime
            else -> currentTimeInt - LatencyService.applicationStartTime
        }
        Log.i(
            TAG,
            "JS engine loaded in ${timeSinceStart}ms after ${if (recordedInitialMetrics) "warm" else "cold"} starting"
        )
        if (!recordedInitialMetrics) {
            performanceListener.onColdStartJsEngineInitialized(timeSinceStart)
        }
        promise.resolve(null)
    }
}
