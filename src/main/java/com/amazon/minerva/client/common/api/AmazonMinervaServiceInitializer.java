package com.amazon.minerva.client.common.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.minerva.client.common.api.provider.CustomerInfoProvider;
import com.amazon.minerva.client.common.compliance.ChildProfileVerifier;
import com.amazon.minerva.client.common.compliance.NonAnonymousCustomerIdProvider;
import com.amazon.minerva.client.common.compliance.UserControlVerifier;
import com.amazon.minerva.client.common.internal.AmazonMinervaServiceInitializerAdapter;
import com.amazon.minerva.client.common.internal.android.AndroidMinervaServiceInitializerAdapter;
import com.amazon.minerva.client.common.internal.util.DevicePlatformIdentifierUtil;
import com.amazon.minerva.client.common.transport.OAuthProvider;

/**
 * This class initializes Minerva from a Service.
 *
 * On Fire OS no adapter is used and initialization is a no-op; otherwise it is delegated
 * to {@link AmazonMinervaServiceInitializerAdapter}.
 */
public class AmazonMinervaServiceInitializer {
    /**
     * Created eagerly when the class loads, so the platform check runs once and its result is
     * fixed for the life of the process.
     */
    private static AmazonMinervaServiceInitializer INSTANCE = new AmazonMinervaServiceInitializer();

    private DevicePlatformIdentifierUtil mDevicePlatformIdentifierUtil;
    /**
     * Stays null on Fire OS. Every method reads a null adapter as "nothing to do".
     */
    private AmazonMinervaServiceInitializerAdapter mAdapter;

    private AmazonMinervaServiceInitializer() {
        mDevicePlatformIdentifierUtil = DevicePlatformIdentifierUtil.getInstance();

        // Only non-Fire OS platforms get an adapter; it is never set after the constructor.
        if (!mDevicePlatformIdentifierUtil.isDevicePlatformFireOS()) {
            mAdapter = AndroidMinervaServiceInitializerAdapter.getInstance();
        }
    }

    public static AmazonMinervaServiceInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * Initializes the service logger.
     */
    public synchronized void initialize(@NonNull final Context context, @NonNull final String region,
                                        final OAuthProvider oAuthProvider,
                                        final ChildProfileVerifier childProfileVerifier,
                                        final UserControlVerifier userControlVerifier) {
        // Each overload fills the next parameter with null and forwards, ending in the full
        // overload. Java monitors are reentrant, so the nested synchronized calls do not block on
        // the lock this thread already holds.
        initialize(context,
                region,
                oAuthProvider,
                childProfileVerifier,
                userControlVerifier,
                null);
    }

    /**
     * Initializes the service logger.
     *
     * @param customAppConfigId A custom app configuration. MAKE SURE YOU KNOW WHAT YOU ARE DOING
     * or else logging will not work.
     */
    public synchronized void initialize(@NonNull final Context context, @NonNull final String region,
                                        final OAuthProvider oAuthProvider,
                                        final ChildProfileVerifier childProfileVerifier,
                                        final UserControlVerifier userControlVerifier,
                                        final String customAppConfigId) {
        initialize(context,
                region,
                oAuthProvider,
                childProfileVerifier,
                userControlVerifier,
                customAppConfigId,
                null);
    }

    /**
     * Initializes the service logger.
     *
     * @param customAppConfigId A custom app configuration. MAKE SURE YOU KNOW WHAT YOU ARE DOING
     * or else logging will not work.
     * @param nonAnonymousCustomerIdProvider A {@link NonAnonymousCustomerIdProvider} implementation for reporting the customer id.
     * Can be null.
     */
    public synchronized void initialize(@NonNull final Context context, @NonNull final String region,
                                        final OAuthProvider oAuthProvider,
                                        final ChildProfileVerifier childProfileVerifier,
                                        final UserControlVerifier userControlVerifier,
                                        final String customAppConfigId,
                                        @Nullable final NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider) {
        initialize(context,
                region,
                oAuthProvider,
                childProfileVerifier,
                userControlVerifier,
                customAppConfigId,
                nonAnonymousCustomerIdProvider,
                null);
    }

