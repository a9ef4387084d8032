package com.amazon.minerva.client.common.internal.fireos;

import android.content.Context;

import com.amazon.minerva.client.common.api.MetricEvent;
import com.amazon.minerva.client.common.api.callback.MetricRecordCallback;
import com.amazon.minerva.client.common.internal.AmazonMinervaV2Adapter;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * The Fire OS platform client. The platform takes every event and uploads on its own schedule, as
 * flush shows, so an upload request has nothing to wait for.
 */
public class FireOSAmazonMinervaV2Adapter extends FireOSAmazonMinervaAdapter implements AmazonMinervaV2Adapter {
    public FireOSAmazonMinervaV2Adapter(Context context, String region) {
        super(context, region);
    }

    @Override
    public void record(MetricEvent event, MetricRecordCallback callback) {
        record(event);
        if (callback != null) {
            callback.onRecordResult(true);
        }
    }

    @Override
    public Future<Void> upload() {
        return CompletableFuture.completedFuture(null);
    }
}
