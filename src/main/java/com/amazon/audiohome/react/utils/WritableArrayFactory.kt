/*
 * Each call returns a new, empty WritableArray from Arguments.createArray.
 */
package com.amazon.audiohome.react.utils

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray

class WritableArrayFactory {
    fun create(): WritableArray {
        return Arguments.createArray()
    }
}
