/*
 * Wraps a Minerva MetricEvent so that the app's MetricEvent puts are forwarded to it as typed
 * entries. Construction stamps the event with the name, app name, stage, version, debug flag, a
 * random event ID and the session ID, then attaches the predefined device metadata. Numeric puts
 * under "timer" or "count" also keep the latest value in numericValue, so it can be read from the
 * wrapper.
 */
package com.amazon.audiohome.metrics.minerva

import com.amazon.audiohome.metrics.MetricEvent
import com.amazon.audiohome.metrics.MetricType
import com.amazon.minerva.client.api.Predefined
import java.util.UUID

class OperationalMetricEvent(
    name: String,
    type: MetricType,
    sessionId: String,
    val internalMetric: com.amazon.minerva.client.api.MetricEvent,
    var numericValue: Number? = 0
) : MetricEvent(name, type) {
    companion object {
        const val KEY_NAME = "name"
        const val KEY_APP_NAME = "appName"
        const val KEY_ENDPOINT_STAGE = "endpointStage"
        const val KEY_APP_VERSION = "appVersion"
        const val KEY_DEBUG = "debug"
        const val KEY_EVENT_ID = "eventId"
        const val KEY_SESSION_ID = "sessionId"

        const val APP_NAME = "AudioHome"

        internal val PREDEFINED_METADATA: Array<Predefined> = arrayOf(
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
     * The overridden put calls below are safe here because internalMetric, a constructor property,
     * is assigned before this init block runs.
     */
    init {
        put(KEY_NAME, name)
        put(KEY_APP_NAME, APP_NAME)

        // Always reported as "prod".
        put(KEY_ENDPOINT_STAGE, "prod")
        put(KEY_APP_VERSION, "2.087159.1.1")
        put(KEY_DEBUG, false)
        // Each instance gets a fresh random UUID, prefixed with "eid-".
        put(KEY_EVENT_ID, "eid-${UUID.randomUUID()}")

        put(KEY_SESSION_ID, sessionId)

        PREDEFINED_METADATA.forEach {
            internalMetric.addPredefined(it)
        }
    }

    /**
     * Doubles are truncated by toLong before storage, so 2.9 is stored as 2, while numericValue
     * keeps the untruncated 2.9.
     */
    override fun put(key: String, value: Double) {
        internalMetric.addLong(key, value.toLong())

        if(key == "timer" || key == "count") {
            numericValue = value
        }
    }

    override fun put(key: String, value: Long) {
        internalMetric.addLong(key, value)

        if(key == "timer" || key == "count") {
            numericValue = value
        }
    }

    override fun put(key: String, value: Int) {
        internalMetric.addLong(key, value.toLong())

        if(key == "timer" || key == "count") {
            numericValue = value
        }
    }

    /**
     * Boolean and String puts never update numericValue, even under "timer" or "count".
     */
    override fun put(key: String, value: Boolean) {
        internalMetric.addBoolean(key, value)
    }

    override fun put(key: String, value: String) {
        internalMetric.addString(key, value)
    }
}
