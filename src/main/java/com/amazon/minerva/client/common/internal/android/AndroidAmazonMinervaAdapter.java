/*
 * Builds and wraps a third-party Minerva Android client, translating common-API types into
 * third-party ones. The public constructor hands all options to createMinervaBuilder, which wraps
 * the callback interfaces in adapters, configures an AmazonMinervaAndroidClientBuilder and returns
 * it. The constructor then calls build() once and keeps the result. Recording unwraps the common
 * MetricEvent to the third-party event held by its AndroidMetricEventAdapter delegate, while
 * flush, shutdown and shutdownWithUpload forward directly to the client.
 */
package com.amazon.minerva.client.common.internal.android;

import android.content.Context;

import com.amazon.minerva.client.common.api.MetricEvent;
import com.amazon.minerva.client.common.compliance.ChildProfileVerifier;
import com.amazon.minerva.client.common.compliance.NonAnonymousCustomerIdProvider;
import com.amazon.minerva.client.common.compliance.UserControlVerifier;
import com.amazon.minerva.client.common.internal.AmazonMinervaAdapter;
import com.amazon.minerva.client.common.internal.compliance.ChildProfileVerifierAdapter;
import com.amazon.minerva.client.common.internal.compliance.NonAnonymousCustomerIdProviderAdapter;
import com.amazon.minerva.client.common.internal.compliance.UserControlVerifierAdapter;
import com.amazon.minerva.client.common.internal.transport.OAuthProviderAdapter;
import com.amazon.minerva.client.common.transport.OAuthProvider;
import com.amazon.minerva.client.thirdparty.api.AmazonMinerva;
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClientBuilder;

public class AndroidAmazonMinervaAdapter implements AmazonMinervaAdapter {
    /**
     * Package-private. It stays null after the protected no-arg constructor until
     * setMinervaAndroidClient supplies a client.
     */
    AmazonMinerva mMinervaAndroidClient;

    protected AndroidAmazonMinervaAdapter() {}

    public AndroidAmazonMinervaAdapter(final Context context, final String region, final String deviceType,
                                       final OAuthProvider oAuthProvider, final ChildProfileVerifier childProfileVerifier,
                                       final UserControlVerifier userControlVerifier, final NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider,
                                       final String nonAnonymousDeviceId, final String appId, final boolean shouldEncrypt,
                                       final boolean runInitialUpload, final String dicPrefix) {
        mMinervaAndroidClient = createMinervaBuilder(context, region, deviceType, oAuthProvider, childProfileVerifier,
            userControlVerifier, nonAnonymousCustomerIdProvider, nonAnonymousDeviceId, appId, shouldEncrypt,
            runInitialUpload, dicPrefix).build();
    }

    /**
     * Protected and returns the unbuilt builder, so a subclass can adjust the configuration before
     * the constructor calls build().
     */
    protected AmazonMinervaAndroidClientBuilder createMinervaBuilder
            (final Context context, final String region, final String deviceType,
             final OAuthProvider oAuthProvider, final ChildProfileVerifier childProfileVerifier,
             final UserControlVerifier userControlVerifier, final NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider,
             final String nonAnonymousDeviceId, final String appId, final boolean shouldEncrypt,
             final boolean runInitialUpload, final String dicPrefix) {
        // The OAuth provider and child profile verifier are always wrapped, even when null; null
        // is not checked here.
        OAuthProviderAdapter oAuthProviderAdapter = new OAuthProviderAdapter(oAuthProvider);
        ChildProfileVerifierAdapter childProfileVerifierAdapter = new ChildProfileVerifierAdapter(childProfileVerifier);
        AmazonMinervaAndroidClientBuilder builder;

        // A null or empty appId selects the single-argument standard builder; any other value,
        // such as "myApp", goes to standard(context, appId).
        if ((appId == null) || (appId.isEmpty())) {
            builder = AmazonMinervaAndroidClientBuilder.standard(context);
        } else {
            builder = AmazonMinervaAndroidClientBuilder.standard(context, appId);
        }

        // shouldEncrypt is passed on as the DES setting.
        builder.withRegion(region)
                .withDeviceType(deviceType)
                .withOAuthProvider(oAuthProviderAdapter)
                .withChildProfileVerifier(childProfileVerifierAdapter)
                .withUseDES(shouldEncrypt)
                .withRunInitialUpload(runInitialUpload);

        // The optional inputs below are applied only when present: the verifier and provider when
        // non-null, and the device ID and dicPrefix when non-null and non-empty. An empty string
        // therefore leaves the builder's default in place.
        if (userControlVerifier != null) {
            UserControlVerifierAdapter userControlVerifierAdapter = new UserControlVerifierAdapter(userControlVerifier);
            builder.withUserControlVerifier(userControlVerifierAdapter);
        }

        if (nonAnonymousCustomerIdProvider != null) {
            NonAnonymousCustomerIdProviderAdapter nonAnonymousCustomerIdProviderAdapter = new NonAnonymousCustomerIdProviderAdapter(nonAnonymousCustomerIdProvider);
            builder.withNonAnonymousCustomerIdProvider(nonAnonymousCustomerIdProviderAdapter);
        }

        if ((nonAnonymousDeviceId != null) && (!nonAnonymousDeviceId.isEmpty())) {
            builder.withNonAnonymousDeviceId(nonAnonymousDeviceId);
        }

        if ((dicPrefix != null) && (!dicPrefix.isEmpty())) {
            // dicPrefix is passed on as the marketplace ID.
            builder.withMarketplaceId(dicPrefix);
        }

        return builder;
    }

    @Override
    public void flush() {
        mMinervaAndroidClient.flush();
    }

    @Override
    public void record(MetricEvent event) {
        // Assumes the event's delegate is an AndroidMetricEventAdapter; a delegate of any other
        // type fails here with ClassCastException.
        com.amazon.minerva.client.thirdparty.api.MetricEvent androidMetricEvent = ((AndroidMetricEventAdapter)event.getMetricEventDelegate()).getAndroidMetricEvent();
        mMinervaAndroidClient.record(androidMetricEvent);
    }

    protected void setMinervaAndroidClient(AmazonMinerva minervaAndroidClient) {
        mMinervaAndroidClient = minervaAndroidClient;
    }

    @Override
    public void shutdown() {
        mMinervaAndroidClient.shutdown();
    }

    @Override
    public void shutdownWithUpload() {
        mMinervaAndroidClient.shutdownWithUpload();
    }
}
