/*
 * Answers at once from standin.MapSignIn through MapResult; a missing attribute becomes an error.
 */
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;

import standin.MapSignIn;

/**
 * Stand-in for MAP's CustomerAttributeStore: the signed-in account's attributes (marketplace,
 * country, device serial ...) as standin.MapSignIn holds them.
 */
public class CustomerAttributeStore {
    private static CustomerAttributeStore instance;

    public static synchronized CustomerAttributeStore getInstance(Context context) {
        if (instance == null) {
            instance = new CustomerAttributeStore();
        }
        return instance;
    }

    public MAPFuture<Bundle> getAttribute(String account, String key, Callback callback) {
        return MapResult.of(MapSignIn.attribute(account, key), "No attribute " + key + " for the account", callback);
    }

    public static String getValueOrAttributeDefault(Bundle bundle) {
        return bundle.getString(MapResult.VALUE_KEY);
    }
}
