package com.amazon.minerva.client.common.internal.util;

import android.os.Build;

/**
 * Tells Fire OS devices, which have Minerva in the platform, from other Android devices, which
 * bundle the third-party Minerva SDK.
 */
public class DevicePlatformIdentifierUtil {
    private static final DevicePlatformIdentifierUtil INSTANCE = new DevicePlatformIdentifierUtil();

    private DevicePlatformIdentifierUtil() {
    }

    public static DevicePlatformIdentifierUtil getInstance() {
        return INSTANCE;
    }

    public boolean isDevicePlatformFireOS() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
