package com.amazon.admanager.attributes;

import android.content.Context;

/**
 * Stand-in for the ad-manager library's DeviceAttributeManager, present only on devices with the
 * "com.fireos.sdk.ad_manager" feature: it has no ad service to ask, so it reports no attributes.
 */
public class DeviceAttributeManager {
    private static DeviceAttributeManager instance;

    public static synchronized DeviceAttributeManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceAttributeManager();
        }
        return instance;
    }

    public String getDeviceAttributes() {
        return null;
    }
}
