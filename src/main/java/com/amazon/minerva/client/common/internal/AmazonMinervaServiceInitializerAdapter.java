/*
 * Sets up the platform's Minerva service. Each initialize overload takes the previous one's
 * arguments plus one more: region, then the non-anonymous customer id source, device id, app id
 * and finally a customer-info provider. Callers pick the shortest list that covers what they have.
 * isInitialized reports whether set-up has happened.
 */
package com.amazon.minerva.client.common.internal;

import android.content.Context;

import com.amazon.minerva.client.common.api.provider.CustomerInfoProvider;
import com.amazon.minerva.client.common.compliance.ChildProfileVerifier;
import com.amazon.minerva.client.common.compliance.NonAnonymousCustomerIdProvider;
import com.amazon.minerva.client.common.compliance.UserControlVerifier;
import com.amazon.minerva.client.common.transport.OAuthProvider;

/**
 * The platform SDK's one-time Minerva service set-up behind AmazonMinervaServiceInitializer.
 */
public interface AmazonMinervaServiceInitializerAdapter {
    /**
     * The base set is the device type, the token source for uploads and the two compliance checks:
     * child profile, and the user's consent to usage collection.
     */
    void initialize(Context context, String deviceType, OAuthProvider oAuthProvider,
            ChildProfileVerifier childProfileVerifier, UserControlVerifier userControlVerifier);

    void initialize(Context context, String deviceType, OAuthProvider oAuthProvider,
            ChildProfileVerifier childProfileVerifier, UserControlVerifier userControlVerifier, String region);

    void initialize(Context context, String deviceType, OAuthProvider oAuthProvider,
            ChildProfileVerifier childProfileVerifier, UserControlVerifier userControlVerifier, String region,
            NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider);

    void initialize(Context context, String deviceType, OAuthProvider oAuthProvider,
            ChildProfileVerifier childProfileVerifier, UserControlVerifier userControlVerifier, String region,
            NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider, String nonAnonymousDeviceId);

    void initialize(Context context, String deviceType, OAuthProvider oAuthProvider,
            ChildProfileVerifier childProfileVerifier, UserControlVerifier userControlVerifier, String region,
            NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider, String nonAnonymousDeviceId, String appId);

    /**
     * The fullest form. The arguments of every shorter overload come first, in the same order.
     */
    void initialize(Context context, String deviceType, OAuthProvider oAuthProvider,
            ChildProfileVerifier childProfileVerifier, UserControlVerifier userControlVerifier, String region,
            NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider, String nonAnonymousDeviceId, String appId,
            CustomerInfoProvider customerInfoProvider);

    /**
     * Reports whether set-up has already happened, which callers can check before calling
     * initialize.
     */
    boolean isInitialized();
}
