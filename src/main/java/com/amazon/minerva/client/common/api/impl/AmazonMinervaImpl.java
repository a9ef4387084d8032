/*
 * Facade that picks one platform adapter when it is built and forwards flush, record and shutdown
 * calls to it. The public constructor asks DevicePlatformIdentifierUtil whether the device runs
 * Fire OS. If it does, it builds a FireOSAmazonMinervaAdapter from context and region only;
 * otherwise it builds an AndroidAmazonMinervaAdapter that receives every argument. Subclasses use
 * the protected no-arg constructor and install their own adapter through setMinervaClientDelegate,
 * which must happen before any forwarding method is called.
 */
package com.amazon.minerva.client.common.api.impl;

import android.content.Context;

import com.amazon.minerva.client.common.api.AmazonMinerva;
import com.amazon.minerva.client.common.api.MetricEvent;
import com.amazon.minerva.client.common.compliance.ChildProfileVerifier;
import com.amazon.minerva.client.common.compliance.NonAnonymousCustomerIdProvider;
import com.amazon.minerva.client.common.compliance.UserControlVerifier;
import com.amazon.minerva.client.common.internal.AmazonMinervaAdapter;
import com.amazon.minerva.client.common.internal.android.AndroidAmazonMinervaAdapter;
import com.amazon.minerva.client.common.internal.fireos.FireOSAmazonMinervaAdapter;
import com.amazon.minerva.client.common.internal.util.DevicePlatformIdentifierUtil;
import com.amazon.minerva.client.common.transport.OAuthProvider;

public class AmazonMinervaImpl implements AmazonMinerva {
    /**
     * The single adapter that every public method forwards to. It stays null after the protected
     * no-arg constructor until setMinervaClientDelegate runs, and a forwarding call made before
     * then throws NullPointerException.
     */
    private AmazonMinervaAdapter mMinervaClientDelegate;
    /**
     * Initialized at declaration, so it is ready both in the public constructor and in subclass
     * constructors that go through the no-arg constructor.
     */
    private DevicePlatformIdentifierUtil mPlatformIdentifierUtil = DevicePlatformIdentifierUtil.getInstance();

    protected AmazonMinervaImpl() {}

    public AmazonMinervaImpl(final Context context, final String region, final String deviceType, final OAuthProvider oAuthProvider,
                             final ChildProfileVerifier childProfileVerifier, final UserControlVerifier userControlVerifier,
                             final NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider, final String nonAnonymousDeviceId,
                             final String appId, final boolean shouldEncrypt, final boolean runInitialUpload,
                             final String dicPrefix) {
        if (mPlatformIdentifierUtil.isDevicePlatformFireOS()) {
            // On Fire OS only context and region reach the adapter. deviceType, the verifiers,
            // providers, IDs, encryption flag, upload flag and dicPrefix are all dropped.
            mMinervaClientDelegate = new FireOSAmazonMinervaAdapter(context, region);
        } else {
            mMinervaClientDelegate = new AndroidAmazonMinervaAdapter(context, region, deviceType, oAuthProvider, childProfileVerifier,
                    userControlVerifier, nonAnonymousCustomerIdProvider, nonAnonymousDeviceId, appId, shouldEncrypt, runInitialUpload, dicPrefix);
        }
    }

    @Override
    public void flush() {
        mMinervaClientDelegate.flush();
    }

    protected DevicePlatformIdentifierUtil getDevicePlatformIdentifierUtil() {
        return mPlatformIdentifierUtil;
    }

    @Override
    public void record(MetricEvent event) {
        mMinervaClientDelegate.record(event);
    }

    protected void setMinervaClientDelegate(AmazonMinervaAdapter minervaClientDelegate) {
        mMinervaClientDelegate = minervaClientDelegate;
    }

    @Override
    public void shutdown() {
        mMinervaClientDelegate.shutdown();
    }

    @Override
    public void shutdownWithUpload() {
        mMinervaClientDelegate.shutdownWithUpload();
    }
}
