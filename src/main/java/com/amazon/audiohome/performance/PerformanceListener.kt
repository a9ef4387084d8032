package com.amazon.audiohome.performance

/**
 * Listener interface for receiving the first launch performance metrics
 */
interface PerformanceListener {
    /**
     * PerformanceMonitoringModule calls these only before initial metrics are recorded, with
     * milliseconds since cold start.
     */
    fun onColdStartFullyRendered(timeSinceStartMs: Long)
    fun onColdStartFirstFrameRendered(timeSinceStartMs: Long)
    fun onColdStartJsEngineInitialized(timeSinceStartMs: Long)
}
