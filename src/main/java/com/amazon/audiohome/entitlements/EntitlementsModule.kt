/*
 * Exposes entitlement status to React Native. getEntitlements asks the shared EntitlementsUtils
 * for its stored endpoint result, which can block the calling thread for up to that utility's
 * three-second wait. It then resolves the promise with a converted map and records latency and
 * timeout metrics. The toReactBridge extension builds nested WritableMap and WritableArray values
 * from the injected suppliers, and yields null when there is no payload or the payload does not
 * parse.
 */
package com.amazon.audiohome.entitlements

import android.util.Log
import com.amazon.audiohome.NativeEntitlementsSpec
import com.amazon.audiohome.metrics.MetricCategory
import com.amazon.audiohome.metrics.MetricType
import com.amazon.audiohome.metrics.MetricsService
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import org.json.JSONException
import org.json.JSONObject

/**
 * Bridges the get entitlements native implementation with react native
 */
class EntitlementsModule internal constructor(
    reactContext: ReactApplicationContext,
    private val metrics: MetricsService,
    private val entitlementsUtils: EntitlementsUtils = EntitlementsUtils.getInstance(reactContext.applicationContext),
    private val writableMapSupplier: () -> WritableMap = ::WritableNativeMap,
    private val writableArraySupplier: () -> WritableArray = ::WritableNativeArray
) : NativeEntitlementsSpec(reactContext) {

    override fun getName() = NAME

    /**
     * Records the entitlements fetch latency metric
     *
     * @param time [Number] time taken to complete entitlements request
     */
    private fun recordLatencyMetric(time: Number) {
        // Records a TIMER metric tagged with this module's name; the value arrives in milliseconds
        // from EntitlementsUtils.getEntitlements.
        metrics.recordMetric(
            ENTITLEMENT_FETCH_LATENCY,
            MetricType.TIMER, MetricCategory.OPERATIONAL, mapOf("timer" to time, "component" to NAME)
        )
    }

    /**
     * Records a timeout metric on the get entitlements endpoint
     *
     * @param timedOut [Boolean] if the latency is due to a timeout
     */
    private fun recordTimeoutMetric(timedOut: Boolean) {
        if (timedOut) {
            Log.w(NAME, "Timeout waiting for entitlement status")
        }
        // Records a COUNT of 1 for a timed-out fetch and 0 otherwise, so each call that carries a
        // timeout flag adds exactly one data point.
        metrics.recordMetric(
            ENTITLEMENT_FETCH_TIMEOUT,
            MetricType.COUNT, MetricCategory.OPERATIONAL, mapOf("count" to (if (timedOut) 1 else 0), "component" to NAME)
        )
    }

    override fun getEntitlements(promise: Promise?) {
        // This call may wait on the utility's latch, so the promise settles only after a stored
        // result exists or the wait ends.
        val entitlementResult = entitlementsUtils.getEntitlements()
        // With a null promise nothing is resolved, but the metrics below are still recorded; a
        // null conversion resolves the promise with null.
        promise?.let { it.resolve(entitlementResult.toReactBridge(writableMapSupplier, writableArraySupplier)) }

        entitlementResult.latency?.let { recordLatencyMetric(it) }
        entitlementResult.timeout?.let { recordTimeoutMetric(it) }
    }

    companion object {
        const val NAME = "Entitlements"
        const val ENTITLEMENT_FETCH_LATENCY = "EntitlementFetchLatency"
        const val ENTITLEMENT_FETCH_TIMEOUT = "EntitlementFetchTimeout"
    }
}

/**
 * Converts the entitlements payload into a react native map, or null if there is no parsable payload
 */
fun EntitlementResult.toReactBridge(
    writableMapSupplier: () -> WritableMap = ::WritableNativeMap,
    writableArraySupplier: () -> WritableArray = ::WritableNativeArray
): ReadableMap? {
    // A null or empty payload gives null rather than an empty benefits map, which keeps "no data"
    // distinct from "zero benefits".
    if (payload.isNullOrEmpty()) {
        return null
    }
    return try {
        val json = JSONObject(payload)
        val benefits = writableArraySupplier()
        // A payload without a benefits array still yields a map holding an empty benefits array.
        // optString returns an empty string for a missing key. An element that is not an object
        // gets null for both strings and an empty reasons array.
        json.optJSONArray(EntitlementsUtils.BENEFITS_KEY)?.let { benefitsJson ->
            (0 until benefitsJson.length()).map { benefitIndex ->
                val benefitObject = benefitsJson.optJSONObject(benefitIndex)
                val benefitMap = writableMapSupplier()
                benefitMap.putString(EntitlementsUtils.BENEFIT_ID_KEY, benefitObject?.optString(EntitlementsUtils.BENEFIT_ID_KEY))
                benefitMap.putString(
                    EntitlementsUtils.ENTITLEMENT_STATUS_KEY,
                    benefitObject?.optString(EntitlementsUtils.ENTITLEMENT_STATUS_KEY)
                )
                // Each reason is copied as a string; for example, ["a","b"] becomes a two-element
                // array, and a missing reasons key gives an empty array.
                val reasons = benefitObject?.optJSONArray(EntitlementsUtils.REASONS_KEY)?.let { reasonsJson ->
                    (0 until reasonsJson.length()).map { reasonsJson.optString(it) }
                } ?: emptyList()
                val reasonsArray = writableArraySupplier()
                for (reason in reasons) {
                    reasonsArray.pushString(reason)
                }
                benefitMap.putArray(EntitlementsUtils.REASONS_KEY, reasonsArray)
                benefits.pushMap(benefitMap)
            }
        }
        val result = writableMapSupplier()
        result.putArray(EntitlementsUtils.BENEFITS_KEY, benefits)
        result
    } catch (e: JSONException) {
        null
    }
}
