/*
 * Emits business metrics through Minerva. newEvent wraps a fresh internal event from the factory
 * in a BusinessMetricEvent, and recordEvent passes that internal event to MinervaMetrics.
 * Recording only works for events built this way.
 */
package com.amazon.audiohome.metrics.minerva

import android.util.Log
import com.amazon.audiohome.entitlements.EntitlementsUtils
import com.amazon.audiohome.metrics.InstanceIdManager
import com.amazon.audiohome.metrics.MetricEmitter
import com.amazon.audiohome.metrics.MetricEvent
import com.amazon.audiohome.metrics.MetricType

class MinervaBusinessMetricEmitter(
    private val metrics: MinervaMetrics,
    private val entitlementsUtils: EntitlementsUtils,
    private val instanceIdManager: InstanceIdManager,
    private val metricFactory: MetricFactory = MinervaBusinessMetricFactory(METRIC_GROUP)
) : MetricEmitter {

    companion object {
        private const val TAG: String = "MinervaBusinessMetricEmitter"
        private const val METRIC_GROUP: String = "5qs95jxh"
    }

    /**
     * The instance id and the entitlements result are read on every call, so each event captures
     * them when it is created, not when it is recorded.
     */
    override fun newEvent(name: String, type: MetricType): MetricEvent {
        return BusinessMetricEvent(
            name,
            type,
            instanceIdManager.instanceId,
            entitlementsUtils.extractResult(entitlementsUtils.getEntitlements()),
            metricFactory.create(type))
    }

    override fun recordEvent(metricEvent: MetricEvent) {
        // Recording needs the wrapped internalMetric, so any other MetricEvent type throws
        // IllegalArgumentException instead of being dropped.
        if (metricEvent !is BusinessMetricEvent) {
            throw IllegalArgumentException("Attempting to record a metric which is not a minerva metric")
        }

        Log.i(TAG, "recordMetric: ${metricEvent.name} - ${metricEvent.numericValue}")

        metrics.record(metricEvent.internalMetric)
    }

    override fun shutdown() {
        metrics.shutdown()
    }
}
