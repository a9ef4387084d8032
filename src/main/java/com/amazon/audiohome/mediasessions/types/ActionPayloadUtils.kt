/*
 * Builds an action payload from a React Native bridge map, choosing the payload kind by its
 * actionType string.
 */
package com.amazon.audiohome.mediasessions.types

import androidx.annotation.VisibleForTesting
import com.facebook.react.bridge.NoSuchKeyException
import com.facebook.react.bridge.ReadableMap

class ActionPayloadUtils {
    companion object {
        @VisibleForTesting
        const val ACTION_TYPE = "actionType"
        @VisibleForTesting
        const val POSITION_MILLIS = "positionMillis"
    }

    fun fromReadableMap(readableMap: ReadableMap): ActionPayload? {
        val actionType = readableMap.getString(ACTION_TYPE)?.let { Action.safeValueOf(it) }
        // A missing actionType, or a null from safeValueOf, leaves the result null.
        val payload = actionType?.let {
            when (actionType) {
                Action.SEEK_TO -> {
                    try {
                        // The position is read as a double and truncated, so 1500.9 becomes 1500.
                        SeekToPayload(readableMap.getDouble(POSITION_MILLIS).toLong())
                    } catch (exception: NoSuchKeyException) {
                        // A seek without a position gives null instead of a payload.
                        null
                    }
                }
                else -> ActionPayload(actionType)
            }
        }
        return payload
    }
}
