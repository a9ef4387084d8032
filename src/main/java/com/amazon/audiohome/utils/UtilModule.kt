/*
 * Exposes device constants to the React Native bridge as the Util module: the device name, a fixed
 * flavor and app version, and the viewport mode read from resources.
 */
package com.amazon.audiohome.utils

import android.os.Build
import com.amazon.audiohome.NativeUtilSpec
import com.facebook.react.bridge.ReactApplicationContext

class UtilModule(val reactContext: ReactApplicationContext) : NativeUtilSpec(reactContext) {
    override fun getName(): String = NAME

    override fun getTypedExportedConstants(): Map<String, Any> {
        val deviceName = Build.DEVICE
        // The resource integer is mapped through ViewportMode, so an out-of-range value reports
        // "hub".
        val viewportMode = ViewportMode.fromResources(reactContext.resources)
        val constants: Map<String, Any> = mapOf(
            "deviceName" to deviceName,
            "flavor" to "multimodal",
            "appVersionName" to "2.087159.1.1",
            "viewportMode" to viewportMode.modeString,
        )
        return constants
    }

    companion object {
        const val NAME = "Util"
        private const val TAG = "UtilModule"
    }
}
