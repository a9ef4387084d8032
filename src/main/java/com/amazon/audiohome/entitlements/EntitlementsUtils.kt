/*
 * Fetches the benefits endpoint state once and caches it in a process-wide singleton. Construction
 * registers a callback with EndpointStateClient; the callback stores the payload and StateResult
 * and counts down a one-shot latch. getEntitlements either returns the stored values at once or
 * blocks up to GET_ENTITLEMENTS_TIMEOUT_S seconds for that callback. It reports the elapsed
 * milliseconds and whether the wait failed. extractResult separately reads one benefit's status
 * from a result's payload.
 */
package com.amazon.audiohome.entitlements

import android.content.Context
import android.util.Log
import amazon.speech.simclient.endpointstate.EndpointStateType
import amazon.speech.simclient.endpointstate.StateResult
import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier
import amazon.speech.simclient.endpointstate.v3.EndpointStateClient
import amazon.speech.simclient.endpointstate.v3.callbacks.EndpointStateRetrieveCallback
import org.json.JSONObject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Util for retrieving benefit entitlements from Remarkable
 */
class EntitlementsUtils
internal constructor(
    context: Context,
    private val endpointStateClient: EndpointStateClient = EndpointStateClient(context),
    private val countDownLatch: CountDownLatch = CountDownLatch(1),
    private var endpointPayload: String? = null,
    private var endpointStateResult: StateResult? = null,
    private var callback: EndpointStateRetrieveCallback? = null
) {
    // Issues the request whether or not the service is connected; the check only logs.
    private fun initializeEndpointStateListener() {
        // The client holds the query until its service connection is available
        if (!endpointStateClient.isRealServiceConnected()) {
            Log.i(TAG, "Deferring execution... until service connection can be established")
        }
        // callback!! depends on init assigning the callback before this method is called, which is
        // the order of the two init steps.
        endpointStateClient.getEndpointState(identifier, EndpointStateType.AVS_SETTINGS, callback!!)
    }

    init {

        // Each invocation overwrites the stored payload and result, even one that arrives after a
        // getEntitlements wait has timed out, so later calls see the new values. A null
        // stateChange stores a null payload.
        callback = EndpointStateRetrieveCallback { _, stateChange, stateResult ->
            //Store the latest state
            endpointPayload = stateChange?.payload
            endpointStateResult = stateResult
            if (stateResult == StateResult.SUCCESS) {
                Log.i(TAG, "Received entitlement state")
            } else {
                Log.w(TAG, "Error receiving entitlement state: ${stateResult.name}")
            }

            //Let method return
            countDownLatch.countDown()
        }

        initializeEndpointStateListener()
    }

    /**
     * Waits for the get entitlement status call to execute
     *
     * @param countDownLatch [CountDownLatch]
     * @return [Boolean] true if the latch is counted down
     */
    private fun waitForStatus(countDownLatch: CountDownLatch): Boolean {
        try {
            if (!countDownLatch.await(GET_ENTITLEMENTS_TIMEOUT_S, TimeUnit.SECONDS)) {
                // Counting down releases the latch, so a later call that still finds no result
                // returns at once with hasFailed false.
                countDownLatch.countDown()
                return false
            }
        } catch (e: InterruptedException) {
            // Treats interruption like a timeout: the latch is released and failure is returned.
            countDownLatch.countDown()
            Log.e(TAG, "Failed to retrieve entitlement status")
            return false
        }
        return true
    }

    /**
     * Get the relevant entitlements state from the result of the get entitlements payload
     *
     * @param result [EntitlementResult] entitlements endpoint result
     */
    fun extractResult(result: EntitlementResult): String {
        val payload = result.payload
        if (!payload.isNullOrEmpty()) {
            try {
                // Returns the status of the first benefit whose benefitId equals
                // ALEXA_PREMIUM_BENEFITS_KEY; for example, a match with entitlementStatus ENTITLED
                // yields ENTITLED. A match that lacks the status key, no match, an empty payload
                // or any exception all give NOT_ENTITLED.
                JSONObject(payload).optJSONArray(BENEFITS_KEY)?.let { benefits ->
                    (0 until benefits.length()).forEach { benefitIndex ->
                        val benefitObject = benefits.optJSONObject(benefitIndex)
                        if (benefitObject?.optString(BENEFIT_ID_KEY) == ALEXA_PREMIUM_BENEFITS_KEY) {
                            return benefitObject.optString(ENTITLEMENT_STATUS_KEY, NOT_ENTITLED)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "Exception encountered while parsing entitlement result", e)
            }
        }
        return NOT_ENTITLED
    }

    fun getEntitlements(): EntitlementResult {
        val start = System.nanoTime()
        // A non-null stored result skips the wait, giving hasFailed false and a latency near zero.
        val hasFailed = if (endpointStateResult == null) !waitForStatus(countDownLatch) else false

        val end = System.nanoTime()
        // Conversion truncates: 2,999,999 ns becomes 2 ms.
        val latency = TimeUnit.MILLISECONDS.convert(end - start, TimeUnit.NANOSECONDS)

        return EntitlementResult(endpointPayload, endpointStateResult, latency, hasFailed)
    }

    companion object {
        const val TAG = "EntitlementsUtils"

        const val BENEFITS_KEY = "benefits"
        const val BENEFIT_ID_KEY = "benefitId"
        const val ENTITLEMENT_STATUS_KEY = "entitlementStatus"
        const val REASONS_KEY = "reasons"

        const val ALEXA_PREMIUM_BENEFITS_KEY = "alexa_premium_default"

        const val NOT_ENTITLED = "NOT_ENTITLED"
        const val ENTITLED = "ENTITLED"

        const val GET_ENTITLEMENTS_TIMEOUT_S = 3L

        val identifier = EndpointStateIdentifier("Alexa.Entitlements.RemarkableAlexa", "Benefits")

        @Volatile
        private var instance: EntitlementsUtils? = null
        /**
         * Double-checked locking on the volatile field yields one instance per process; only the
         * first caller's context is used to build the client.
         */
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: EntitlementsUtils(context).also { instance = it }
        }
    }
}
