package com.amazon.minerva.client.common.internal.android;

import android.content.Context;

import com.amazon.minerva.client.common.api.provider.CustomerInfoProvider;
import com.amazon.minerva.client.common.compliance.ChildProfileVerifier;
import com.amazon.minerva.client.common.compliance.NonAnonymousCustomerIdProvider;
import com.amazon.minerva.client.common.compliance.UserControlVerifier;
import com.amazon.minerva.client.common.internal.AmazonMinervaServiceInitializerAdapter;
import com.amazon.minerva.client.common.internal.compliance.ChildProfileVerifierAdapter;
import com.amazon.minerva.client.common.internal.compliance.NonAnonymousCustomerIdProviderAdapter;
import com.amazon.minerva.client.common.internal.compliance.UserControlVerifierAdapter;
import com.amazon.minerva.client.common.internal.provider.CustomerInfoProviderAdapter;
import com.amazon.minerva.client.common.internal.transport.OAuthProviderAdapter;
import com.amazon.minerva.client.common.transport.OAuthProvider;
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaServiceInitializer;

/**
 * Wraps the process-wide service initializer. Both this adapter and the wrapped initializer are
 * single shared instances.
 */
public class AndroidMinervaServiceInitializerAdapter implements AmazonMinervaServiceInitializerAdapter {
    private AmazonMinervaServiceInitializer mAmazonMinervaServiceInitializer;

    /**
     * Created eagerly when the class loads. That also fetches the wrapped initializer at the same
     * moment.
     */
    private static AndroidMinervaServiceInitializerAdapter INSTANCE = new AndroidMinervaServiceInitializerAdapter();

    /**
     * Get singleton instance of adapter
     * @return singleton instance of adapter
     */
    public static AndroidMinervaServiceInitializerAdapter getInstance() {
        return INSTANCE;
    }

    private AndroidMinervaServiceInitializerAdapter() {
        mAmazonMinervaServiceInitializer = AmazonMinervaServiceInitializer.getInstance();
    }

    /**
     * Initializes the Minerva service
     * @param context application context
     * @param deviceType string representation of the device type
     * @param oAuthProvider oauth provider implementation
     * @param childProfileVerifier child profile verifier implementation
     * @param userControlVerifier user control verifier implementation
     */
    @Override
    public synchronized void initialize(Context context, String deviceType,
                                        OAuthProvider oAuthProvider, ChildProfileVerifier childProfileVerifier,
                                        UserControlVerifier userControlVerifier) {
        // Each shorter overload passes null for the next optional argument and chains down to the
        // full version. All overloads lock this instance, and the nested calls re-enter the same
        // lock, so no call blocks itself.
        initialize(context, deviceType, oAuthProvider, childProfileVerifier, userControlVerifier, null);
    }

    /**
     * Initializes the Minerva service
     * @param context application context
     * @param deviceType string representation of the device type
     * @param oAuthProvider oauth provider implementation
     * @param childProfileVerifier child profile verifier implementation
     * @param userControlVerifier user control verifier implementation
     * @param region optional parameter - region
     */
    @Override
    public synchronized void initialize(Context context, String deviceType,
                                        OAuthProvider oAuthProvider, ChildProfileVerifier childProfileVerifier,
                                        UserControlVerifier userControlVerifier, String region) {
        initialize(context, deviceType, oAuthProvider, childProfileVerifier, userControlVerifier, region, null);
    }

    /**
     * Initializes the Minerva service
     * @param context application context
     * @param deviceType string representation of the device type
     * @param oAuthProvider oauth provider implementation
     * @param childProfileVerifier child profile verifier implementation
     * @param userControlVerifier user control verifier implementation
     * @param region optional parameter - region
     * @param nonAnonymousCustomerIdProvider optional parameter - non anonymous customer id provider
     */
    @Override
    public synchronized void initialize(Context context, String deviceType,
                                        OAuthProvider oAuthProvider, ChildProfileVerifier childProfileVerifier,
                                        UserControlVerifier userControlVerifier, String region,
                                        NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider) {
        initialize(context, deviceType, oAuthProvider, childProfileVerifier, userControlVerifier, region, nonAnonymousCustomerIdProvider, null);
    }

    /** Initializes the Minerva service
     * @param context application context
     * @param deviceType string representation of the device type
     * @param oAuthProvider oauth provider implementation
     * @param childProfileVerifier child profile verifier implementation
     * @param userControlVerifier user control verifier implementation
     * @param region optional parameter - region
     * @param nonAnonymousCustomerIdProvider optional parameter - non anonymous customer id provider
     * @param nonAnonymousDeviceId optional parameter - non anonymous device id
     */
    @Override
    public synchronized void initialize(Context context, String deviceType,
                                        OAuthProvider oAuthProvider, ChildProfileVerifier childProfileVerifier,
                                        UserControlVerifier userControlVerifier, String region,
                                        NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider,
                                        String nonAnonymousDeviceId) {
        initialize(context, deviceType, oAuthProvider, childProfileVerifier, userControlVerifier, region, nonAnonymousCustomerIdProvider, nonAnonymousDeviceId, null);
    }

