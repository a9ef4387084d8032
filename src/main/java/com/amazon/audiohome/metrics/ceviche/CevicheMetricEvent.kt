package com.amazon.audiohome.metrics.ceviche

import com.amazon.audiohome.metrics.MetricEvent
import com.amazon.audiohome.metrics.MetricType
import com.amazon.ceviche.EventProps

/**
 * [MetricEvent] implementation which holds a Ceviche [EventProps] object which this class delegates
 * the data storage to.
 */
class CevicheMetricEvent(
    name: String,
    type: MetricType,
    instanceId: String,
    val eventProps: EventProps,
) : MetricEvent(name, type) {
    companion object {
        private const val KEY_INSTANCE_ID = "instanceId"
    }
    /**
     * Every event carries the instance ID under "instanceId" from construction.
     */
    init {
        eventProps.put(KEY_INSTANCE_ID, instanceId)
    }

    override fun put(key: String, d: Double) {
        // Doubles with no decimal part are stored as long, all others as their string form.
        if (Math.ceil(d) == Math.floor(d)) {
            // For example, 3.0 is stored as 3L. Infinities also pass the check and become
            // Long.MAX_VALUE or Long.MIN_VALUE.
            eventProps.put(key, d.toLong())
        } else {
            // For example, 2.5 is stored as "2.5". NaN fails the equality and is stored as "NaN".
            eventProps.put(key, d.toString())
        }
    }

    override fun put(key: String, i: Int) {
        eventProps.put(key, i)
    }

    override fun put(key: String, l: Long) {
        eventProps.put(key, l)
    }

    override fun put(key: String, value: String) {
        eventProps.put(key, value)
    }

    override fun put(key: String, z: Boolean) {
        eventProps.put(key, z)
    }
}
