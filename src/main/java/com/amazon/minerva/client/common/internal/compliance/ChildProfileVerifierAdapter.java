/*
 * Wraps the app's verifier so that each time the SDK asks isChildProfile, the app's own check
 * answers.
 */
package com.amazon.minerva.client.common.internal.compliance;

import com.amazon.minerva.client.common.compliance.ChildProfileVerifier;

/**
 * Hands the app's {@link ChildProfileVerifier} to the third-party Minerva SDK.
 */
public class ChildProfileVerifierAdapter implements com.amazon.minerva.client.thirdparty.compliance.ChildProfileVerifier {
    private final ChildProfileVerifier mChildProfileVerifier;

    /**
     * The delegate is stored as given. A null delegate fails only when isChildProfile is called.
     */
    public ChildProfileVerifierAdapter(ChildProfileVerifier delegate) {
        mChildProfileVerifier = delegate;
    }

    @Override
    public boolean isChildProfile() {
        return mChildProfileVerifier.isChildProfile();
    }
}
