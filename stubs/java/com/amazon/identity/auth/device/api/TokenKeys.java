package com.amazon.identity.auth.device.api;

/**
 * Stand-in for MAP's TokenKeys: the key under which an app's OAuth access token is kept.
 */
public class TokenKeys {
    public static String getAccessTokenKeyForPackage(String packageName) {
        return "oauth.access_token." + packageName;
    }
}