    /** Initializes the Minerva service
     * @param context application context
     * @param deviceType string representation of the device type
     * @param oAuthProvider oauth provider implementation
     * @param childProfileVerifier child profile verifier implementation
     * @param userControlVerifier user control verifier implementation
     * @param region optional parameter - region
     * @param nonAnonymousCustomerIdProvider optional parameter - non anonymous customer id provider
     * @param nonAnonymousDeviceId optional parameter - non anonymous device id
     * @param appId optional parameter - app id
     */
    @Override
    public synchronized void initialize(Context context, String deviceType,
                                        OAuthProvider oAuthProvider, ChildProfileVerifier childProfileVerifier,
                                        UserControlVerifier userControlVerifier, String region,
                                        NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider,
                                        String nonAnonymousDeviceId, String appId) {
        initialize(context, deviceType, oAuthProvider, childProfileVerifier, userControlVerifier, region, nonAnonymousCustomerIdProvider, nonAnonymousDeviceId, appId, null);
    }

    /**
     * Initializes the Minerva service if it is not initialized yet
     * @param context application context
     * @param deviceType string representation of the device type
     * @param oAuthProvider oauth provider implementation
     * @param childProfileVerifier child profile verifier implementation
     * @param userControlVerifier user control verifier implementation
     * @param region optional parameter - region
     * @param nonAnonymousCustomerIdProvider optional parameter - non anonymous customer id provider
     * @param nonAnonymousDeviceId optional parameter - non anonymous device id
     * @param appId optional parameter - app id
     * @param customerInfoProvider optional parameter - customer info provider
     */
    @Override
    public synchronized void initialize(Context context, String deviceType,
                                        OAuthProvider oAuthProvider, ChildProfileVerifier childProfileVerifier,
                                        UserControlVerifier userControlVerifier, String region,
                                        NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider,
                                        String nonAnonymousDeviceId, String appId, CustomerInfoProvider customerInfoProvider) {
        // Required arguments are checked on every call, even after the service is initialized. A
        // later call with a missing or empty value still throws IllegalStateException.
        if ((deviceType == null) || deviceType.isEmpty()) {
            throw new IllegalStateException("Non-null and Non-empty device type required");
        }

        if (oAuthProvider == null) {
            throw new IllegalStateException("OAuthProvider cannot be null");
        }

        if (childProfileVerifier == null) {
            throw new IllegalStateException("ChildProfileVerifier cannot be null");
        }

        if (userControlVerifier == null) {
            throw new IllegalStateException("User control verifier cannot be null");
        }

        // Wrappers are built before the initialized check. They are discarded if the service is
        // already running.
        OAuthProviderAdapter oAuthProviderAdapter = new OAuthProviderAdapter(oAuthProvider);
        ChildProfileVerifierAdapter childProfileVerifierAdapter = new ChildProfileVerifierAdapter(childProfileVerifier);
        UserControlVerifierAdapter userControlVerifierAdapter = new UserControlVerifierAdapter(userControlVerifier);

        // Absent optional providers stay null and are passed through as null. Region, device id
        // and app id are passed on unchanged, including null.
        NonAnonymousCustomerIdProviderAdapter nonAnonymousCustomerIdProviderAdapter = null;
        if (nonAnonymousCustomerIdProvider != null) {
            nonAnonymousCustomerIdProviderAdapter = new NonAnonymousCustomerIdProviderAdapter(nonAnonymousCustomerIdProvider);
        }

        CustomerInfoProviderAdapter customerInfoProviderAdapter = null;
        if (customerInfoProvider != null) {
            customerInfoProviderAdapter = new CustomerInfoProviderAdapter(customerInfoProvider);
        }

        // Only the first call that reaches this point initializes the service. Later calls with
        // different arguments change nothing. The check and the initialize both run under this
        // object's lock, so two callers going through this adapter cannot both initialize.
        if (!mAmazonMinervaServiceInitializer.isInitialized()) {
            mAmazonMinervaServiceInitializer.initialize(context,
                    deviceType,
                    oAuthProviderAdapter,
                    childProfileVerifierAdapter,
                    userControlVerifierAdapter,
                    region,
                    nonAnonymousCustomerIdProviderAdapter,
                    nonAnonymousDeviceId,
                    appId,
                    customerInfoProviderAdapter);
        }
    }

    /**
     * Minerva initialized state
     * @return true if initialized, false otherwise
     */
    @Override
    public boolean isInitialized() {
        // Not synchronized. It reads the wrapped initializer's state directly and may run while
        // another thread is inside initialize.
        return mAmazonMinervaServiceInitializer.isInitialized();
    }
}
