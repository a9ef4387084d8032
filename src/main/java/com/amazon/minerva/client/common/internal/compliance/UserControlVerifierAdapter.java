/*
 * Answers the SDK's usage-collection question by asking the app's verifier on every call. Nothing
 * is cached, so a change in the user's choice shows at once.
 */
package com.amazon.minerva.client.common.internal.compliance;

import com.amazon.minerva.client.common.compliance.UserControlVerifier;

/**
 * Hands the app's {@link UserControlVerifier} to the third-party Minerva SDK.
 */
public class UserControlVerifierAdapter implements com.amazon.minerva.client.thirdparty.compliance.UserControlVerifier {
    private final UserControlVerifier mUserControlVerifier;

    public UserControlVerifierAdapter(UserControlVerifier delegate) {
        mUserControlVerifier = delegate;
    }

    @Override
    public boolean isUsageCollectionEnabled() {
        return mUserControlVerifier.isUsageCollectionEnabled();
    }
}
