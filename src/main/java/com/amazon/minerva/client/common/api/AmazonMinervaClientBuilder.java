/*
 * Collects the settings for a metrics client through chained with-methods, each storing one value
 * and returning the same builder, then hands all twelve stored values to AmazonMinervaImpl through
 * build or to AmazonMinervaV2Impl through buildV2. Both build methods first run the same
 * validation, so region, device type, OAuth provider, child profile verifier and user control
 * verifier must be set before either is called, while the other settings keep their defaults.
 * Instances come only from the static standard factories.
 */
package com.amazon.minerva.client.common.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.minerva.client.common.api.impl.AmazonMinervaImpl;
import com.amazon.minerva.client.common.api.impl.AmazonMinervaV2Impl;
import com.amazon.minerva.client.common.compliance.ChildProfileVerifier;
import com.amazon.minerva.client.common.compliance.NonAnonymousCustomerIdProvider;
import com.amazon.minerva.client.common.compliance.UserControlVerifier;
import com.amazon.minerva.client.common.transport.OAuthProvider;

import java.util.Objects;

/**
 * Builder class for creating a client that supports the {@link AmazonMinerva} or {@link AmazonMinervaV2} interface. Append
 * builder steps until the {@link AmazonMinervaClientBuilder#build()} method returns the correct
 * interface. Region, device type, OAuth provider, child profile verifier and user control verifier
 * must be set before {@link AmazonMinervaClientBuilder#build()}.
 */
public class AmazonMinervaClientBuilder {

    private Context mContext;
    private OAuthProvider mOAuthProvider;
    private NonAnonymousCustomerIdProvider mNonAnonymousCustomerIdProvider;
    /**
     * Region and device type start empty rather than null so that buildChecker can test them with
     * isEmpty(), and an empty value counts as not set.
     */
    private String mRegion = "";
    private String mDeviceType = "";

    /**
     * These optional strings default to an empty string, but their setters accept null, so the
     * built client may receive either an empty string or null for each.
     */
    @Nullable
    private String mNonAnonymousDeviceId = "";

    @Nullable
    private String mCustomAppConfigId = "";

    @Nullable
    private String mMarketplaceId = "";

    private ChildProfileVerifier mChildProfileVerifier;
    private UserControlVerifier mUserControlVerifier;

    private boolean mIsUseDES = false;

    private boolean mIsRunInitialUpload = true;

    /**
     * Private, so callers must go through standard(...); the context is stored without a null
     * check.
     */
    private AmazonMinervaClientBuilder(Context context) {
        mContext = context;
    }

    /**
     * The checks run in a fixed order and the first one that fails throws, so a builder missing
     * both region and OAuth provider reports only the region message. The remaining settings are
     * never checked here.
     */
    private void buildChecker() {
        if (mRegion.isEmpty()) {
            throw new IllegalStateException("withRegion must be called with a valid region before build.");
        }
        if (mDeviceType.isEmpty()) {
            throw new IllegalStateException("withDeviceType must be called with a valid deviceType before build.");
        }
        if (mOAuthProvider == null) {
            throw new IllegalStateException("withOAuthProvider must be called before build.");
        }
        if (mChildProfileVerifier == null) {
            throw new IllegalStateException("withChildProfileVerifier must be called before build.");
        }
        if (mUserControlVerifier == null) {
            throw new IllegalStateException("withUserControlVerifier must be called before build.");
        }
    }

    public static AmazonMinervaClientBuilder standard(Context context) {
        return new AmazonMinervaClientBuilder(context);
    }

    /**
     * Same as standard(context) followed by withCustomAppConfig, so a null customAppConfigId
     * replaces the empty default with null.
     */
    public static AmazonMinervaClientBuilder standard(@NonNull final Context context, @Nullable final String customAppConfigId) {
        return standard(context).withCustomAppConfig(customAppConfigId);
    }

