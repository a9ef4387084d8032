package com.amazon.audiohome.metrics

import android.util.Log
import com.amazon.audiohome.video.services.pqm.PqmMetricsCallback

/**
 * [PqmMetricsCallback] implementation that publishes PQM DCP metrics through [MetricsService].
 *
 * For every DCP call this emits two metrics:
 *   - AH-PQM.<op>.latency  — TIMER metric carrying round-trip latency in milliseconds
 *   - AH-PQM.<op>.count    — COUNT tick (always 1)
 *
 * Failed calls additionally publish:
 *   - AH-PQM.<op>.error    — COUNT tick (always 1)
 */
class PqmMinervaMetricsCallback(
    private val metricsService: MetricsService,
) : PqmMetricsCallback {

    override fun onDcpCall(
        operation: String,
        latencyMs: Long,
        success: Boolean,
        errorMessage: String?,
    ) {
        // operation is interpolated unchanged into the name, so each distinct operation string
        // forms its own metric family.
        metricsService.recordMetric(
            name = "AH-PQM.$operation.latency",
            type = MetricType.TIMER,
            category = MetricCategory.OPERATIONAL,
            metricMetadata = mapOf("timer" to latencyMs),
        )
        metricsService.recordMetric(
            name = "AH-PQM.$operation.count",
            type = MetricType.COUNT,
            category = MetricCategory.OPERATIONAL,
            metricMetadata = mapOf("count" to 1L),
        )
        // A failure adds an error tick on top of the latency and count metrics. errorMessage is
        // only logged and never sent as a metric. A null message prints as "null".
        if (!success) {
            metricsService.recordMetric(
                name = "AH-PQM.$operation.error",
                type = MetricType.COUNT,
                category = MetricCategory.OPERATIONAL,
                metricMetadata = mapOf("count" to 1L),
            )
            Log.w(TAG, "PQM DCP error: $operation (${latencyMs}ms) — $errorMessage")
        }
    }

    companion object {
        private const val TAG = "PqmMetrics"
    }
}
