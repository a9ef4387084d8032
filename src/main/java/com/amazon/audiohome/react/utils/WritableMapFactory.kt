/*
 * Each call returns a new, empty WritableMap from Arguments.createMap.
 */
package com.amazon.audiohome.react.utils

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

class WritableMapFactory {
    fun create(): WritableMap {
        return Arguments.createMap()
    }
}
