/*
 * Supplies the SDK with access tokens by asking the app's provider on every call. The SDK thus
 * gets whatever token the app returns at that moment.
 */
package com.amazon.minerva.client.common.internal.transport;

import com.amazon.minerva.client.common.transport.OAuthProvider;

/**
 * Hands the app's {@link OAuthProvider} to the third-party Minerva SDK.
 */
public class OAuthProviderAdapter implements com.amazon.minerva.client.thirdparty.transport.OAuthProvider {
    private final OAuthProvider mOAuthProvider;

    public OAuthProviderAdapter(OAuthProvider delegate) {
        mOAuthProvider = delegate;
    }

    @Override
    public String getAccessToken() {
        return mOAuthProvider.getAccessToken();
    }
}
