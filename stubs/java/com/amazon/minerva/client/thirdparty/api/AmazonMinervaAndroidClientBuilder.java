package com.amazon.minerva.client.thirdparty.api;

import android.content.Context;

import com.amazon.minerva.client.thirdparty.compliance.ChildProfileVerifier;
import com.amazon.minerva.client.thirdparty.compliance.NonAnonymousCustomerIdProvider;
import com.amazon.minerva.client.thirdparty.compliance.UserControlVerifier;
import com.amazon.minerva.client.thirdparty.transport.OAuthProvider;

/**
 * Stand-in for the third-party Minerva SDK (not served here): builds a client for a region and
 * device type, signed with the OAuth provider and held back by the compliance verifiers.
 */
public class AmazonMinervaAndroidClientBuilder {
    private String region;
    private String deviceType;
    private OAuthProvider oAuthProvider;
    private ChildProfileVerifier childProfileVerifier;
    private UserControlVerifier userControlVerifier;

    private AmazonMinervaAndroidClientBuilder() {
    }

    public static AmazonMinervaAndroidClientBuilder standard(Context context) {
        return new AmazonMinervaAndroidClientBuilder();
    }

    public static AmazonMinervaAndroidClientBuilder standard(Context context, String appId) {
        return new AmazonMinervaAndroidClientBuilder();
    }

    public AmazonMinervaAndroidClientBuilder withRegion(String region) {
        this.region = region;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withOAuthProvider(OAuthProvider oAuthProvider) {
        this.oAuthProvider = oAuthProvider;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withChildProfileVerifier(ChildProfileVerifier verifier) {
        this.childProfileVerifier = verifier;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withUserControlVerifier(UserControlVerifier verifier) {
        this.userControlVerifier = verifier;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withUseDES(boolean useDES) {
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withRunInitialUpload(boolean runInitialUpload) {
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withNonAnonymousCustomerIdProvider(NonAnonymousCustomerIdProvider provider) {
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withNonAnonymousDeviceId(String deviceId) {
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withMarketplaceId(String marketplaceId) {
        return this;
    }

    public AmazonMinerva build() {
        if (region == null || region.isEmpty()) {
            throw new IllegalStateException("withRegion must be called before build.");
        }
        return new AmazonMinervaAndroidClient(region, deviceType, oAuthProvider, childProfileVerifier, userControlVerifier);
    }
}
