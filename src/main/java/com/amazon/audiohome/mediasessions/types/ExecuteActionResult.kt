/*
 * Carries the outcome of executing a media action, a success flag plus an optional error kind, and
 * writes it into a React Native map.
 */
package com.amazon.audiohome.mediasessions.types

import com.facebook.react.bridge.WritableMap

data class ExecuteActionResult(val success: Boolean, val error: ActionResultError?) {

    enum class ActionResultError {
        UNSUPPORTED_OPERATION,
        UNKNOWN_ERROR,
        NO_MEDIA_SESSION
    }

    companion object {
        fun success() = ExecuteActionResult(true, null)

        fun failure(error: ActionResultError) = ExecuteActionResult(false, error)

        const val SUCCESS_KEY = "success"
        const val ERROR_KEY = "error"
    }

    fun toReactMap(writableMap: WritableMap): WritableMap {
        writableMap.putBoolean(SUCCESS_KEY, success)
        // The error key is written only when an error is set, as the enum constant's name, so a
        // success map holds just success=true.
        if (null != error) {
            writableMap.putString(ERROR_KEY, "$error")
        }

        return writableMap
    }
}