    /**
     * Initializes the service logger.
     *
     * @param customAppConfigId A custom app configuration. MAKE SURE YOU KNOW WHAT YOU ARE DOING
     * or else logging will not work.
     * @param nonAnonymousCustomerIdProvider A {@link NonAnonymousCustomerIdProvider} implementation for reporting the customer id.
     * Can be null.
     * @param nonAnonymousDeviceId Device id that can be disclosed.
     */
    public synchronized void initialize(@NonNull final Context context, @NonNull final String region,
                                        final OAuthProvider oAuthProvider,
                                        final ChildProfileVerifier childProfileVerifier,
                                        final UserControlVerifier userControlVerifier,
                                        final String customAppConfigId,
                                        @Nullable final NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider,
                                        @Nullable final String nonAnonymousDeviceId) {
        initialize(context,
                region,
                oAuthProvider,
                childProfileVerifier,
                userControlVerifier,
                customAppConfigId,
                nonAnonymousCustomerIdProvider,
                nonAnonymousDeviceId,
                null);
    }

    /**
     * Initializes the service logger.
     *
     * @param customAppConfigId A custom app configuration. MAKE SURE YOU KNOW WHAT YOU ARE DOING
     * or else logging will not work.
     * @param nonAnonymousCustomerIdProvider A {@link NonAnonymousCustomerIdProvider} implementation for reporting the customer id.
     * Can be null.
     * @param nonAnonymousDeviceId Device id that can be disclosed.
     * @param marketplaceId Marketplace identifier.
     */
    public synchronized void initialize(@NonNull final Context context, @NonNull final String region,
                                        final OAuthProvider oAuthProvider,
                                        final ChildProfileVerifier childProfileVerifier,
                                        final UserControlVerifier userControlVerifier,
                                        final String customAppConfigId,
                                        @Nullable final NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider,
                                        @Nullable final String nonAnonymousDeviceId,
                                        @Nullable final String marketplaceId) {
        initialize(context,
                region,
                oAuthProvider,
                childProfileVerifier,
                userControlVerifier,
                customAppConfigId,
                nonAnonymousCustomerIdProvider,
                nonAnonymousDeviceId,
                marketplaceId,
                null);
    }

    /**
     * Initializes the service logger.
     *
     * @param customAppConfigId A custom app configuration. MAKE SURE YOU KNOW WHAT YOU ARE DOING
     * or else logging will not work.
     * @param nonAnonymousCustomerIdProvider A {@link NonAnonymousCustomerIdProvider} implementation for reporting the customer id.
     * Can be null.
     * @param nonAnonymousDeviceId Device id that can be disclosed.
     * @param marketplaceId Marketplace identifier.
     * @param customerInfoProvider Any customer info updater
     */
    public synchronized void initialize(@NonNull final Context context, @NonNull final String region,
                                        final OAuthProvider oAuthProvider,
                                        final ChildProfileVerifier childProfileVerifier,
                                        final UserControlVerifier userControlVerifier,
                                        final String customAppConfigId,
                                        @Nullable final NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider,
                                        @Nullable final String nonAnonymousDeviceId,
                                        @Nullable final String marketplaceId,
                                        final CustomerInfoProvider customerInfoProvider) {
        // On Fire OS this returns without touching any argument, so a null context or region goes
        // unnoticed there. Otherwise every value, including the nulls filled in by shorter
        // overloads, reaches the adapter.
        if (mAdapter != null) {
            mAdapter.initialize(context, region, oAuthProvider, childProfileVerifier, userControlVerifier,
                    customAppConfigId, nonAnonymousCustomerIdProvider, nonAnonymousDeviceId, marketplaceId, customerInfoProvider);
        }
    }

    /**
     * Not synchronized. It reports true on Fire OS even if initialize was never called, because
     * there is nothing to initialize.
     */
    public boolean isInitialized() {
        return mAdapter == null ? true : mAdapter.isInitialized();
    }
}
