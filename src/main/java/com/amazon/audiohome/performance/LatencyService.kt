/*
 * Holds process-wide launch timing state: cold and warm start timestamps in epoch milliseconds,
 * plus two flags whose setters only ever switch them on. PerformanceMonitoringModule subtracts
 * these timestamps, which stay 0 until set, from the current time.
 */
package com.amazon.audiohome.performance

/**
 * Service to receive latency related events and information from various parts of the app
 */
object LatencyService {
    var applicationWasWarmStarted = false
        private set

    var recordedInitialMetrics = false
        private set

    var applicationStartTime: Long = 0
        private set

    var applicationWarmTime: Long = 0
        private set

    fun setApplicationColdStartTime() {
        applicationStartTime = System.currentTimeMillis()
    }

    fun setApplicationWarmStartTime() {
        applicationWarmTime = System.currentTimeMillis()
    }

    fun setApplicationWasWarmStarted() {
        applicationWasWarmStarted = true
    }

    fun setRecordedInitialMetrics() {
        recordedInitialMetrics = true
    }
}
