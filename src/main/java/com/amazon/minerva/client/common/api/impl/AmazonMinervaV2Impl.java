/*
 * Extends the facade with callback-based recording and explicit upload, using one V2 adapter for
 * both the inherited and the new operations. Its constructor implicitly runs the parent's no-arg
 * constructor, so no first-generation adapter is built. It repeats the Fire OS check through the
 * inherited platform utility and builds the matching V2 adapter. It then hands that same object to
 * the parent as its delegate, so flush, record(event) and the shutdown methods reach it too.
 */
package com.amazon.minerva.client.common.api.impl;

import android.content.Context;

import com.amazon.minerva.client.common.api.AmazonMinervaV2;
import com.amazon.minerva.client.common.api.MetricEvent;
import com.amazon.minerva.client.common.api.callback.MetricRecordCallback;
import com.amazon.minerva.client.common.compliance.ChildProfileVerifier;
import com.amazon.minerva.client.common.compliance.NonAnonymousCustomerIdProvider;
import com.amazon.minerva.client.common.compliance.UserControlVerifier;
import com.amazon.minerva.client.common.internal.AmazonMinervaV2Adapter;
import com.amazon.minerva.client.common.internal.android.AndroidAmazonMinervaV2Adapter;
import com.amazon.minerva.client.common.internal.fireos.FireOSAmazonMinervaV2Adapter;
import com.amazon.minerva.client.common.transport.OAuthProvider;

import java.util.concurrent.Future;

public class AmazonMinervaV2Impl extends AmazonMinervaImpl implements AmazonMinervaV2 {
    /**
     * Also stored in the parent as its delegate. Both references point to the same adapter, so
     * events recorded through either record method share one client.
     */
    private AmazonMinervaV2Adapter mMinervaV2Adapter;

    public AmazonMinervaV2Impl(final Context context, final String region, final String deviceType, final OAuthProvider oAuthProvider,
                             final ChildProfileVerifier childProfileVerifier, final UserControlVerifier userControlVerifier,
                             final NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider, final String nonAnonymousDeviceId,
                             final String appId, final boolean shouldEncrypt, final boolean runInitialUpload,
                             final String dicPrefix) {
        if (super.getDevicePlatformIdentifierUtil().isDevicePlatformFireOS()) {
            mMinervaV2Adapter = new FireOSAmazonMinervaV2Adapter(context, region);
        } else {
            mMinervaV2Adapter = new AndroidAmazonMinervaV2Adapter(context, region, deviceType, oAuthProvider, childProfileVerifier,
                    userControlVerifier, nonAnonymousCustomerIdProvider, nonAnonymousDeviceId, appId, shouldEncrypt, runInitialUpload, dicPrefix);
        }

        // Without this call the inherited methods would run against a null delegate.
        super.setMinervaClientDelegate(mMinervaV2Adapter);
    }

    @Override
    public void record(MetricEvent event, MetricRecordCallback callback) {
        mMinervaV2Adapter.record(event, callback);
    }

    @Override
    public Future<Void> upload() {
        // Returns the adapter's Future unchanged; callers can block on it with get().
        return mMinervaV2Adapter.upload();
    }
}
