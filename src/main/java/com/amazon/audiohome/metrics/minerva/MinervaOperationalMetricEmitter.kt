/*
 * Emits operational metrics through Minerva, pairing newEvent and recordEvent like the business
 * emitter. It builds an OperationalMetricEvent with no entitlements lookup, and by default its own
 * factory type with the same group string.
 */
package com.amazon.audiohome.metrics.minerva

import android.util.Log
import com.amazon.audiohome.metrics.InstanceIdManager
import com.amazon.audiohome.metrics.MetricEmitter
import com.amazon.audiohome.metrics.MetricEvent
import com.amazon.audiohome.metrics.MetricType

class MinervaOperationalMetricEmitter(
    private val metrics: MinervaMetrics,
    private val instanceIdManager: InstanceIdManager,
    private val metricFactory: MetricFactory = MinervaOperationalMetricFactory(METRIC_GROUP)
) : MetricEmitter {

    companion object {
        private const val TAG: String = "MinervaOperationalMetricEmitter"
        private const val METRIC_GROUP: String = "5qs95jxh"
    }

    /**
     * The instance id is read on each call, so every event carries the value current when it was
     * created.
     */
    override fun newEvent(name: String, type: MetricType): MetricEvent {
        return OperationalMetricEvent(
            name,
            type,
            instanceIdManager.instanceId,
            metricFactory.create(type))
    }

    override fun recordEvent(metricEvent: MetricEvent) {
        // Only OperationalMetricEvent instances pass; others throw IllegalArgumentException before
        // anything is logged or recorded.
        if (metricEvent !is OperationalMetricEvent) {
            throw IllegalArgumentException("Attempting to record a metric which is not a minerva metric")
        }
        Log.i(TAG, "recordMetric: ${metricEvent.name} - ${metricEvent.numericValue}")
        metrics.record(metricEvent.internalMetric)
    }

    override fun shutdown() {
        metrics.shutdown()
    }
}
