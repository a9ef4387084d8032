/*
 * Builds Minerva metric events for the configured metric group. The schema ID depends on the
 * metric type, and the sampling rate is fixed.
 */
package com.amazon.audiohome.metrics.minerva

import com.amazon.audiohome.metrics.MetricType
import com.amazon.minerva.client.api.MetricEvent

class MinervaOperationalMetricFactory(
    private val metricGroup: String,
) : MetricFactory {
    companion object {
        private const val COUNT_METRIC_SCHEMA_ID = "5udx/2/01330673"
        private const val TIMER_METRIC_SCHEMA_ID = "oipm/2/01330673"
        private const val SAMPLING_RATE = 100
    }

    override fun create(type: MetricType): MetricEvent {
        // COUNT maps to the count schema, and every other MetricType value falls through to the
        // timer schema.
        val metricSchemaId =
            when (type) {
                MetricType.COUNT -> COUNT_METRIC_SCHEMA_ID
                else -> TIMER_METRIC_SCHEMA_ID
            }

        // Set metric schema ID and sampling rate.
        return MetricEvent(
            /* metricGroup = */ metricGroup,
            /* metricSchemaId = */ metricSchemaId,
            /* samplingRate = */ SAMPLING_RATE,
        )
    }
}
