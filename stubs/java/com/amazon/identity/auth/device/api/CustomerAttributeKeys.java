package com.amazon.identity.auth.device.api;

/**
 * Stand-in for MAP's CustomerAttributeKeys: the attribute keys of the device's identity.
 */
public class CustomerAttributeKeys {
    public static String getDsnKeyForPackage(String packageName) {
        return packageName + "/DSN";
    }

    public static String getDeviceTypeKeyForPackage(String packageName) {
        return packageName + "/DeviceType";
    }
}
