/*
 * Holds the outcome of a deep-link attempt and writes it into a React Native WritableMap for a
 * JavaScript callback; success() pairs true with no error, failure() pairs false with an error
 * code.
 */
package com.amazon.audiohome.deeplinking

import com.facebook.react.bridge.WritableMap

data class DeepLinkResult(val success: Boolean, val error: DeepLinkError?) {
    /**
     * Fills and returns the map it is given. On success the error key is absent; on failure it
     * holds the enum name, e.g. "LAUNCH_FAILED".
     */
    fun toReactMap(map: WritableMap): WritableMap {
        map.putBoolean(SUCCESS_KEY, success)
        if (error != null) {
            map.putString(ERROR_KEY, error.toString())
        }
        return map
    }

    enum class DeepLinkError {
        INCOMPATIBLE_APP, INVALID_URI, APP_NOT_INSTALLED, NO_INTENT_AVAILABLE, LAUNCH_FAILED
    }

    companion object {
        const val SUCCESS_KEY = "success"
        const val ERROR_KEY = "error"

        fun success(): DeepLinkResult {
            return DeepLinkResult(true, null)
        }

        fun failure(error: DeepLinkError): DeepLinkResult {
            return DeepLinkResult(false, error)
        }
    }
}
