/*
 * Records three app startup latencies as operational timer metrics through MetricsService. Each
 * public record method pairs a raw latency value with its metric name and forwards it through one
 * shared helper. shutdown releases the underlying service.
 */
package com.amazon.audiohome.metrics

/**
 * This class records specific app latency values.
 *
 */
class LatencyMetrics(
    private val metricsService: MetricsService
) {

        companion object {
            const val LATENCY_TYPE_FIRST_FRAME_RENDERED = "FirstFrameRendered"
            const val LATENCY_TYPE_FULLY_RENDERED = "FullyRendered"
            const val LATENCY_TYPE_JS_LOADED = "JSEngineStarted"
            const val TIMER = "timer"
    }

    fun recordFirstFrame(latency: Long) {
        recordMetric(latency, LATENCY_TYPE_FIRST_FRAME_RENDERED)
    }

    fun recordFullyLoaded(latency: Long) {
        recordMetric(latency, LATENCY_TYPE_FULLY_RENDERED)
    }

    fun recordJSLoaded(latency: Long) {
        recordMetric(latency, LATENCY_TYPE_JS_LOADED)
    }

    private fun recordMetric(latency: Long, metricName: String) {
        // The latency goes under the "timer" key as a Long, so MetricsService passes it to the
        // event's Long put overload.
        val metadata = mapOf(
                Pair(TIMER, latency)
        )
        metricsService.recordMetric(metricName, MetricType.TIMER, MetricCategory.OPERATIONAL, metadata)
    }

    fun shutdown() {
        metricsService.shutdown()
    }
}
