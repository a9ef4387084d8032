/*
 * Creates each internal Minerva event with the configured metric group, a fixed schema id and a
 * sampling rate of 100. The requested metric type is not used.
 */
package com.amazon.audiohome.metrics.minerva

import com.amazon.audiohome.metrics.MetricType
import com.amazon.minerva.client.api.MetricEvent as InternalMetricEvent

class MinervaBusinessMetricFactory(private val metricGroup: String) : MetricFactory {

    companion object {
        private const val BUSINESS_METRIC_SCHEMA_ID: String =
            "06zg/2/03330463"

        private const val SAMPLING_RATE = 100
    }

    override fun create(type: MetricType): InternalMetricEvent {
        return InternalMetricEvent(
            metricGroup,
            BUSINESS_METRIC_SCHEMA_ID,
            SAMPLING_RATE
        )

    }
}
