/*
 * Creates the Minerva event that each new emitter event wraps.
 */
package com.amazon.audiohome.metrics.minerva

import com.amazon.audiohome.metrics.MetricType
import com.amazon.minerva.client.api.MetricEvent as InternalMetricEvent

interface MetricFactory {
    fun create(type: MetricType): InternalMetricEvent
}
