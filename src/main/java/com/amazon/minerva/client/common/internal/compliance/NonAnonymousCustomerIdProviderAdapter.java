/*
 * Keeps the app's provider as its delegate while presenting the SDK's own interface type. It can
 * therefore be passed wherever the SDK expects one.
 */
package com.amazon.minerva.client.common.internal.compliance;

import com.amazon.minerva.client.common.compliance.NonAnonymousCustomerIdProvider;

/**
 * Hands the app's {@link NonAnonymousCustomerIdProvider} to the third-party Minerva SDK.
 */
public class NonAnonymousCustomerIdProviderAdapter
        implements com.amazon.minerva.client.thirdparty.compliance.NonAnonymousCustomerIdProvider {
    private final NonAnonymousCustomerIdProvider mNonAnonymousCustomerIdProvider;

    public NonAnonymousCustomerIdProviderAdapter(NonAnonymousCustomerIdProvider delegate) {
        mNonAnonymousCustomerIdProvider = delegate;
    }
}
