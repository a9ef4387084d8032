/*
 * Bridges a React Native call to send an event through an EventClient: every request is first
 * checked against its payload by a LocalAppValidator, then sent under a namespace and name, and
 * the client's callback settles the promise. The validator, event client and map factory are
 * injected, and the secondary constructor builds real ones from the context.
 */
package com.amazon.audiohome.avs

import android.util.Log
import com.amazon.audiohome.NativeAvsSpec
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import amazon.speech.simclient.event.EventClient
import amazon.speech.simclient.event.EventMetadata as EventId

/**
 * A native module that exposes the Alexa Voice Service (AVS).
 */
class AvsModule(
    context: ReactApplicationContext?,
    private val eventClient: EventClient,
    private val writableMapSupplier: () -> WritableMap,
    private val localAppValidator: LocalAppValidator,
) : NativeAvsSpec(context) {
    companion object {
        private const val TAG = "AvsModule"
        const val NAME = "Avs"
    }

    /**
     * The map supplier creates a new WritableNativeMap for each failure, so no rejection shares
     * its error map with another.
     */
    constructor(context: ReactApplicationContext?) : this(
        context,
        EventClient(context),
        { WritableNativeMap() },
        LocalAppValidator(context),
    )

    override fun getName(): String = NAME

    override fun sendEvent(namespace: String?, name: String?, payload: String, promise: Promise?) {
        // A rejected check returns before any event is built or sent.
        if (!localAppValidator.isAppInstalledForRequest(payload)) {
            promise?.reject("App not installed")
            return
        }

        val eventId = EventId(namespace, name)
        eventClient.sendEvent(eventId, payload) { result ->
            // The first two result values mean the event was sent.
            when (result.ordinal) {
                // Matching on ordinal ties success to the declaration order of the result type, so
                // reordering its values changes which results resolve.
                0, 1 -> {
                    Log.d(TAG, "Successfully sent event: $eventId")
                    promise?.resolve(null)
                }

                else -> {
                    Log.e(TAG, "Failed to send event: $eventId")
                    Log.e(TAG, "Error code: ${result.name}")
                    // The rejection code is the result's name, and the attached map carries only
                    // whether that result is retryable.
                    val errorWritableMap = writableMapSupplier()
                    errorWritableMap.putBoolean("isRetryable", result.isRetryable)
                    promise?.reject(result.name, errorWritableMap)
                }
            }

        }
    }
}
