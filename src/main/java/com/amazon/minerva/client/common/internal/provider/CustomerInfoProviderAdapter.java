package com.amazon.minerva.client.common.internal.provider;

import com.amazon.minerva.client.common.api.provider.CustomerInfoProvider;

/**
 * Hands the app's {@link CustomerInfoProvider} to the third-party Minerva SDK.
 */
public class CustomerInfoProviderAdapter implements com.amazon.minerva.client.thirdparty.api.provider.CustomerInfoProvider {
    private final CustomerInfoProvider mCustomerInfoProvider;

    public CustomerInfoProviderAdapter(CustomerInfoProvider delegate) {
        mCustomerInfoProvider = delegate;
    }
}
