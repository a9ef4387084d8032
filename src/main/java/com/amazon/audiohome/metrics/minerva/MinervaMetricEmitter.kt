/*
 * Adapts the app's MetricEmitter interface to the Minerva client. newEvent wraps a factory-built
 * client event in a MinervaMetricEvent, callers fill it through put, and recordEvent hands the
 * wrapped event to MinervaMetrics. Every event made here shares one session id, generated once per
 * process when the companion loads.
 */
package com.amazon.audiohome.metrics.minerva

import android.util.Log
import com.amazon.audiohome.metrics.MetricEmitter
import com.amazon.audiohome.metrics.MetricEvent
import com.amazon.audiohome.metrics.MetricType
import java.util.UUID

class MinervaMetricEmitter(
    private val metrics: MinervaMetrics,
    private val metricFactory: MinervaMetricFactory = MinervaMetricFactory(METRIC_GROUP)
) : MetricEmitter {

    companion object {
        private const val METRIC_GROUP = "METRIC_GROUP_ID_PLACEHOLDER"
        private const val TAG = "MinervaMetricEmitter"
        internal val SESSION_ID = "sid-${UUID.randomUUID()}"
    }

    override fun newEvent(name: String, type: MetricType): MetricEvent =
        MinervaMetricEvent(name, type, SESSION_ID, metricFactory.create(type))

    /**
     * Only MinervaMetricEvent instances are accepted. Any other MetricEvent subtype throws
     * IllegalArgumentException before anything is logged or recorded.
     */
    override fun recordEvent(metricEvent: MetricEvent) {
        val event = if (metricEvent is MinervaMetricEvent) {
            metricEvent
        } else {
            throw IllegalArgumentException("Attempting to record a metric which is not a minerva metric")
        }
        val numericValue = event.numericValue
        Log.i(TAG, "recordMetric: ${metricEvent.name} - $numericValue")
        metrics.record(event.internalMetric)
    }

    override fun shutdown() {
        metrics.shutdown()
    }
}
