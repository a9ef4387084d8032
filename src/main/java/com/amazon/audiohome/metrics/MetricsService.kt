/*
 * Turns a metric name, type, category and loosely typed metadata map into a recorded event. The
 * category picks an emitter from the registry, and that emitter creates the event. Each supported
 * metadata value is copied into the event through the matching typed put before the event is
 * recorded. The secondary constructor builds the registry from an Android context and an instance
 * ID manager, and shutdown delegates to the registry.
 */
package com.amazon.audiohome.metrics

import android.util.Log
import android.content.Context

/**
 * Manages the different metrics services that we use.
 *
 */
class MetricsService(private val metricEmitterInstanceRegistry: MetricEmitterInstanceRegistry)  {
    companion object {
        const val COMPONENT_KEY = "component"
        const val COUNT_KEY = "count"
        const val TIMER_KEY = "timer"

        const val TAG = "MetricsService"
    }

    constructor(applicationContext: Context,
                instanceIdManager: InstanceIdManager) : this(MetricEmitterInstanceRegistry(applicationContext, instanceIdManager))

    /**
     * Records a metric to whatever service we have registered for the passed in category
     */
    fun recordMetric(name: String, type: MetricType, category: MetricCategory, metricMetadata: Map<String, Any>) {
        val emitter = metricEmitterInstanceRegistry.getMetricEmitterForCategory(category)
        val amtsEvent = emitter.newEvent(name, type)

        for (key in metricMetadata.keys) {
            val value = metricMetadata[key]
            // Each is-check smart-casts value, so the call resolves to the matching put overload
            // at compile time.
            if (value is String) {
                amtsEvent.put(key, value)
            }
            else if (value is Int) {
                amtsEvent.put(key, value)
            }
            else if (value is Long) {
                amtsEvent.put(key, value)
            }
            else if (value is Double) {
                amtsEvent.put(key, value)
            }
            else if (value is Boolean) {
                amtsEvent.put(key, value)
            }
            else {
                // Any other value, e.g. null, a Float or a nested map, is logged and omitted, and
                // the rest of the event is still recorded.
                Log.w(TAG, "Cannot parse $key = $value. Only Strings, numbers, and booleans are supported")
            }
        }

        emitter.recordEvent(amtsEvent)
    }

    /**
     * Release resources maintained by this Service.
     */
    fun shutdown() {
        metricEmitterInstanceRegistry.shutdown()
    }
}