    /**
     * Build an interface that supports the {@link AmazonMinerva}.
     */
    public AmazonMinerva build() {
        // Validation comes before construction so an incomplete builder throws
        // IllegalStateException instead of creating a client; the builder keeps its values, so
        // calling build again makes another client from the same settings.
        buildChecker();
        return new AmazonMinervaImpl(
                mContext,
                mRegion,
                mDeviceType,
                mOAuthProvider,
                mChildProfileVerifier,
                mUserControlVerifier,
                mNonAnonymousCustomerIdProvider,
                mNonAnonymousDeviceId,
                mCustomAppConfigId,
                mIsUseDES,
                mIsRunInitialUpload,
                mMarketplaceId);
    }

    /**
     * Build an interface that supports the {@link AmazonMinervaV2}.
     */
    public AmazonMinervaV2 buildV2() {
        // Same check and same argument list as build; only the implementation class differs.
        buildChecker();
        return new AmazonMinervaV2Impl(
                mContext,
                mRegion,
                mDeviceType,
                mOAuthProvider,
                mChildProfileVerifier,
                mUserControlVerifier,
                mNonAnonymousCustomerIdProvider,
                mNonAnonymousDeviceId,
                mCustomAppConfigId,
                mIsUseDES,
                mIsRunInitialUpload,
                mMarketplaceId);
    }

    /**
     * Required: build and buildV2 throw IllegalStateException if this was never given a non-null
     * verifier.
     */
    public AmazonMinervaClientBuilder withChildProfileVerifier(final ChildProfileVerifier verifier) {
        mChildProfileVerifier = verifier;
        return this;
    }

    public AmazonMinervaClientBuilder withCustomAppConfig(@Nullable final String customAppConfigId) {
        mCustomAppConfigId = customAppConfigId;
        return this;
    }

    /**
     * Set a deviceType to classify Minerva's metric events in via {@link UserEvent}, {@link AggregatedMetricEvent},
     * {@link MetricEvent}, or {@link TimerMetricEvent}.
     * @param deviceType A deviceType to register usage statistics under
     */
    public AmazonMinervaClientBuilder withDeviceType(@NonNull final String deviceType) {
        // Unlike withRegion, this setter does not check for null; the empty check happens only
        // later in buildChecker.
        mDeviceType = deviceType;
        return this;
    }

    /**
     * Optional marketplace ID passed on to the built client.
     *
     * @param marketplaceId marketplace ID
     */
    public AmazonMinervaClientBuilder withMarketplaceId(@Nullable final String marketplaceId) {
        mMarketplaceId = marketplaceId;
        return this;
    }

    public AmazonMinervaClientBuilder withNonAnonymousCustomerIdProvider(
            @Nullable final NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider) {
        mNonAnonymousCustomerIdProvider = nonAnonymousCustomerIdProvider;
        return this;
    }

    public AmazonMinervaClientBuilder withNonAnonymousDeviceId(@Nullable final String nonAnonymousDeviceId) {
        mNonAnonymousDeviceId = nonAnonymousDeviceId;
        return this;
    }

    public AmazonMinervaClientBuilder withOAuthProvider(OAuthProvider oAuthProvider) {
        mOAuthProvider = oAuthProvider;
        return this;
    }

    public AmazonMinervaClientBuilder withRegion(String region) {
        // A null region fails here at once with NullPointerException, while an empty region is
        // accepted and only rejected by buildChecker at build time.
        mRegion = Objects.requireNonNull(region, "parameter region cannot be null");
        return this;
    }

    /**
     * Sets whether the built client runs the initial upload on startup. Defaults to true.
     */
    public AmazonMinervaClientBuilder withRunInitialUpload(boolean shouldRunInitialUpload) {
        mIsRunInitialUpload = shouldRunInitialUpload;
        return this;
    }

    public AmazonMinervaClientBuilder withUseDES(boolean isUseDES) {
        mIsUseDES = isUseDES;
        return this;
    }

    public AmazonMinervaClientBuilder withUserControlVerifier(final UserControlVerifier userControlVerifier) {
        mUserControlVerifier = userControlVerifier;
        return this;
    }
}
