/*
 * Adds outcome reporting and on-demand upload to the third-party client. record unwraps the event
 * to the SDK's own event, records it with the parent's mMinervaAndroidClient and passes the result
 * on. upload hands back that client's Future.
 */
package com.amazon.minerva.client.common.internal.android;

import android.content.Context;

import com.amazon.minerva.client.common.api.MetricEvent;
import com.amazon.minerva.client.common.api.callback.MetricRecordCallback;
import com.amazon.minerva.client.common.compliance.ChildProfileVerifier;
import com.amazon.minerva.client.common.compliance.NonAnonymousCustomerIdProvider;
import com.amazon.minerva.client.common.compliance.UserControlVerifier;
import com.amazon.minerva.client.common.internal.AmazonMinervaV2Adapter;
import com.amazon.minerva.client.common.transport.OAuthProvider;

import java.util.concurrent.Future;

/**
 * The third-party SDK's client, with the record outcome passed to a callback and uploads on
 * request.
 */
public class AndroidAmazonMinervaV2Adapter extends AndroidAmazonMinervaAdapter implements AmazonMinervaV2Adapter {
    /**
     * Every argument goes unchanged to the parent, which holds mMinervaAndroidClient. Both methods
     * below use that client.
     */
    public AndroidAmazonMinervaV2Adapter(final Context context, final String region, final String deviceType,
            final OAuthProvider oAuthProvider, final ChildProfileVerifier childProfileVerifier,
            final UserControlVerifier userControlVerifier, final NonAnonymousCustomerIdProvider nonAnonymousCustomerIdProvider,
            final String nonAnonymousDeviceId, final String appId, final boolean shouldEncrypt,
            final boolean runInitialUpload, final String dicPrefix) {
        super(context, region, deviceType, oAuthProvider, childProfileVerifier, userControlVerifier,
                nonAnonymousCustomerIdProvider, nonAnonymousDeviceId, appId, shouldEncrypt, runInitialUpload, dicPrefix);
    }

    @Override
    public void record(MetricEvent event, MetricRecordCallback callback) {
        // The event's delegate must be an AndroidMetricEventAdapter. Any other delegate type
        // throws ClassCastException here, before anything is recorded.
        com.amazon.minerva.client.thirdparty.api.MetricEvent androidMetricEvent =
                ((AndroidMetricEventAdapter) event.getMetricEventDelegate()).getAndroidMetricEvent();
        boolean recorded = mMinervaAndroidClient.record(androidMetricEvent);
        // A null callback is allowed. The event is still recorded and the result is dropped.
        if (callback != null) {
            callback.onRecordResult(recorded);
        }
    }

    @Override
    public Future<Void> upload() {
        return mMinervaAndroidClient.upload();
    }
}
