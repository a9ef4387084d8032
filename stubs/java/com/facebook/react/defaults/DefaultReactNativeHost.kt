package com.facebook.react.defaults

import android.app.Application
import com.facebook.react.ReactNativeHost

/**
 * Stand-in for React Native's DefaultReactNativeHost: the host that says whether the new
 * architecture and Hermes are on.
 */
abstract class DefaultReactNativeHost protected constructor(application: Application) :
    ReactNativeHost(application) {
    protected open val isNewArchEnabled: Boolean
        get() = false

    protected open val isHermesEnabled: Boolean?
        get() = null
}
