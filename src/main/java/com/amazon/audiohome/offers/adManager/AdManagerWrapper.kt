package com.amazon.audiohome.offers.adManager

import android.content.Context
import com.amazon.admanager.attributes.DeviceAttributeManager

class AdManagerWrapper(
    context: Context,
    private var deviceAttributeManager: DeviceAttributeManager? = null
) {

    init {
        // When the feature is present, the constructor's manager is replaced. Otherwise that
        // argument, null by default, is kept.
        if (context.packageManager.hasSystemFeature("com.fireos.sdk.ad_manager")) {
            deviceAttributeManager = DeviceAttributeManager.getInstance(context)
        }
    }

    /**
     * Returns the device attributes reported by the ad-manager library.
     *
     * If no [DeviceAttributeManager] is available, then a null value is returned.
     */
    fun getDeviceAttributes(): String? {
        return deviceAttributeManager?.deviceAttributes
    }

}
