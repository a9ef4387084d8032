/*
 * Builds Minerva client events for one metric group. COUNT gets the count schema and every other
 * type gets the timer schema, all with the same sampling rate.
 */
package com.amazon.audiohome.metrics.minerva

import com.amazon.audiohome.metrics.MetricType
import com.amazon.minerva.client.api.MetricEvent

class MinervaMetricFactory(private val metricGroup: String) {
    companion object {
        private const val TIMER_METRIC_SCHEMA_ID = "bw5x/2/02330410"
        private const val COUNT_METRIC_SCHEMA_ID = "veuz/2/01330410"

        private const val SAMPLING_RATE = 100
    }

    fun create(type: MetricType): MetricEvent =
        when (type) {
            MetricType.COUNT -> MetricEvent(metricGroup, COUNT_METRIC_SCHEMA_ID, SAMPLING_RATE)
            else /* Fallthrough to timer */ -> MetricEvent(metricGroup, TIMER_METRIC_SCHEMA_ID, SAMPLING_RATE)
        }
}
