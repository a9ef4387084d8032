package com.amazon.minerva.client.thirdparty.api;

import android.content.Context;

import com.amazon.minerva.client.thirdparty.api.provider.CustomerInfoProvider;
import com.amazon.minerva.client.thirdparty.compliance.ChildProfileVerifier;
import com.amazon.minerva.client.thirdparty.compliance.NonAnonymousCustomerIdProvider;
import com.amazon.minerva.client.thirdparty.compliance.UserControlVerifier;
import com.amazon.minerva.client.thirdparty.transport.OAuthProvider;

/**
 * Stand-in for the third-party Minerva SDK (not served here): the process-wide service set-up,
 * which keeps the device type and region it was initialised with.
 */
public class AmazonMinervaServiceInitializer {
    private static final AmazonMinervaServiceInitializer INSTANCE = new AmazonMinervaServiceInitializer();

    public String deviceType;
    public String region;
    private boolean initialized;

    public static AmazonMinervaServiceInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, String deviceType, OAuthProvider oAuthProvider,
            ChildProfileVerifier childProfileVerifier, UserControlVerifier userControlVerifier, String region,
            NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider, String nonAnonymousDeviceId, String appId,
            CustomerInfoProvider customerInfoProvider) {
        this.deviceType = deviceType;
        this.region = region;
        initialized = true;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }
}
