package com.amazon.identity.auth.device.api;

import android.content.Context;

import standin.MapSignIn;

/**
 * Stand-in for MAP's MAPAccountManager: the device's signed-in Amazon account (see
 * standin.MapSignIn), or null when none is.
 */
public class MAPAccountManager {
    public MAPAccountManager(Context context) {
    }

    public String getAccount() {
        return MapSignIn.account();
    }
}
