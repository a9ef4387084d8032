/*
 * Wraps a Minerva metric event behind the app's MetricEvent type. Every put writes into the
 * internal event and, when a metadata map was supplied, also copies the value there for toString.
 * Construction stamps the identifying fields and registers the predefined fields. Values stored
 * under count, timer or numericValue also update numericValue, which the emitters log.
 */
package com.amazon.audiohome.metrics.minerva

import com.amazon.audiohome.metrics.MetricEvent
import com.amazon.audiohome.metrics.MetricType
import com.amazon.minerva.client.api.MetricEvent as InternalMetricEvent
import com.amazon.minerva.client.api.Predefined
import java.util.UUID

class BusinessMetricEvent(
    name: String,
    type: MetricType,
    instanceId: String,
    banyan: String,
    val internalMetric: InternalMetricEvent,
    var numericValue: Number? = 0,
    private var metadata: MutableMap<String, Any?>? = null
) : MetricEvent(name, type) {

    companion object {
        const val KEY_NAME = "eventName"
        const val KEY_TYPE = "type"
        const val KEY_EVENT_ID = "eventId"
        const val KEY_APP_VERSION = "appVersion"
        const val KEY_INSTANCE_ID = "instanceId"
        const val KEY_ALEXA_SUBSCRIPTION = "banyan"
        const val NOT_ENTITLED = "NOT_ENTITLED"

        internal val PREDEFINED_METADATA = arrayOf(
            Predefined.BUILD_TYPE,
            Predefined.COUNTRY_OF_RESIDENCE,
            Predefined.DEVICE_TYPE,
            Predefined.DEVICE_LANGUAGE,
            Predefined.DEVICE_ID,
            Predefined.CUSTOMER_ID,
            Predefined.MARKETPLACE_ID,
            Predefined.OTA_GROUP_NAME,
            Predefined.PLATFORM,
            Predefined.HARDWARE,
            Predefined.SOFTWARE_VERSION,
            Predefined.MODEL,
            Predefined.TIME_ZONE
        )
    }

    /**
     * These put calls go to the overrides below, so each stamped field lands in both the internal
     * event and the metadata map.
     */
    init {
        put(KEY_NAME, name)
        put(KEY_TYPE, type.name)
        put(KEY_APP_VERSION, "2.087159.1.1")
        put(KEY_INSTANCE_ID, instanceId)
        put(KEY_ALEXA_SUBSCRIPTION, banyan)
        // Each instance gets a new random UUID, so two events built with the same name and type
        // can still be told apart.
        put(KEY_EVENT_ID, UUID.randomUUID().toString())
        // Registers all 13 predefined fields on the internal event by name.
        PREDEFINED_METADATA.forEach { internalMetric.addPredefined(it) }
    }

    /**
     * Widened to Long because the internal event only takes longs here, while the metadata map
     * keeps the original Int.
     */
    override fun put(key: String, value: Int) {
        internalMetric.addLong(key, value.toLong())
        metadata?.put(key, value)
        // Only these three keys feed numericValue; a later put on any of them overwrites an
        // earlier one.
        if (key == "count" || key == "timer" || key == "numericValue") {
            numericValue = value
        }
    }

    override fun put(key: String, value: Long) {
        internalMetric.addLong(key, value)
        metadata?.put(key, value)
        if (key == "count" || key == "timer" || key == "numericValue") {
            numericValue = value
        }
    }

    /**
     * Only numericValue keeps its fraction in the internal event. Other keys are truncated by
     * toLong, so timer 2.9 is sent as 2, while the metadata map and numericValue still hold 2.9.
     */
    override fun put(key: String, value: Double) {
        if (key == "numericValue") {
            internalMetric.addDouble(key, value)
        } else {
            internalMetric.addLong(key, value.toLong())
        }
        metadata?.put(key, value)
        if (key == "count" || key == "timer" || key == "numericValue") {
            numericValue = value
        }
    }

    override fun put(key: String, value: String) {
        internalMetric.addString(key, value)
        metadata?.put(key, value)
    }

    override fun put(key: String, value: Boolean) {
        internalMetric.addBoolean(key, value)
        metadata?.put(key, value)
    }

    /**
     * Entries follow the map's iteration order. With null metadata the result is just name and
     * type, for example "MetricEvent { name = x, type = Y }".
     */
    override fun toString(): String {
        val builder = StringBuilder("MetricEvent { name = ")
        builder.append(name)
        builder.append(", type = ")
        builder.append(type.name)
        metadata?.forEach { (key, value) ->
            builder.append(", $key = ")
            builder.append(value)
        }
        return builder.append(" }").toString()
    }
}
