package com.amazon.audiohome.react.utils

import android.content.Context
import android.util.Log

import com.facebook.react.ReactApplication
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Emits events to the React Native layer.
 *
 * @param context any Context whose application context is the React application.
 */
class ReactEventEmitter(
    private val context: Context,
) {
    /**
     * Emits [params] as given. Delegates to the provider variant so there is
     * exactly one emit path.
     */
    fun emit(
        eventName: String,
        params: Any?,
    ) {
        // The value is wrapped in a lambda, so it is computed already; only the emit path is
        // shared.
        emit(eventName) { params }
    }

    /**
     * Emits the event only if a current ReactContext is available. [paramsProvider]
     * is invoked only when the event is actually sent. Otherwise a warning is logged.
     */
    fun emit(
        eventName: String,
        paramsProvider: () -> Any?,
    ) {
        // Yields null when the application context is not a ReactApplication or any link in the chain is null.
        val reactContext =
            (context.applicationContext as? ReactApplication)
                ?.reactNativeHost
                ?.reactInstanceManager
                ?.currentReactContext
        if (reactContext == null) {
            Log.w(TAG, "Event with name $eventName not sent to RN due to missing ReactContext")
            return
        }

        Log.i(TAG, "Sending an event to RN with name $eventName")
        // If getJSModule returns null, the safe call skips its arguments, so paramsProvider is
        // never invoked.
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            ?.emit(eventName, paramsProvider())
    }

    companion object {
        private const val TAG = "ReactEventEmitter"
    }
}
