package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;

import standin.MapSignIn;

/**
 * Stand-in for MAP's TokenManagement: hands out only the tokens the signed-in account was given
 * (see standin.MapSignIn); any other request fails.
 */
public class TokenManagement {
    public TokenManagement(Context context) {
    }

    public MAPFuture<Bundle> getToken(String account, String tokenKey, Bundle options, Callback callback) {
        return MapResult.of(MapSignIn.token(account, tokenKey), "No token " + tokenKey + " for the account", callback);
    }
}
