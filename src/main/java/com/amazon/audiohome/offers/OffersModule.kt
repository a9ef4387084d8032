package com.amazon.audiohome.offers

import com.amazon.audiohome.NativeOffersSpec
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext

/**
 * Stub implementation for the Offers native module.
 *
 * The generated spec (NativeOffersSpec) requires getName() and
 * getTypedExportedConstants(), so the constants are provided even as a stub.
 */
class OffersModule(
    private val reactContext: ReactApplicationContext
) : NativeOffersSpec(reactContext) {

    companion object {
        const val NAME = "Offers"
        const val HAS_PERMISSION = "hasPermission"
    }

    override fun getName(): String = NAME

    /**
     * hasPermission is always false, so JS always sees the permission as not granted, whatever the
     * device state.
     */
    override fun getTypedExportedConstants(): Map<String, Any> =
        mapOf(
            HAS_PERMISSION to false
        )

    /**
     * Resolves with null rather than rejecting, so JS callers awaiting device attributes never see
     * an error.
     */
    override fun getDeviceAttributes(promise: Promise) {
        promise.resolve(null)
    }
}
