/*
 * Wraps one Minerva client event and writes every field straight into it. The constructor stamps
 * the name, app, stage, version, debug flag, a fresh event id and the session id, then requests
 * the predefined device metadata. All numeric puts are stored as longs. A put under "timer" or
 * "count" also keeps the raw number in numericValue, which the emitter logs.
 */
package com.amazon.audiohome.metrics.minerva

import com.amazon.audiohome.metrics.MetricEvent
import com.amazon.audiohome.metrics.MetricType
import com.amazon.minerva.client.api.Predefined
import java.util.UUID
import com.amazon.minerva.client.api.MetricEvent as InternalMetricEvent

/**
 * numericValue starts at 0 and stays there unless a timer or count value is put.
 */
class MinervaMetricEvent(
    name: String,
    type: MetricType,
    sessionId: String,
    val internalMetric: InternalMetricEvent,
    var numericValue: Number? = 0
) : MetricEvent(name, type) {
    companion object {
        const val APP_NAME = "AudioHome"
        const val KEY_NAME = "name"
        const val KEY_APP_NAME = "appName"
        const val KEY_ENDPOINT_STAGE = "endpointStage"
        const val KEY_APP_VERSION = "appVersion"
        const val KEY_DEBUG = "debug"
        const val KEY_SESSION_ID = "sessionId"
        const val KEY_EVENT_ID = "eventId"

        internal val PREDEFINED_METADATA = arrayOf(
            Predefined.BUILD_TYPE,
            Predefined.COUNTRY_OF_RESIDENCE,
            Predefined.DEVICE_TYPE,
            Predefined.DEVICE_LANGUAGE,
            Predefined.DEVICE_ID,
            Predefined.CUSTOMER_ID,
            Predefined.MARKETPLACE_ID,
            Predefined.PLATFORM,
            Predefined.HARDWARE,
            Predefined.SOFTWARE_VERSION,
            Predefined.MODEL,
            Predefined.TIME_ZONE
        )
    }

    /**
     * Runs after the constructor properties are assigned, so these put calls already write into
     * internalMetric. Each event gets its own random event id.
     */
    init {
        put(KEY_NAME, name)
        put(KEY_APP_NAME, APP_NAME)
        put(KEY_ENDPOINT_STAGE, "prod")
        put(KEY_APP_VERSION, "1.01034.1.1")
        put(KEY_DEBUG, false)
        put(KEY_EVENT_ID, "eid-${UUID.randomUUID()}")
        put(KEY_SESSION_ID, sessionId)
        for (predefined in PREDEFINED_METADATA) {
            internalMetric.addPredefined(predefined)
        }
    }

    /**
     * Truncates toward zero when stored, so 2.9 is sent as 2, while numericValue keeps 2.9 for
     * logging.
     */
    override fun put(key: String, d: Double) {
        internalMetric.addLong(key, d.toLong())
        if (key == "timer" || key == "count") {
            numericValue = d
        }
    }

    override fun put(key: String, i: Int) {
        internalMetric.addLong(key, i.toLong())
        if (key == "timer" || key == "count") {
            numericValue = i
        }
    }

    override fun put(key: String, l: Long) {
        internalMetric.addLong(key, l)
        if (key == "timer" || key == "count") {
            numericValue = l
        }
    }

    override fun put(key: String, value: String) {
        internalMetric.addString(key, value)
    }

    override fun put(key: String, z: Boolean) {
        internalMetric.addBoolean(key, z)
    }
}
